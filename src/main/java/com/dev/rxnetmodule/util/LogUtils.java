package com.dev.rxnetmodule.util;

import android.util.Log;

/**
 * Debug log with a tag.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
