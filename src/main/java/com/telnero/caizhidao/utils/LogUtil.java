/*
 * Sends debug and error messages to the Android log, all under one fixed tag.
 */
package com.telnero.caizhidao.utils;

import android.util.Log;

/**
 * Logging under the app's tag.
 */
public class LogUtil {

    private static final String TAG = "caizhidao";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
