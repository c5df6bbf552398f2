package com.telnero.caizhidao.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for comment rows: a touch on a clickable span highlights it while pressed and
 * clicks it on release; a touch anywhere else is left to the row (isPassToTv() is then true, and
 * the row's own click and long-click listeners act).
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int clickColor;
    private final int clickBgColor;
    private ClickableSpan pressedSpan;
    private ForegroundColorSpan pressedColorSpan;
    private BackgroundColorSpan pressedBgSpan;
    private boolean passToTv = true;

    /**
     * @param clickColor   text colour of a span while it is pressed
     * @param clickBgColor background colour of a span while it is pressed
     */
    public CircleMovementMethod(int clickColor, int clickBgColor) {
        this.clickColor = clickColor;
        this.clickBgColor = clickBgColor;
    }

    /**
     * Whether the last touch missed every clickable span, so it belongs to the whole row.
     */
    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = spanAt(widget, buffer, event);
                passToTv = pressedSpan == null;
                if (pressedSpan != null) {
                    int start = buffer.getSpanStart(pressedSpan);
                    int end = buffer.getSpanEnd(pressedSpan);
                    pressedColorSpan = new ForegroundColorSpan(clickColor);
                    pressedBgSpan = new BackgroundColorSpan(clickBgColor);
                    buffer.setSpan(pressedColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    buffer.setSpan(pressedBgSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.setSelection(buffer, start, end);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedSpan != null) {
                    if (pressedSpan == spanAt(widget, buffer, event)) {
                        pressedSpan.onClick(widget);
                    }
                    release(buffer);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pressedSpan != null) {
                    release(buffer);
                    return true;
                }
                break;
            default:
                return pressedSpan != null;
        }
        return false;
    }

    private void release(Spannable buffer) {
        buffer.removeSpan(pressedColorSpan);
        buffer.removeSpan(pressedBgSpan);
        Selection.removeSelection(buffer);
        pressedSpan = null;
    }

    /**
     * The clickable span under the touch point, or null.
     */
    private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        // Past the end of a line is not on its last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
