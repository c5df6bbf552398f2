/*
 * Drives the app from a fresh launch through the splash screen, the first-run guide, the main
 * screen's tabs and the update and offline dialogs, checking each screen's outcome on Robolectric.
 * Each test starts from Drive.setUp and StandIn.start, so every run begins with fresh app state
 * and a known server address. StandIn.answer changes what a path returns before the launch that
 * reads it, so calling it after launch would come too late. The Drive helpers then step the main
 * looper: idle advances time, waitFor polls until its lambda returns non-null, and nextOf and open
 * follow a started intent to the next screen.
 */
package com.telnero.caizhidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.telnero.caizhidao.Drive.idle;
import static com.telnero.caizhidao.Drive.launch;
import static com.telnero.caizhidao.Drive.launchToMain;
import static com.telnero.caizhidao.Drive.nextOf;
import static com.telnero.caizhidao.Drive.open;
import static com.telnero.caizhidao.Drive.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.activity.FirstAppActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.OfflineActivity;
import com.telnero.caizhidao.activity.StartAppActivity;
import com.telnero.caizhidao.customview.UpdateDialog;
import com.telnero.caizhidao.fragment.AnswerFragment;
import com.telnero.caizhidao.fragment.InformationFragment;
import com.telnero.caizhidao.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The jobs of the start, each from the launcher, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Version reply template whose three %s fill force_update, http_status and update_info in that
     * order: the maintenance test passes "0", "1" and the notice, and the forced update test
     * passes "1", "0" and its text.
     */
    private static final String VERSION = "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"version_code\":\"31\","
            + "\"file_url\":\"{base}files/caizhidao.apk\",\"force_update\":\"%s\",\"http_status\":\"%s\","
            + "\"update_info\":\"%s\",\"service_num\":\"\"}}";
    /**
     * Application from Drive.setUp, used for the FIRST and userUuid preferences and for the
     * shadows of permissions and the download service.
     */
    private Application app;
    /**
     * Address returned by StandIn.start; the download test expects the APK request at this address
     * followed by files/caizhidao.apk.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        app = Drive.setUp();
        base = StandIn.start();
    }

    /**
     * With FIRST unset, the splash shows its text, date and logo, counts down and then opens the
     * guide.
     */
    @Test
    public void splashCountsDownThenOpensTheGuideOnFirstRun() throws Exception {
        final StartAppActivity splash = launch();
        final TextView skip = splash.findViewById(R.id.skip_text);
        List<String> counts = new ArrayList<>();
        Intent next = null;
        // Polls every 50 ms and stops at the first started activity, or after 8000 ms, which is at
        // most 160 polls.
        for (int t = 0; next == null && t < 8000; t += 50) {
            idle(50);
            // Keeps each label only once, so counts holds the distinct countdown texts in the
            // order they appeared.
            if (!counts.contains(skip.getText().toString())) {
                counts.add(skip.getText().toString());
            }
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals("陪伴在你身边", ((TextView) splash.findViewById(R.id.waiter_text)).getText().toString());
        // Date line: a four-digit year, two-digit month and day, a space and at least one more
        // character.
        assertTrue(((TextView) splash.findViewById(R.id.waiter_time_text)).getText().toString().matches("\\d{4}年 \\d{2}月\\d{2}日 .+"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.caizhidao_logo).getVisibility());
        // Passes the collected labels as the failure message, so a missed step shows what was
        // actually seen.
        assertTrue(counts.toString(), counts.containsAll(Arrays.asList("3跳过", "2跳过", "1跳过")));
        // next is null if nothing started within 8000 ms, so this line then fails with a
        // NullPointerException.
        assertEquals(FirstAppActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensTheMainScreenAfterTheFirstRun() throws Exception {
        // FIRST true is the flag the guide leaves behind (see the guide test), so the splash skips
        // the guide.
        SPUtil.setBooleanValue(app, "FIRST", true);
        assertEquals(MainActivity.class.getName(), nextOf(launch()).getComponent().getClassName());
    }

    @Test
    public void splashGoesOnWhenTheVersionCheckFails() throws Exception {
        SPUtil.setBooleanValue(app, "FIRST", true);
        // A code of 500 with null data still lets the splash move on to the main screen.
        StandIn.answer("my/version", "{\"code\":\"500\",\"msg\":\"x\",\"data\":null}");
        assertEquals(MainActivity.class.getName(), nextOf(launch()).getComponent().getClassName());
    }

    @Test
    public void backDuringTheCountdownOpensNothing() throws Exception {
        final StartAppActivity splash = launch();
        final TextView skip = splash.findViewById(R.id.skip_text);
        // Waits for the first countdown label, so back is pressed while the countdown is running.
        waitFor(() -> "3跳过".equals(skip.getText().toString()) ? true : null);
        splash.onBackPressed();
        // After 5000 ms of idle time no activity may have been started.
        idle(5000);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void maintenanceShowsTheServersNoticeAndItsButtonClosesTheApp() throws Exception {
        // Here force_update is "0" and http_status "1"; this reply leads to the maintenance
        // notice, not an update offer.
        StandIn.answer("my/version", String.format(VERSION, "0", "1", "系统维护中，请稍后再来"));
        final StartAppActivity splash = launch();
        final Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog());
        assertTrue(dialog instanceof UpdateDialog);
        // The notice cannot be dismissed with back or by touching outside it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("系统维护中，请稍后再来", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        // The same button as the update dialog's download button; in this case it must finish the
        // splash instead.
        dialog.findViewById(R.id.update_new_version).performClick();
        assertTrue(splash.isFinishing());
        idle(5000);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void guideHasThreePagesAndItsLastButtonOpensTheMainScreen() throws Exception {
        // On a first run, the splash's next intent is the guide.
        FirstAppActivity guide = open(nextOf(launch()), FirstAppActivity.class);
        // FIRST is already true once the guide is showing, before its button is pressed.
        assertTrue(SPUtil.getBooleanFromKey(app, "FIRST"));
        ViewPager pager = guide.findViewById(R.id.vp_first);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps straight to the last of the three pages, index 2, without animation; the 100 ms
        // idle lets the layout settle before the click.
        pager.setCurrentItem(2, false);
        idle(100);
        guide.findViewById(R.id.btn_first).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenTabsSwitchTheThreePagesAndTheDeviceIsRegistered() throws Exception {
        MainActivity main = launchToMain();
        BottomBarLayout bar = main.findViewById(R.id.bottom_layout);
        ViewPager pager = main.findViewById(R.id.pager);
        // Indexed by tab position, so pages[tab] is the fragment class expected behind tab tab.
        Class<?>[] pages = {InformationFragment.class, AnswerFragment.class, MineFragment.class};
        // Visits the tabs in the order 2, 1, 0, so each click moves away from the current page,
        // including the final return to page 0.
        for (int tab : new int[]{2, 1, 0}) {
            bar.getChildAt(tab).performClick();
            idle(100);
            assertEquals(tab, pager.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            assertEquals(pages[tab], page.getClass());
            assertTrue(page.isVisible());
        }
        // Registration is shown by StandIn having seen a POST to my/versionresid.
        waitFor(() -> StandIn.requested("POST my/versionresid") ? true : null);
    }

    @Test
    public void optionalUpdateDownloadsTheServersFile() throws Exception {
        // Storage permissions are granted before launch, so clicking download needs no permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launchToMain();
        // No version reply is set here, so the dialog comes from StandIn's default reply; unlike
        // the maintenance notice, it can be cancelled.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.update_new_version).performClick();
        idle(200);
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download request, whose URI is the server address followed by the file path.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(base + "files/caizhidao.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        // force_update "1" and http_status "0" give an update dialog that cannot be cancelled.
        StandIn.answer("my/version", String.format(VERSION, "1", "0", "必须升级"));
        launchToMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void forcedOfflineClearsTheLoginAndReturnsToTheMainScreen() throws Exception {
        // Code 40500406 from the registration call is the case that sends MainActivity to the
        // offline screen.
        StandIn.answer("my/versionresid", "{\"code\":\"40500406\",\"msg\":\"该账号已在其它设备登录\",\"data\":null}");
        // A stored userUuid, so clearing it on confirm can be seen.
        SPUtil.setValue(app, "userUuid", "uuid-1");
        final MainActivity main = launchToMain();
        // Waits for MainActivity to start an activity, then opens that intent as the offline
        // screen.
        OfflineActivity offline = open(waitFor(() -> shadowOf(main).getNextStartedActivity()), OfflineActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // After confirm the login is cleared to an empty string and the main screen is started
        // again.
        assertEquals("", SPUtil.getFormKey(app, "userUuid"));
        assertEquals(MainActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }
}
