package com.telnero.caizhidao.utils;

/**
 * Gestures that MyGestureListener reports.
 */
public interface MyRightLeftListener {
    /** A fling towards the top of the screen. */
    void onUp();

    /** A finger went down. */
    void onTouch();

    /** A fling towards the bottom of the screen. */
    void onDown();

    /** A fling to the left. */
    void onLeft();

    /** A fling to the right. */
    void onRight();

    /** The finger is dragging. */
    void onSlide();
}
