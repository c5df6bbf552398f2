package com.telnero.caizhidao.utils;

import android.content.Context;

/**
 * The same dp conversion as DensityUtil, under the name some screens import.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
