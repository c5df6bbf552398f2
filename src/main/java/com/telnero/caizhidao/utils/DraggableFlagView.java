package com.telnero.caizhidao.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * The red badge with the unread-message count on the "mine" tab: white text centred on a red
 * rounded background. MineFragment sets the count with the inherited setText.
 */
public class DraggableFlagView extends AppCompatTextView {

    public DraggableFlagView(Context context) {
        this(context, null);
    }

    public DraggableFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFF5484B"));
        background.setCornerRadius(DensityUtil.dip2px(context, 9));
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setMinWidth(DensityUtil.dip2px(context, 18));
        setMinHeight(DensityUtil.dip2px(context, 18));
        int padding = DensityUtil.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
    }
}
