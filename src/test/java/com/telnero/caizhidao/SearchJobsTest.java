/*
 * Drives the search screen, opened from the first tab of MainActivity, in Robolectric while the
 * StandIn backend serves hot words and search results. Each test reaches SearchResultActivity
 * through openSearch, which launches the main screen once per test and waits for its four channels
 * to reach the local database. search types text and fires the keyboard's search action, and
 * searchFor also waits for the results panel. The assertions read view state, the Intents the
 * screen starts and StandIn's request log. history checks that the GreenDao table and the rows on
 * screen agree before returning them.
 */
package com.telnero.caizhidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.launchToMain;
import static com.telnero.caizhidao.Drive.nextOf;
import static com.telnero.caizhidao.Drive.open;
import static com.telnero.caizhidao.Drive.requested;
import static com.telnero.caizhidao.Drive.row;
import static com.telnero.caizhidao.Drive.tab;
import static com.telnero.caizhidao.Drive.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.activity.BigVPageActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.db.GreenDaoOpe;
import com.telnero.caizhidao.db.GreenDaoSearchHistory;
import com.telnero.caizhidao.enity.SearchHistoryBean;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search jobs from the home tab's search bar (hot words, search by kind, history), with the
 * backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {
    /**
     * Set from Drive.setUp in every setUp, then used for the database, the preferences and the
     * package manager.
     */
    private Application app;
    /**
     * JUnit builds a new instance for each test, so this is null at the start of each one and
     * openSearch launches the main screen once per test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        // The local database is process-wide: rows of earlier tests in this JVM are still there.
        GreenDaoOpe.deleteAllData(app);
        // Emptying the history table makes every history() comparison start from nothing. logIn
        // runs after it, so each test starts logged in until one blanks userUuid.
        GreenDaoSearchHistory.deleteAllData(app);
        Drive.logIn(app);
    }

    @Test
    public void aHotWordIsShownAndATapSearchesIt() throws Exception {
        SearchResultActivity search = openSearch();
        final RecyclerView hot = search.findViewById(R.id.hot_question_lv);
        // The lambda returns null until the hot-word list has three rows, so waitFor keeps
        // checking until then.
        waitFor(() -> hot.getChildCount() == 3 ? true : null);
        TextView word = hot.getChildAt(0).findViewById(R.id.hot_question_text);
        assertEquals("基金定投", word.getText().toString());
        // Tapping the word fills the edit box and starts a search, so both the hot-word census and
        // the search are posted.
        word.performClick();
        assertEquals("基金定投", ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
        waitFor(() -> search.findViewById(R.id.search_result_rl).getVisibility() == View.VISIBLE ? true : null);
        assertTrue(StandIn.requested("POST operate/hotcensus") && StandIn.requested("POST question/search"));
    }

    @Test
    public void resultsShowByKindAndOpenTheirScreens() throws Exception {
        SearchResultActivity search = searchFor(openSearch(), "理财");
        RecyclerView results = search.findViewById(R.id.search_rv);
        // While logged in, the login cover stays hidden over the results.
        assertEquals(View.GONE, search.findViewById(R.id.search_login_rl).getVisibility());
        // texts reads the rows in adapter order: the channel label, then three headers, each
        // followed by its two rows.
        assertEquals(Arrays.asList("理财", "问答", "工资卡里的钱怎么理财比较好？", "国债和银行存款有什么区别？", "资讯",
                "年末理财产品收益率盘点", "个人养老金账户开户指南", "用户", "王理财", "李分析"), texts(results));

        // A channel title: the main screen turns to it.
        rowWith(results, R.id.search_tag_rl, 0).performClick();
        Intent channel = nextOf(search);
        assertEquals(MainActivity.class.getName(), channel.getComponent().getClassName());
        // The launch mode is checked first because the next line hands the Intent over itself.
        // That only matches a device while MainActivity stays singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(channel.getComponent(), 0).launchMode);
        // singleTask: the system hands the Intent to the running main screen.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, channel));
        idle(300);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpagerInformation)).getCurrentItem());

        // rowWith counts only rows that hold this id, so 1 picks the second question row, whose
        // Intent carries id 105.
        rowWith(results, R.id.question_rl, 1).performClick();
        Intent question = nextOf(search);
        assertEquals(MainContentActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("105", question.getStringExtra("id"));
        assertEquals("4", question.getStringExtra("sourceType"));
        rowWith(results, R.id.article_ll, 0).performClick();
        Intent article = nextOf(search);
        assertEquals(InformationSelectionDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("202", article.getStringExtra("oid"));
        assertEquals("4", article.getStringExtra("type"));
        rowWith(results, R.id.search_user_rl, 1).performClick();
        Intent user = nextOf(search);
        assertEquals(BigVPageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("v102", user.getStringExtra("userId"));
    }

    @Test
    public void nothingFoundShowsTheQueryAndLoggedOutTheLoginCoverShows() throws Exception {
        // Until the reset below, every search answers with three empty arrays.
        StandIn.answer("question/search", "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"question\":[],\"article\":[],\"largev\":[]}}");
        SearchResultActivity search = openSearch();
        search(search, "黄金");
        waitFor(() -> search.findViewById(R.id.empty_lin).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("黄金", ((TextView) search.findViewById(R.id.none_content_text)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.search_result_rl).getVisibility());

        // reset puts the normal data back and clears the request log, so the logged-out search
        // gets full results.
        StandIn.reset();
        // A blank userUuid makes the screen count the user as logged out. The results still show,
        // with the login cover on top.
        SPUtil.setValue(app, "userUuid", "");
        SearchResultActivity loggedOut = searchFor(openSearch(), "理财");
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.search_login_rl).getVisibility());
        loggedOut.findViewById(R.id.search_login_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextOf(loggedOut).getComponent().getClassName());
    }

    @Test
    public void historyKeepsEachSearchOnceLatestFirstAndCanBeSearchedDeletedAndCleared() throws Exception {
        SearchResultActivity search = openSearch();
        // The checks: nothing typed, and text the search format refuses.
        search(search, "  ");
        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast());
        search(search, "基金%");
        assertEquals("搜索格式有误", ShadowToast.getTextOfLatestToast());
        // Gives any request the rejected inputs might start time to reach StandIn before checking
        // that none did.
        idle(300);
        assertFalse(StandIn.requested("POST question/search"));
        // The third search repeats the first one. History must keep it only once, now at the top,
        // so the list reads newest first.
        for (String text : new String[]{"基金", "保险", "基金"}) {
            searchFor(search, text);
        }
        // The next visit shows each search once, the latest first; the clear-all footer only past two.
        search = openSearch();
        assertEquals(Arrays.asList("基金", "保险"), history(search));
        // With two entries there is no clear-all footer. The third entry below brings it.
        assertNull(footer(search));
        searchFor(search, "理财");
        search = openSearch();
        assertEquals(Arrays.asList("理财", "基金", "保险"), history(search));
        assertNotNull(footer(search));

        // A tap searches an entry again and moves it to the top.
        StandIn.reset();
        ((RecyclerView) search.findViewById(R.id.history_rv)).getChildAt(2).performClick();
        requested("POST question/search");
        assertEquals("保险", ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
        search = openSearch();
        assertEquals(Arrays.asList("保险", "理财", "基金"), history(search));

        // One deleted, then all cleared.
        ((RecyclerView) search.findViewById(R.id.history_rv)).getChildAt(1).findViewById(R.id.de_history_img).performClick();
        idle(100);
        assertEquals(Arrays.asList("保险", "基金"), history(search));
        // A further search brings the count back to three, so the footer shows again for the
        // clear-all tap.
        searchFor(search, "理财");
        search = openSearch();
        footer(search).performClick();
        idle(100);
        assertTrue(history(search).isEmpty());
        // With no rows left, the only history_text view this finds is the screen's own, and it
        // must be hidden.
        assertEquals(View.GONE, search.findViewById(R.id.history_text).getVisibility());
    }

    private SearchResultActivity openSearch() throws Exception {
        if (main == null) {
            main = launchToMain();
            // The channels of title/index, kept in the local database, are the labels a search finds.
            waitFor(() -> GreenDaoOpe.queryAll(main).size() == 4 ? true : null);
        }
        // The search bar sits in the first tab's fragment. Tapping it makes the main screen start
        // SearchResultActivity.
        tab(main, 0).getView().findViewById(R.id.rl_search).performClick();
        SearchResultActivity search = open(nextOf(main), SearchResultActivity.class);
        idle(300);
        return search;
    }

    /** Types the text and presses the keyboard's search key. */
    private static void search(SearchResultActivity search, String text) {
        EditText edit = search.findViewById(R.id.search_edit);
        // The edit box takes focus before the text goes in, so the action below acts on the
        // focused field.
        edit.requestFocus();
        // Robolectric's activity reports as its focus only the view it is told of.
        shadowOf(search).setCurrentFocus(edit);
        edit.setText(text);
        // This dispatches IME_ACTION_SEARCH to the box's action listener, as the keyboard's search
        // key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Searches the text and waits for the results. */
    private static SearchResultActivity searchFor(final SearchResultActivity search, String text) throws Exception {
        search(search, text);
        // Rejected or empty-result queries never show this panel, so those cases call search
        // rather than searchFor.
        waitFor(() -> search.findViewById(R.id.search_result_rl).getVisibility() == View.VISIBLE ? true : null);
        idle(300);
        return search;
    }

    /** The history's clear-all footer, while it shows. */
    private static View footer(SearchResultActivity search) {
        RecyclerView rows = search.findViewById(R.id.history_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each history row is treated as a ViewGroup, and its first child is the candidate
            // footer view.
            View footer = ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
            // A row without history_text is the footer row. It counts only while shown, so a
            // footer that is present but hidden returns null.
            if (rows.getChildAt(i).findViewById(R.id.history_text) == null && footer.isShown()) {
                return footer;
            }
        }
        return null;
    }

    private List<String> history(SearchResultActivity search) {
        List<String> texts = new ArrayList<>();
        for (SearchHistoryBean bean : GreenDaoSearchHistory.queryAll(app)) {
            texts.add(bean.getHistory());
        }
        // Footer rows have no history_text and are skipped, so shown holds only entries. Any
        // difference from the table's order fails the test here.
        RecyclerView rows = search.findViewById(R.id.history_rv);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.history_text);
            if (text != null) {
                shown.add(text.getText().toString());
            }
        }
        assertEquals(texts, shown);
        return shown;
    }

    /** The texts of the result rows, top to bottom: labels, headers, and each row's title or name. */
    private static List<String> texts(RecyclerView results) throws Exception {
        List<String> texts = new ArrayList<>();
        // Each kind of row holds one of these ids. A row with none of them adds nothing, and a row
        // with several adds each text in this order.
        int[] ids = {R.id.search_label, R.id.search_header, R.id.tv_item_title_is, R.id.article_item_title, R.id.search_user_tv_username};
        // This goes by adapter positions, not attached children, and asks Drive.row for each
        // position's view.
        for (int p = 0; p < results.getAdapter().getItemCount(); p++) {
            for (int id : ids) {
                TextView text = row(results, p).findViewById(id);
                if (text != null) {
                    texts.add(text.getText().toString());
                }
            }
        }
        return texts;
    }

    /** The n-th result row of the kind whose root has this id. */
    private static View rowWith(RecyclerView results, int id, int n) throws Exception {
        for (int p = 0; p < results.getAdapter().getItemCount(); p++) {
            View row = row(results, p).findViewById(id);
            // The post-decrement matches when n reaches zero: with n = 0 the first match returns,
            // and with n = 1 the first is skipped.
            if (row != null && n-- == 0) {
                return row;
            }
        }
        // When fewer matching rows exist than asked for, the test fails here.
        throw new AssertionError("no such row");
    }
}
