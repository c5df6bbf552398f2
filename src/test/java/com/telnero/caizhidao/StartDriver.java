package com.telnero.caizhidao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.telnero.caizhidao.activity.FirstAppActivity;
import com.telnero.caizhidao.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (see the README), not a test: runs the app in Robolectric from its launcher as
 * a device would, against the backend stand-in. Each screen that the app opens next is opened in
 * turn; a phone-sized picture of it is written under target/screens and its path printed with the
 * texts the screen shows. Where a screen waits for the user (the guide's last page, the main
 * screen's tabs), the driver taps as a user would. Run: mvn test -Dtest=StartDriver
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartDriver {
    private int shots;
    private final Set<Dialog> pictured = new HashSet<>();

    @Test
    public void run() throws Exception {
        StandIn.start();
        // A device has an id of its own; the host doesn't give one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // A device holds the sticky connectivity broadcast, which a receiver gets as it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
        while (activity != null) {
            settle(600);
            show(activity, activity.getClass().getSimpleName());
            if (activity instanceof FirstAppActivity) {
                ViewPager pager = activity.findViewById(R.id.vp_first);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                settle(300);
                show(activity, "FirstAppActivity-last-page");
                activity.findViewById(R.id.btn_first).performClick();
            } else if (activity instanceof MainActivity) {
                BottomBarLayout bar = activity.findViewById(R.id.bottom_layout);
                for (int tab = 1; tab < bar.getChildCount(); tab++) {
                    bar.getChildAt(tab).performClick();
                    settle(1500);
                    show(activity, "MainActivity-tab-" + tab);
                }
            }
            Intent next = null;
            for (int waited = 0; next == null && waited < 6000; waited += 100) {
                settle(100);
                next = shadowOf(activity).getNextStartedActivity();
            }
            activity = next == null ? null : Robolectric.buildActivity(launcherClass(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Lets the app run for ms of its time, waiting in real time too for answers from the stand-in.
     */
    private static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(15);
        }
    }

    private void show(Activity activity, String name) throws IOException {
        picture(activity.getWindow().getDecorView(), name);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && pictured.add(dialog)) {
                picture(dialog.getWindow().getDecorView(), name + "-dialog");
            }
        }
    }

    private void picture(View view, String name) throws IOException {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 1280);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        System.out.println("screen " + file.getAbsolutePath() + "\n  texts: " + String.join(" | ", texts));
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
