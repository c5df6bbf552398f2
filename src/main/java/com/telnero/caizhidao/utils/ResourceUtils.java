/*
 * Looks up a string resource by id through the given context's resources.
 */
package com.telnero.caizhidao.utils;

import android.content.Context;

/**
 * Reads string resources.
 */
public class ResourceUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
