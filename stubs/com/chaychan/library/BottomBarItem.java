// Stand-in for BottomBarLayout (com.chaychan.library): not the library, only what the app calls.
package com.chaychan.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a BottomBarLayout: its text with android:drawableTop as the icon. The selected item
 * has a different text colour (and drawable state), and a notified item shows a small red dot at
 * the icon's top right.
 */
public class BottomBarItem extends TextView {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFFD83B2F;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mNotify;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
        mDotPaint.setColor(Color.RED);
    }

    void setNotify(boolean notify) {
        mNotify = notify;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mNotify) {
            return;
        }
        float radius = 4 * getResources().getDisplayMetrics().density;
        Drawable icon = getCompoundDrawables()[1];
        float halfWidth = icon != null ? icon.getBounds().width() / 2f : getPaint().measureText(getText().toString()) / 2f;
        canvas.drawCircle(getWidth() / 2f + halfWidth, getPaddingTop() + radius, radius, mDotPaint);
    }
}
