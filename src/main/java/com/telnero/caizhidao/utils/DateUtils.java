/*
 * Static helpers that parse time-of-day and calendar-date strings and compare them. getTimeExpend
 * compares two HHmmss strings through getTimeMillis. longOfTwoDate counts days by stepping a
 * Calendar forward. getDate parses yyyy-MM-dd and keeps the last result in a shared static field.
 */
package com.telnero.caizhidao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Unparseable input is swallowed and yields 0.
     */
    public static long getTimeMillis(String times) {
        long millis = 0;
        SimpleDateFormat df = new SimpleDateFormat("HHmmss");
        try {
            Date date = df.parse(times);
            millis = date.getTime();
        } catch (ParseException e) {
        }
        return millis;
    }

    public static Boolean getTimeExpend(String STime, String ETime) {
        long l1 = getTimeMillis(STime);
        long l2 = getTimeMillis(ETime);
        long l = l2 - l1;
        // True when ETime is at least one minute after STime: "120000" to "120100" gives 60000 ms
        // and returns true, while "120059" gives 59000 and returns false.
        if (l >= 1000 * 60) {
            return true;
        }
        return false;
    }


    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public static int longOfTwoDate(Date start, Date end) {
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        int days = 0;
        // Stops only on an exact match with end, so an end exactly three days after start returns
        // 3.
        while (c.getTime().compareTo(end) != 0) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    static Date date;

    public static Date getDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(str);
            return date;
        } catch (Exception e) {
            // Any parse failure, including a null string, returns null.
            return null;
        }
    }

}
