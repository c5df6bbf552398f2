/*
 * Scales dp by screen density and rounds: 9 dp at density 2.75 gives 24.75, hence 25 px.
 */
package com.telnero.caizhidao.utils;

import android.content.Context;

/**
 * Converts dp to pixels.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
