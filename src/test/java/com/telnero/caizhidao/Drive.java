package com.telnero.caizhidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.StartAppActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The tests' one way of driving the app: from the launcher, screen by screen as the app opens them,
 * with the backend stand-in answering.
 */
public final class Drive {
    private Drive() {
    }

    /**
     * Starts the stand-in (once) on its own data and gives the host a device id; returns the app.
     */
    public static Application setUp() throws Exception {
        StandIn.start();
        StandIn.reset();
        Application app = RuntimeEnvironment.getApplication();
        // A device has an id of its own; the host doesn't give one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // ButterKnife lets one tap through until the main thread's next turn (a static flag that a
        // posted task sets back); a test ending right after a tap would leave it shut for the next.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // A device holds the sticky connectivity broadcast, which a receiver gets as it registers.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return app;
    }

    /**
     * Stores a login as a successful my/login stores it (the user of stubs/server/data/my/login.json).
     */
    public static void logIn(Context context) {
        SPUtil.setValue(context, "userUuid", "uuid-1");
        SPUtil.setValue(context, "userUvid", "u1");
        SPUtil.setValue(context, "isbigv", "1");
        SPUtil.setValue(context, "nickname", "13812345678");
        SPUtil.setValue(context, "registeryear", "2");
        SPUtil.setValue(context, "registerfrom", "1");
        SPUtil.setValue(context, "registerTime", "2024-03-01 10:00:00");
        SPUtil.setValue(context, "userphone", "13812345678");
    }

    public static StartAppActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartAppActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StartAppActivity.class, intent).setup().get();
    }

    /**
     * From the launcher to the main screen, after the first run's guide.
     */
    public static MainActivity launchToMain() throws Exception {
        SPUtil.setBooleanValue(RuntimeEnvironment.getApplication(), "FIRST", true);
        MainActivity main = open(nextOf(launch()), MainActivity.class);
        idle(500);
        return main;
    }

    /**
     * Taps the main screen's bottom tab and returns its page.
     */
    public static Fragment tab(MainActivity main, int tab) throws Exception {
        ((BottomBarLayout) main.findViewById(R.id.bottom_layout)).getChildAt(tab).performClick();
        idle(300);
        ViewPager pager = main.findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    public static Intent nextOf(final Activity activity) throws Exception {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Opens the screen that intent starts, as the app would, after checking it is of that type.
     */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the next screen that activity starts.
     */
    public static <T extends Activity> T openNext(Activity activity, Class<T> type) throws Exception {
        return open(nextOf(activity), type);
    }

    /**
     * Runs the app's main thread, in its time and in real time (for the stand-in's answers), until
     * the call gives something.
     */
    public static <T> T waitFor(Callable<T> call) throws Exception {
        // Ten seconds of the app's time, and at least fifteen of real time for a busy machine.
        long deadline = System.nanoTime() + 15_000_000_000L;
        for (int t = 0; t < 10000 || System.nanoTime() < deadline; t += 50) {
            T value = call.call();
            if (value != null) {
                return value;
            }
            idle(50);
        }
        T value = call.call();
        assertNotNull(value);
        return value;
    }

    /**
     * The window the app showed last (a dialog's or a popup's), the one on top for the user.
     */
    public static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /**
     * Pulls the list up, as a finger does, until its end shows.
     */
    public static void scrollToEnd(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            idle(50);
        }
    }

    /**
     * The row at position of the list, scrolled into sight, once the list has it.
     */
    public static View row(final RecyclerView list, final int position) throws Exception {
        return waitFor(() -> {
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /**
     * Checks that intent starts a screen of that type with these string extras (name, value, ...).
     */
    public static void assertStarts(Intent intent, Class<?> type, String... extras) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Taps a view the user can see and use, then lets the main thread run (ButterKnife takes the
     * next tap only after that).
     */
    public static void tap(View view) throws InterruptedException {
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        idle(50);
    }

    public static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /**
     * Lets the main thread run (for ButterKnife's next tap), then waits until the latest toast shows text.
     */
    public static void toast(final String text) throws Exception {
        idle(50);
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        } catch (AssertionError timedOut) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Waits until the stand-in has been asked for request (e.g. "POST my/versionresid").
     */
    public static void requested(final String request) throws Exception {
        waitFor(() -> StandIn.requested(request) ? true : null);
    }

    /**
     * The text of the TextView of that id under root.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The text of the TextView of that id on the screen.
     */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The content of the popup the app showed last, which must be showing.
     */
    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * A finger pulled up over the view.
     */
    public static void pullUp(View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() - 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, 10, 0));
        idle(100);
    }

    /**
     * A picture on the device (the stand-in's picture.png, in the app's cache), as the system picker hands it.
     */
    public static Uri picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.copy(Paths.get("stubs/server/files/picture.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return Uri.fromFile(file);
    }

    /**
     * WeChat on the device: its package, signed as the served SDK checks.
     */
    public static void installWeChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Requests the WeChat SDK was handed (it refuses them here: the host has no WeChat).
     */
    public static int weChatRequests() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            count += item.msg.startsWith("sendReq") ? 1 : 0;
        }
        return count;
    }
}
