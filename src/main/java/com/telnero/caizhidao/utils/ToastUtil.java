/*
 * Shows short toasts on the application context from InitUtils, placed where the last setGravity
 * call asked.
 */
package com.telnero.caizhidao.utils;

import android.widget.Toast;

/**
 * Short toasts on the application context, at a position set beforehand with setGravity.
 */
public class ToastUtil {

    /**
     * -1 means no position was set, so toasts keep the system's default placement.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtil.gravity = gravity;
        ToastUtil.xOffset = xOffset;
        ToastUtil.yOffset = yOffset;
    }

    public static void showShort(String text) {
        Toast toast = Toast.makeText(InitUtils.getContext(), text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
