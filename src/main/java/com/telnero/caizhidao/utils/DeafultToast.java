/*
 * Shows short or custom-duration Toast messages from plain text, resource ids or format strings
 * with arguments. Every overload funnels into show(CharSequence, int). A single static Toast is
 * reused: it is created on first use, and later calls only replace its text. Repeated presses
 * therefore update one toast instead of queueing many.
 */
package com.telnero.caizhidao.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnero.caizhidao.appliction.MineAppliction;

/**
 * 系统默认Toast,处理连按bug
 */
public class DeafultToast {

    /**
     * Taken from the application once at class load, so toasts do not hold an activity context.
     */
    private static Context context = MineAppliction.getAppContext();

    public static void show(int resId) {
        show(context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        show(context.getResources().getText(resId), duration);
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }


    /**
     * Shared across all overloads; null until the first show call.
     */
    private static Toast toast;

    public static void show(CharSequence text, int duration) {
        // Both null and empty text fall back to the fixed network-check message.
        if (TextUtils.isEmpty(text == null ? "" : text.toString())) {
            text = "请检查您的网络！";
        }


        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void show(int resId, Object... args) {
        // Uses getString rather than getText because String.format needs a String pattern.
        show(String.format(context.getResources().getString(resId), args), Toast.LENGTH_SHORT);
    }

    public static void show(String format, Object... args) {
        show(String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration, Object... args) {
        show(String.format(context.getResources().getString(resId), args), duration);
    }

    public static void show(String format, int duration, Object... args) {
        show(String.format(format, args), duration);
    }


}
