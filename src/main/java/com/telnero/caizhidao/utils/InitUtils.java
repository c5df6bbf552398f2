package com.telnero.caizhidao.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the application context, set first thing in MineAppliction.onCreate, so that code without
 * a Context of its own can read resources and system services.
 */
public class InitUtils {

    /** Clicks closer together than this (ms) count as one. */
    private static final long FAST_CLICK_INTERVAL = 1000;

    private static Context context;
    private static long lastClickTime;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResource() {
        return context.getResources();
    }

    public static String getString(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Guards buttons against double taps: true when the previous accepted click was less than
     * a second ago, in which case the click should be ignored.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
