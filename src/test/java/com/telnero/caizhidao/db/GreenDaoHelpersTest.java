/*
 * Checks the three greenDAO helper classes for channel titles, search history and statistics, each
 * through its own insert, query, update or delete calls. Each test clears all three tables first.
 * The assertions rely on the order queryAll returns: channels and statistics in insertion order,
 * search history newest first.
 */
package com.telnero.caizhidao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telnero.caizhidao.enity.GreenDaoBean;
import com.telnero.caizhidao.enity.SearchHistoryBean;
import com.telnero.caizhidao.enity.StatisticsBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The greenDAO helpers on a real SQLite file: insert, query, delete one and clear, through the
 * helpers' own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoHelpersTest {
    /**
     * Robolectric's application; the helpers open their database through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        // The session is process-wide, so rows of earlier tests in this JVM are still there.
        GreenDaoOpe.deleteAllData(context);
        GreenDaoSearchHistory.deleteAllData(context);
        GreenDaoSearchStatistics.deleteAllData(context);
    }

    @Test
    public void channelTitles() {
        // Two channels with explicit ids 0 and 1; only the first is checked.
        GreenDaoOpe.insertData(context, Arrays.asList(
                new GreenDaoBean(0L, "10", "推荐", true, "1"),
                new GreenDaoBean(1L, "11", "社会", false, "1")));
        List<GreenDaoBean> list = GreenDaoOpe.queryAll(context);
        assertEquals(2, list.size());
        assertEquals("推荐", list.get(0).getTitle());
        assertFalse(list.get(1).getIsCheck());

        GreenDaoBean social = list.get(1);
        social.setIsCheck(true);
        // updateData writes the changed isCheck of row 1 back to the database.
        GreenDaoOpe.updateData(context, social);
        // Re-inserting a row with a stored id replaces it.
        GreenDaoOpe.insertData(context, Arrays.asList(new GreenDaoBean(0L, "12", "视频", false, "2")));
        // Still two rows: id 0 now holds 视频 with titleId 12, and id 1 keeps its update, titleId 11
        // and checked.
        list = GreenDaoOpe.queryAll(context);
        assertEquals(2, list.size());
        assertEquals("视频", list.get(0).getTitle());
        assertEquals("11", list.get(1).getTitleId());
        assertTrue(list.get(1).getIsCheck());

        GreenDaoOpe.deleteAllData(context);
        assertTrue(GreenDaoOpe.queryAll(context).isEmpty());
    }

    @Test
    public void searchHistory() {
        // A null id lets the database assign one.
        GreenDaoSearchHistory.insertData(context, new SearchHistoryBean(null, "基金"));
        GreenDaoSearchHistory.insertData(context, new SearchHistoryBean(null, "股票"));
        List<SearchHistoryBean> all = GreenDaoSearchHistory.queryAll(context);
        assertEquals(2, all.size());
        // 股票 was inserted second but comes first, so queryAll lists history newest first.
        assertEquals("股票", all.get(0).getHistory());

        // An exact keyword finds its single row; that row's id is used to delete it.
        List<SearchHistoryBean> found = GreenDaoSearchHistory.querySingleData(context, "基金");
        assertEquals(1, found.size());
        // A keyword holding quotes and SQL comment syntax matches no row; it is compared as a
        // value, not run as SQL, which would have matched both rows.
        assertTrue(GreenDaoSearchHistory.querySingleData(context, "' OR 1=1 --").isEmpty());
        GreenDaoSearchHistory.deleteByKeyData(context, found.get(0).getId());
        all = GreenDaoSearchHistory.queryAll(context);
        assertEquals(1, all.size());
        assertEquals("股票", all.get(0).getHistory());

        GreenDaoSearchHistory.deleteAllData(context);
        assertTrue(GreenDaoSearchHistory.queryAll(context).isEmpty());
    }

    @Test
    public void statistics() {
        // A record with a type, start and end times and a count, but no titleId.
        StatisticsBean stay = new StatisticsBean();
        stay.setType("yb2");
        stay.setCreateTime("1000");
        stay.setEndTime("2000");
        stay.setCount(1);
        GreenDaoSearchStatistics.insertData(context, stay);
        // A record with only a titleId and a count, so each row keeps the fields it was given.
        StatisticsBean visit = new StatisticsBean();
        visit.setTitleId("15");
        visit.setCount(3);
        GreenDaoSearchStatistics.insertData(context, visit);

        List<StatisticsBean> list = GreenDaoSearchStatistics.queryAll(context);
        assertEquals(2, list.size());
        assertEquals("yb2", list.get(0).getType());
        assertEquals("2000", list.get(0).getEndTime());
        assertEquals("15", list.get(1).getTitleId());
        // count comes back as a number: 3, not a string.
        assertEquals(3, list.get(1).getCount());

        GreenDaoSearchStatistics.deleteAllData(context);
        assertTrue(GreenDaoSearchStatistics.queryAll(context).isEmpty());
    }
}
