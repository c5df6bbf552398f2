/*
 * Drives the app under Robolectric to check JPush broadcasts, the upload of stored dwell-time rows
 * and the share sheet. Every test gets a fresh Application from Drive.setUp, a base URL from
 * StandIn.start and a logged-in user. push builds the broadcast as JPush would send it, with a
 * fixed title and message and the given extras, then idles the main looper so the receivers have
 * run before any assertion. Notification checks read the shadow NotificationManager, routing
 * checks take the next activity the application started, and static fields of EventBus and
 * ShareAction are reached through reflection.
 */
package com.telnero.caizhidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telnero.caizhidao.Drive.assertStarts;
import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.installWeChat;
import static com.telnero.caizhidao.Drive.launchToMain;
import static com.telnero.caizhidao.Drive.open;
import static com.telnero.caizhidao.Drive.openNext;
import static com.telnero.caizhidao.Drive.requested;
import static com.telnero.caizhidao.Drive.tab;
import static com.telnero.caizhidao.Drive.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dev.rxnetmodule.util.SPUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.activity.AnswerPictureActivity;
import com.telnero.caizhidao.activity.FailedPassActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.MessageActivity;
import com.telnero.caizhidao.activity.WebPicActivity;
import com.telnero.caizhidao.db.GreenDaoSearchStatistics;
import com.telnero.caizhidao.enity.StatisticsBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Pushes (the JPush broadcasts that MyReceiver is declared for), the statistics uploads and the
 * share sheet, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * Replaced in every setUp, so no test sees another test's preferences through it.
     */
    private Application app;
    /**
     * URL prefix of the StandIn backend; push puts it in place of each "{base}" in the extras, and
     * expected URLs are built from it.
     */
    private String base;

    /**
     * Starting StandIn before logIn means base is known before any test body builds extras.
     */
    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        base = StandIn.start();
        Drive.logIn(app);
    }

    @Test
    public void customMessageRaisesANotificationAndTheMineTabsDot() throws Exception {
        MainActivity main = launchToMain();
        // turnType 1 with pushType 1 is a question answer, so the notification must open
        // MainContentActivity for oid 101 with sourceType 3, and the unread count must go from 0
        // to 1.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{'turnType':1,'pushType':1,'oid':'101'}");
        // The lambda gives null until exactly one notification is posted, and the first posted
        // notification once it is.
        Notification notification = waitFor(() -> notifications().size() == 1 ? notifications().getAllNotifications().get(0) : null);
        assertEquals("王理财回答了您的问题", shadowOf(notification).getContentText());
        assertStarts(shadowOf(notification.contentIntent).getSavedIntent(), MainContentActivity.class, "id", "101", "sourceType", "3");
        assertEquals(1, SPUtil.getIntValue(app, "count"));
        assertTrue(dotOnMineTab(main));
    }

    @Test
    public void customMessageNamingNoScreenRaisesANotificationOfTheMainScreen() throws Exception {
        // turnType 4 is not one of the routed types, and the notification still opens
        // MainActivity; no screen is launched first.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{'turnType':4}");
        Notification notification = waitFor(() -> notifications().size() == 1 ? notifications().getAllNotifications().get(0) : null);
        assertStarts(shadowOf(notification.contentIntent).getSavedIntent(), MainActivity.class);
    }

    @Test
    public void bigVMessagesAndPushesOffRaiseNoNotificationAndCountsAndDotsGoUp() throws Exception {
        // Cleared before launchToMain so that MainActivity registers on a new default bus rather
        // than one that still holds screens from earlier tests.
        freshEventBus();
        MainActivity main = launchToMain();
        // A pushType 6 message goes to its own counter, BigVMessageCount, and stores its image URL
        // with base filled in; it raises no notification.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{'turnType':1,'pushType':6,'image':'{base}files/avatar.png'}");
        // With push_status true the turnType 2 push raises no notification, but it still adds to
        // count.
        SPUtil.setBooleanValue(app, "push_status", true);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{'turnType':2}");
        SPUtil.setBooleanValue(app, "push_status", false);
        // Only this push notifies, so count ends at 2: one from the turnType 2 push and one from
        // this push, while the big-V message is counted apart.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{'turnType':1,'pushType':2,'oid':'202'}");
        Notification only = waitFor(() -> notifications().size() > 0 ? notifications().getAllNotifications().get(0) : null);
        // The extra wait lets any late notification arrive, so the count of 1 shows the first two
        // pushes posted none.
        idle(300);
        assertEquals(1, notifications().size());
        assertEquals("202", shadowOf(only.contentIntent).getSavedIntent().getStringExtra("oid"));
        assertEquals(1, SPUtil.getIntValue(app, "BigVMessageCount"));
        assertEquals(base + "files/avatar.png", SPUtil.getFormKey(app, "BigVImage"));
        assertEquals(2, SPUtil.getIntValue(app, "count"));

        // Tab 2 is the Mine tab; its message_ll row opens the messages screen.
        tab(main, 2).getView().findViewById(R.id.message_ll).performClick();
        MessageActivity messages = openNext(main, MessageActivity.class);
        SlidingTabLayout tabs = messages.findViewById(R.id.message_tabLayout);
        // Tab 0 has no unread items, while tabs 1 and 2 show dots from the pushes above; opening
        // this screen also resets count to 0 and clears the Mine tab's dot.
        assertEquals(View.GONE, tabs.getMsgView(0).getVisibility());
        assertEquals(View.VISIBLE, tabs.getMsgView(1).getVisibility());
        assertEquals(View.VISIBLE, tabs.getMsgView(2).getVisibility());
        assertEquals(0, SPUtil.getIntValue(app, "count"));
        assertFalse(dotOnMineTab(main));

        // With an empty userUuid the push is not counted, so count stays at 0.
        SPUtil.setValue(app, "userUuid", "");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{'turnType':2}");
        assertEquals(0, SPUtil.getIntValue(app, "count"));
    }

    @Test
    public void openingANotificationRoutesByTurnTypePushTypeAndActivityType() throws Exception {
        // Each call sends an opened-notification broadcast and checks the screen it starts and
        // that screen's extras, one route per line.
        assertOpens("{'turnType':1,'pushType':1,'oid':'102'}", MainContentActivity.class, "id", "102", "sourceType", "3");
        assertOpens("{'turnType':1,'pushType':2,'oid':'203'}", InformationSelectionDetailsActivity.class, "oid", "203", "type", "3");
        assertOpens("{'turnType':1,'pushType':5,'activityType':3,'url':'{base}files/banner.png','file':'{base}files/picture.png'}",
                WebPicActivity.class, "url", base + "files/banner.png", "file", base + "files/picture.png", "title", "财知道");
        assertOpens("{'turnType':1,'pushType':5,'activityType':1,'oid':'104'}", MainContentActivity.class, "id", "104");
        assertOpens("{'turnType':1,'pushType':5,'activityType':2,'oid':'205'}", InformationSelectionDetailsActivity.class, "oid", "205");
        assertOpens("{'turnType':1,'pushType':7}", MessageActivity.class);
        assertOpens("{'turnType':1,'pushType':3}", MainActivity.class);
        assertOpens("{'turnType':2}", MainActivity.class);
        // turnType 3 opens FailedPassActivity with the broadcast's own title and message and an
        // empty flag.
        assertOpens("{'turnType':3}", FailedPassActivity.class, "title", "财知道", "content", "王理财回答了您的问题", "flag", "");
        // Empty extras fall back to MainActivity.
        assertOpens("", MainActivity.class);
        // Cut-off JSON starts nothing and only shows a toast.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{'turnType':");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("无正确数据传递", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tagResultOfTheMainScreenReachesTheJPushMessageReceiver() throws Exception {
        launchToMain();
        // The tag-setting result produced while the main screen starts is logged under this tag.
        assertFalse(ShadowLog.getLogsForTag("onTag-CODE-00").isEmpty());
    }

    @Test
    public void dwellRowsGoUpOnlyFrom25AndAreDeletedBeforeTheUpload() throws Exception {
        freshEventBus();
        GreenDaoSearchStatistics.deleteAllData(app);
        for (int i = 0; i < 23; i++) {
            StatisticsBean row = new StatisticsBean();
            row.setType("yb" + (2 + i % 4));
            row.setCreateTime("1797500000000");
            row.setEndTime("1797500060000");
            row.setCount(1);
            GreenDaoSearchStatistics.insertData(app, row);
        }
        MainActivity main = launchToMain();
        // Lets the launch settle before StandIn's request record is cleared, so later requests
        // come only from the tab switches.
        idle(1500);
        StandIn.reset();
        // A code of 500 means the upload fails, so the counts below show rows are removed before
        // the answer arrives and are not restored after a failure.
        StandIn.answer("operate/statistics", "{'code':'500','msg':'','data':null}".replace('\'', '"'));
        // Leaving the home tab stores a row (24), the Mine tab finds too few, the channel's row makes 25.
        tab(main, 2);
        assertEquals(25, GreenDaoSearchStatistics.queryAll(app).size());
        // Entering the home tab finds 25: all go up, deleted first; then the Mine tab's row is stored.
        tab(main, 0);
        assertEquals(1, GreenDaoSearchStatistics.queryAll(app).size());
        assertEquals("yb5", GreenDaoSearchStatistics.queryAll(app).get(0).getType());
        // The statistics POST must have been sent before the row count is checked again.
        requested("POST operate/statistics");
        idle(300);
        // Still one row after the failed answer: the uploaded rows do not come back.
        assertEquals(1, GreenDaoSearchStatistics.queryAll(app).size());
    }

    @Test
    public void shareSheetHandsTheQuestionToWeChatQQAndTheGallery() throws Exception {
        // installWeChat lets the WeChat entries start an activity, and the storage permission lets
        // the save entry write the card image.
        installWeChat();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launchToMain();
        View home = tab(main, 0).getView();
        // Row 1 of the home feed is the question whose title is checked below.
        Drive.row((RecyclerView) home.findViewById(R.id.rv_item), 1).performClick();
        MainContentActivity question = openNext(main, MainContentActivity.class);
        requested("POST question/detail");
        idle(300);

        Intent friend = share(question, R.id.base_share_friend);
        // Scene 0 is the friend chat; the moments entry below sends scene 1.
        assertEquals(0, friend.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals("工资卡里的钱怎么理财比较好？", friend.getStringExtra("_wxobject_title"));
        // The share_url's query, with the time, in base64 with four letters put in after 15 characters.
        assertTrue(friend.getStringExtra("_wxwebpageobject_webpageUrl").matches(base + "share/question\\?id=aWQ9MTAxJnRpbWU[a-z]{4}9.+"));
        Intent moments = share(question, R.id.base_share_square);
        assertEquals(1, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The lambda gives null until both the share and census POSTs are recorded.
        waitFor(() -> StandIn.requested("POST operate/share") && StandIn.requested("POST operate/census") ? true : null);

        // The QQ entry starts no activity; what it shared is read from the static sLastShared
        // field of ShareAction.
        assertNull(share(question, R.id.base_share_qq));
        Object qq = field(ShareAction.class, null, "sLastShared");
        assertEquals(SHARE_MEDIA.QQ, field(ShareAction.class, qq, "mPlatform"));
        assertTrue(((String) field(UMWeb.class, field(ShareAction.class, qq, "mWeb"), "mUrl"))
                .startsWith(base + "share/question?id=aWQ9MTAxJnRpbWU"));

        // The save entry starts AnswerPictureActivity, which open then launches from that intent.
        AnswerPictureActivity card = open(share(question, R.id.base_share_save), AnswerPictureActivity.class);
        idle(300);
        card.findViewById(R.id.ll_share).performClick();
        // The card's own share sheet hides the save entry.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.base_share_save).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.base_share_square).performClick();
        Intent picture = waitFor(() -> shadowOf(card).getNextStartedActivity());
        assertEquals(1, picture.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The path sent to WeChat must name a file that was actually written.
        assertTrue(new File(picture.getStringExtra("_wximageobject_imagePath")).isFile());
    }

    @Test
    public void webPageFromAPushSharesItsLinkToWeChat() throws Exception {
        installWeChat();
        // The opened notification starts WebPicActivity with the banner and picture URLs filled in
        // from base.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{'turnType':1,'pushType':5,'activityType':3,"
                + "'url':'{base}files/banner.png','file':'{base}files/picture.png'}");
        WebPicActivity page = open(shadowOf(app).getNextStartedActivity(), WebPicActivity.class);
        page.findViewById(R.id.ll_web_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_friend_web).performClick();
        Intent wechat = waitFor(() -> shadowOf(page).getNextStartedActivity());
        assertEquals(0, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The shared link is the banner URL with a form_id parameter added; the pattern allows
        // four varying letters in its encoded value.
        assertTrue(wechat.getStringExtra("_wxwebpageobject_webpageUrl").matches(base + "files/banner.png&form_id=Zm9yb[a-z]{4}V9pZA=="));
    }

    /** Taps the share button of the question and then the sheet's entry; returns what it started. */
    private static Intent share(Activity question, int entry) throws Exception {
        // Asserts the sheet shows and then closes after the tap, so the returned intent comes from
        // the entry alone; it is null when the entry starts no activity, as with QQ.
        question.findViewById(R.id.rl_image_btn_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(entry).performClick();
        idle(300);
        assertFalse(sheet.isShowing());
        return shadowOf(question).getNextStartedActivity();
    }

    /** The event bus as the app's process starts with it, without the screens of earlier tests. */
    private static void freshEventBus() throws Exception {
        // With defaultInstance set to null, the next EventBus.getDefault call builds a new bus, so
        // no subscribers carry over.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Reads a declared field even when it is private; passing null as object reads a static field,
     * as in the sLastShared lookup.
     */
    private static Object field(Class<?> type, Object object, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /** Delivers a push as JPush broadcasts it to the app's receivers. */
    private void push(String action, String extras) {
        Intent intent = new Intent(action);
        // Category and package are both the app's own package, so only the app's receivers get the
        // broadcast.
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_TITLE, "财知道");
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "财知道");
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, "王理财回答了您的问题");
        intent.putExtra(JPushInterface.EXTRA_ALERT, "王理财回答了您的问题");
        // Extras are written with single quotes for readability and turned into valid JSON here
        // before base is filled in.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras.replace('\'', '"').replace("{base}", base));
        app.sendBroadcast(intent);
        // Running the main looper's queue makes the receivers handle the broadcast before push
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taking the next started activity removes it from the shadow's queue, so each call checks
     * only the screen its own push started.
     */
    private void assertOpens(String extras, Class<?> type, String... values) {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, extras);
        assertStarts(shadowOf(app).getNextStartedActivity(), type, values);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Whether the Mine tab of the bottom bar draws its red dot. */
    private static boolean dotOnMineTab(MainActivity main) {
        // Child 2 of the bottom bar is drawn into a shadow canvas, which records the circles
        // drawn; any circle counts as the dot.
        Canvas canvas = new Canvas();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(2).draw(canvas);
        return shadowOf(canvas).hasDrawnCircle();
    }
}
