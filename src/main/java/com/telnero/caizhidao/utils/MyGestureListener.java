/*
 * Maps gesture callbacks from a GestureDetector onto MyRightLeftListener: a down reports onTouch,
 * each scroll step reports onSlide, and a fling reports one of four directions.
 */
package com.telnero.caizhidao.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a GestureDetector's touches, drags and flings into MyRightLeftListener's directions.
 */
public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final MyRightLeftListener listener;

    public MyGestureListener(MyRightLeftListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        listener.onTouch();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        listener.onSlide();
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The detector may lose the down event, and with it e1.
        if (e1 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // The larger of the two distances picks the axis: a fling with dx 30 and dy -120 is
        // vertical and, since it moves up the screen, reports onUp. Equal distances count as
        // horizontal.
        if (Math.abs(dy) > Math.abs(dx)) {
            if (dy < 0) {
                listener.onUp();
            } else {
                listener.onDown();
            }
        } else if (dx < 0) {
            listener.onLeft();
        } else {
            listener.onRight();
        }
        return true;
    }
}
