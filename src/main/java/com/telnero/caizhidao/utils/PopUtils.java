package com.telnero.caizhidao.utils;

import android.content.Context;

import com.telnero.caizhidao.R;
import com.zyyoona7.popup.EasyPopup;

/**
 * The long-press popups over comments: copy only, or copy and delete (for one's own comment).
 */
public class PopUtils {

    public static EasyPopup getInstanceOne(Context context) {
        return create(context, R.layout.popupwindow_one);
    }

    public static EasyPopup getInstanceTwo(Context context) {
        return create(context, R.layout.popupwindow_two);
    }

    private static EasyPopup create(Context context, int layout) {
        return EasyPopup.create().setContentView(context, layout).setFocusAndOutsideEnable(true).apply();
    }
}
