/*
 * Tests of the home tab, each launching the app through Drive.launchToMain against StandIn's
 * answers, then checking what shows, what the local channel table holds and which intents taps
 * start. Before each test, setUp resets StandIn's data and empties the GreenDao table, so each
 * launch starts from no stored channels. Where a test changes an answer with StandIn.answer, it
 * does so before the launch that should see it. The private helpers read view state (titles, dots,
 * page, find) and simulate fingers (touch, pull). headerTaps combines an answer, a fresh launch
 * and both header taps.
 */
package com.telnero.caizhidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.activity.BigVPageActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.ListOfBannerActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.ProblemSupplementActivity;
import com.telnero.caizhidao.activity.WebPicActivity;
import com.telnero.caizhidao.childfragment.MainFragment;
import com.telnero.caizhidao.childfragment.VideoFragment;
import com.telnero.caizhidao.db.GreenDaoOpe;
import com.telnero.caizhidao.enity.GreenDaoBean;
import com.telnero.caizhidao.fragment.InformationFragment;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab's jobs (channels, header pictures, channel feed, topic list, web page, ask and search
 * bars), each from the launcher, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * JSON for one header banner, filled by String.format: id, type, url_type, is_can_share,
     * is_login_see in that order, with bid reusing the first argument through %1$s. For example,
     * ("101", "1", "2", "1", "0") gives id 101, bid b101, type 1, url_type 2, is_can_share 1,
     * is_login_see 0. {base} is not a format specifier and stays as written.
     */
    private static final String BANNER = "{\"id\":\"%s\",\"bid\":\"b%1$s\",\"type\":\"%s\",\"url_type\":\"%s\","
            + "\"banner_img\":\"{base}files/banner.png\",\"banner_url\":\"{base}files/event.html\",\"banner_file\":\"\","
            + "\"banner_title\":\"t\",\"banner_content\":\"c\",\"is_can_share\":\"%s\",\"is_login_see\":\"%s\"}";
    /**
     * Used for the GreenDao calls, for storing a login, for the connectivity shadow and for
     * granting permissions.
     */
    private Application app;
    /**
     * Address prefix returned by StandIn.start; loaded URLs are compared against base +
     * "files/event.html".
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        // Drive.setUp has already started StandIn, so this call is here for the base address it
        // returns.
        base = StandIn.start();
        // The local database is process-wide: rows of earlier tests in this JVM are still there.
        GreenDaoOpe.deleteAllData(app);
    }

    @Test
    public void channelsFillTheTabsAndANewChannelShowsItsDotUntilOpened() throws Exception {
        InformationFragment home = home(launchToMain());
        // Four tabs, not the eight built-in ones the next test shows, means the served title/index
        // answer has been applied.
        SlidingTabLayout tabs = tabs(home, 4);
        ViewPager pager = home.getView().findViewById(R.id.viewpagerInformation);
        assertEquals(Arrays.asList("推荐", "理财", "保险", "视频"), titles(tabs));
        // Positions 0 and 2 hold feed pages and the video channel at 3 has its own fragment type.
        assertTrue(page(pager, 0) instanceof MainFragment && page(pager, 2) instanceof MainFragment);
        assertTrue(page(pager, 3) instanceof VideoFragment);
        // 保险 is new to the built-in channels of a first run; the others were there.
        assertEquals(Arrays.asList(false, false, true, false), dots(tabs));
        // The stored rows come back in tab order, so index 2 is the new channel and its isCheck is
        // still false, matching its visible dot.
        List<GreenDaoBean> stored = GreenDaoOpe.queryAll(app);
        assertEquals("保险", stored.get(2).getTitle());
        assertFalse(stored.get(2).getIsCheck());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        idle(300);
        assertEquals(2, pager.getCurrentItem());
        assertFalse(dots(tabs).contains(true));
        // Opening the channel clears the dot and marks its stored row as checked.
        assertTrue(GreenDaoOpe.queryAll(app).get(2).getIsCheck());
        assertTrue(StandIn.requested("POST title/index"));
    }

    @Test
    public void withoutTheServerTheStoredOrBuiltInChannelsShow() throws Exception {
        // A failure body: code 500 with null data.
        String failure = "{\"code\":\"500\",\"msg\":\"服务器繁忙\",\"data\":null}";
        StandIn.answer("title/index", failure);
        // The table was emptied in setUp and the answer fails, so the app falls back to its eight
        // built-in channels.
        assertEquals(Arrays.asList("推荐", "社会", "视频", "热议", "生活", "理财", "故事", "数码"), titles(tabs(home(launchToMain()), 8)));

        // Back to the default answers: this launch stores the four served channels in the table.
        StandIn.reset();
        tabs(home(launchToMain()), 4);
        // Failing again after that, the four stored channels show instead of the eight built-in
        // ones.
        StandIn.answer("title/index", failure);
        assertEquals(Arrays.asList("推荐", "理财", "保险", "视频"), titles(tabs(home(launchToMain()), 4)));
    }

    @Test
    public void headerPicturesOpenTheTopicListAndTheWebPage() throws Exception {
        MainActivity main = launchToMain();
        InformationFragment home = home(main);
        final ImageView one = home.getView().findViewById(R.id.main_head_one);
        final ImageView two = home.getView().findViewById(R.id.main_head_two);
        // Both pictures arrive (Glide keeps its request on the view).
        waitFor(() -> ((Request) one.getTag()).isComplete() && ((Request) two.getTag()).isComplete() ? true : null);
        one.performClick();
        // Each nextOf takes the next started intent, so this one belongs to the first picture's
        // tap.
        Intent list = nextOf(main);
        assertEquals(ListOfBannerActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("11", list.getStringExtra("id"));

        two.performClick();
        Intent web = nextOf(main);
        assertEquals(WebPicActivity.class.getName(), web.getComponent().getClassName());
        // The served url arrives with the base address in place of {base}.
        assertEquals(base + "files/event.html", web.getStringExtra("url"));
        assertEquals("8", web.getStringExtra("type"));
        assertEquals("b12", web.getStringExtra("bid"));
        assertEquals("1", web.getStringExtra("isCanShare"));
        assertEquals("理财知识问答活动", web.getStringExtra("title"));
    }

    @Test
    public void bannerTapsRouteByUrlTypeAndAskForALoginWhereNeeded() throws Exception {
        // url_type 2: a question (type 1) or an article (type 2), from either picture.
        String question = String.format(BANNER, "101", "1", "2", "1", "0");
        String article = String.format(BANNER, "201", "2", "2", "1", "0");
        // Pass 0 puts the question on the first picture and pass 1 on the second; next[one] is
        // therefore always the question's intent and next[1 - one] the article's, so both routes
        // are checked from both pictures.
        for (int one = 0; one < 2; one++) {
            Intent[] next = headerTaps(one == 0 ? question : article, one == 0 ? article : question);
            Intent toQuestion = next[one];
            Intent toArticle = next[1 - one];
            assertEquals(MainContentActivity.class.getName(), toQuestion.getComponent().getClassName());
            assertEquals("101", toQuestion.getStringExtra("id"));
            assertEquals("6", toQuestion.getStringExtra("type"));
            assertEquals("2", toQuestion.getStringExtra("sourceType"));
            assertEquals(InformationSelectionDetailsActivity.class.getName(), toArticle.getComponent().getClassName());
            assertEquals("201", toArticle.getStringExtra("oid"));
            assertEquals("2", toArticle.getStringExtra("type"));
            assertEquals("7", toArticle.getStringExtra("source"));
        }

        // is_login_see "1": logged out, the login screen comes first; logged in, the page.
        String list = String.format(BANNER, "11", "3", "3", "1", "1");
        String web = String.format(BANNER, "12", "1", "1", "0", "1");
        Intent[] next = headerTaps(list, web);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), next[1].getComponent().getClassName());
        // headerTaps launches again, so this stored login is in place for the next taps.
        Drive.logIn(app);
        next = headerTaps(list, web);
        assertEquals(ListOfBannerActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(WebPicActivity.class.getName(), next[1].getComponent().getClassName());
        // is_can_share "0": the web page offers no share.
        assertEquals(View.GONE, open(next[1], WebPicActivity.class).findViewById(R.id.ll_web_share).getVisibility());
    }

    @Test
    public void channelFeedLoadsRefreshesPagesAndOpensQuestionsAndBigVs() throws Exception {
        MainActivity main = launchToMain();
        // Page 0 is the first channel, 推荐.
        final MainFragment channel = (MainFragment) page(home(main).getView().findViewById(R.id.viewpagerInformation), 0);
        final RecyclerView list = channel.getView().findViewById(R.id.rv_item);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first page holds six items; row 0 is the header carrying the banner picture, so
        // questions start at adapter position 1.
        waitFor(() -> adapter.getData().size() == 6 ? true : null);
        assertTrue(StandIn.requested("POST banner/index") && StandIn.requested("POST question/list"));
        idle(300);
        assertEquals("工资卡里的钱怎么理财比较好？", ((TextView) row(list, 1).findViewById(R.id.tv_item_title)).getText().toString());

        // The banner above the list: a question.
        row(list, 0).findViewById(R.id.iv_head_view).performClick();
        Intent banner = nextOf(main);
        assertEquals(MainContentActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("101", banner.getStringExtra("id"));

        row(list, 1).performClick();
        Intent question = nextOf(main);
        assertEquals(MainContentActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("101", question.getStringExtra("id"));
        assertEquals("v101", question.getStringExtra("userId"));
        assertEquals("1", question.getStringExtra("sourceType"));
        // dy 0 makes this a tap dispatched through the activity at the avatar's position, rather
        // than a performClick on the view.
        touch(main, row(list, 1).findViewById(R.id.iv_user), 0);
        Intent bigV = nextOf(main);
        assertEquals(BigVPageActivity.class.getName(), bigV.getComponent().getClassName());
        assertEquals("v101", bigV.getStringExtra("userId"));

        // Scrolled to its end, the list loads the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 12 ? true : null);

        // A pull starts again from the first page; the status line tells the result.
        final TextView status = channel.getView().findViewById(R.id.tv_recycle_head);
        // A refresh starts from the first page again, so the twelve items drop back to six.
        pull(channel);
        waitFor(() -> "已为您更新到最新内容".equals(status.getText().toString()) ? true : null);
        assertEquals(6, adapter.getData().size());
        // An empty data array yields the no-more-content status line.
        StandIn.answer("question/list", "{\"code\":\"200\",\"msg\":\"\",\"data\":[]}");
        pull(channel);
        waitFor(() -> "暂无更多内容".equals(status.getText().toString()) ? true : null);
        // With no active network the refresh reports the connection failure instead of asking
        // StandIn.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(channel);
        waitFor(() -> "网络连接失败，请检查网络设置".equals(status.getText().toString()) ? true : null);
    }

    @Test
    public void topicListLoadsByPageAndOpensAQuestion() throws Exception {
        MainActivity main = launchToMain();
        // Waits for the header data before tapping, so the picture has a banner to open.
        requested("POST banner/homepage");
        idle(300);
        home(main).getView().findViewById(R.id.main_head_one).performClick();
        ListOfBannerActivity topic = open(nextOf(main), ListOfBannerActivity.class);
        final RecyclerView list = topic.findViewById(R.id.rv_item);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The topic list's first page brings three items and the second three more.
        waitFor(() -> adapter.getData().size() == 3 ? true : null);
        assertTrue(StandIn.requested("POST topic/list"));
        idle(300);
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 6 ? true : null);
        list.scrollToPosition(0);
        idle(300);

        // Row 1 here is question 102, and row 0's author is v101.
        row(list, 1).performClick();
        Intent question = nextOf(topic);
        assertEquals(MainContentActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("102", question.getStringExtra("id"));
        assertEquals("1", question.getStringExtra("sourceType"));
        touch(topic, row(list, 0).findViewById(R.id.iv_user), 0);
        Intent bigV = nextOf(topic);
        assertEquals(BigVPageActivity.class.getName(), bigV.getComponent().getClassName());
        assertEquals("v101", bigV.getStringExtra("userId"));
    }

    @Test
    public void webPageLoadsWithThePackageHeaderSavesAPictureAndShares() throws Exception {
        // Granted before launch, so saving the picture needs no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launchToMain();
        requested("POST banner/homepage");
        idle(300);
        home(main).getView().findViewById(R.id.main_head_two).performClick();
        WebPicActivity page = open(nextOf(main), WebPicActivity.class);
        // The WebView sits somewhere under this container; find returns the first one found.
        WebView web = find(page.findViewById(R.id.web_pic_content), WebView.class);
        assertEquals(base + "files/event.html", shadowOf(web).getLastLoadedUrl());
        // Each load carries a "package" header holding the app's package name.
        assertEquals("com.telnero.caizhidao", shadowOf(web).getLastAdditionalHttpHeaders().get("package"));
        requested("POST operate/census");

        // The page's script calls the "android" object: save a picture, then share.
        WebPicActivity js = (WebPicActivity) shadowOf(web).getJavascriptInterface("android");
        // Calls the bridge method directly, as the page's script would. A success shows a toast
        // and runs hideShadow() back in the page.
        js.setJS("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        idle(300);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("hideShadow()", shadowOf(web).getLastEvaluatedJavascript());
        // The page calls share on the WebView's own thread, not the main one.
        Thread bridge = new Thread(js::setShare);
        // join makes sure setShare has finished on its own thread before idle runs whatever it
        // posted to the main thread.
        bridge.start();
        bridge.join();
        idle(50);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue("the share sheet is the latest dialog", sheet.findViewById(R.id.tv_cancel_web) != null);
        // Cancel hides the sheet; the page's own share button shows the same dialog again.
        sheet.findViewById(R.id.tv_cancel_web).performClick();
        assertFalse(sheet.isShowing());
        page.findViewById(R.id.ll_web_share).performClick();
        assertTrue(sheet.isShowing());
    }

    @Test
    public void askBarHidesAndShowsAsTheListScrollsAndOpensTheQuestionForm() throws Exception {
        MainActivity main = launchToMain();
        InformationFragment home = home(main);
        View ask = home.getView().findViewById(R.id.rl);
        View pager = home.getView().findViewById(R.id.viewpagerInformation);
        // A swipe up by 200 pixels moves the ask bar 300 pixels down out of view; the swipe down
        // below brings it back to 0.
        touch(main, pager, -200);
        idle(400);
        assertEquals(300f, ask.getTranslationY(), 0);
        touch(main, pager, 200);
        idle(400);
        assertEquals(0f, ask.getTranslationY(), 0);

        ask.performClick();
        Intent form = nextOf(main);
        assertEquals(ProblemSupplementActivity.class.getName(), form.getComponent().getClassName());
        // type "1" comes from the home tab's ask bar.
        assertEquals("1", form.getStringExtra("type"));
        home.getView().findViewById(R.id.rl_search).performClick();
        open(nextOf(main), SearchResultActivity.class);
    }

    private static InformationFragment home(MainActivity main) throws Exception {
        // Bottom tab 0 is the home tab.
        return (InformationFragment) tab(main, 0);
    }

    private static Object page(ViewPager pager, int position) {
        // This inner pager uses a FragmentStatePagerAdapter, unlike the main pager that Drive.tab
        // reads through a FragmentPagerAdapter.
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Header pictures answered as given, tapped on a new start; the two screens they open. */
    private Intent[] headerTaps(String one, String two) throws Exception {
        // The two banners go into the data array in the given order, one for each header picture.
        StandIn.answer("banner/homepage", "{\"code\":\"200\",\"msg\":\"\",\"data\":[" + one + "," + two + "]}");
        MainActivity main = launchToMain();
        View home = home(main).getView();
        // The taps wait until the header data has been asked for and applied.
        requested("POST banner/homepage");
        idle(300);
        home.findViewById(R.id.main_head_one).performClick();
        // Taken before the second tap, so the array holds the intents in tap order.
        Intent first = nextOf(main);
        home.findViewById(R.id.main_head_two).performClick();
        return new Intent[]{first, nextOf(main)};
    }

    /** The channel tabs, once there are that many. */
    private static SlidingTabLayout tabs(InformationFragment home, final int count) throws Exception {
        final SlidingTabLayout tabs = home.getView().findViewById(R.id.tabLayout);
        // The layout's first child is the tab strip; returning null until it has count children
        // keeps waitFor polling, and waitFor fails on a null at its deadline.
        return waitFor(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == count ? tabs : null);
    }

    private static List<String> titles(SlidingTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        // One entry per tab view in the strip, in order.
        for (int i = 0; i < ((ViewGroup) tabs.getChildAt(0)).getChildCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    private static List<Boolean> dots(SlidingTabLayout tabs) {
        List<Boolean> dots = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) tabs.getChildAt(0)).getChildCount(); i++) {
            // A tab's dot counts as shown only when its message view is VISIBLE.
            dots.add(tabs.getMsgView(i).getVisibility() == View.VISIBLE);
        }
        return dots;
    }

    /**
     * Depth-first over the view tree: the view itself, then each child in order. It returns the
     * first instance of type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger on the screen at the view's middle: a tap (dy 0), or a quick swipe by dy pixels.
     */
    private static void touch(Activity activity, View view, int dy) throws Exception {
        int[] at = new int[2];
        // Window coordinates, since the events go to the activity and are routed from its window's
        // root.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // A swipe of dy -200 moves in five steps of 40 pixels, 10 ms apart, and lifts at y - 200
        // after 60 ms. With dy 0 the moves are skipped, leaving a down and an up at the same
        // point.
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; dy != 0 && step <= 5; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 5f, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets the main thread handle what the touch posted.
        idle(100);
    }

    /**
     * The pull-down of a channel's list, as its refresh listener hears it when the spinner lets go
     * (Robolectric draws no frames, so the spinner's own end never comes).
     */
    private static void pull(MainFragment channel) {
        SwipeRefreshLayout swipe = channel.getView().findViewById(R.id.swipeRefreshLayout);
        // Reads the layout's private listener by reflection and calls it directly, with no gesture
        // and no spinner.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }
}
