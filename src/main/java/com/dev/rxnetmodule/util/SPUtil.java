package com.dev.rxnetmodule.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and login data, in one SharedPreferences file. Missing values read as "",
 * 0 or false.
 */
public class SPUtil {
    private static final String FILE_NAME = "config";

    /** The application, set at start-up, for code that has no context of its own. */
    public static Context context;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getFormKey(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanFromKey(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setIntValue(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntValue(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void setLongValue(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLongValue(Context context, String key) {
        return sp(context).getLong(key, 0);
    }

    /**
     * Removes every value (logging out).
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
