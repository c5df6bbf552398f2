/*
 * A GridView whose measure pass asks for the full height of all its rows instead of a bounded
 * height.
 */
package com.telnero.caizhidao.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);

    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 解决GridView只显示一行的情况
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以极大的 AT_MOST 高度测量，使所有行都展开显示
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Width passes through unchanged. Integer.MAX_VALUE >> 2 is used because the top two bits
        // of a MeasureSpec hold the mode, so the size must fit in 30 bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
