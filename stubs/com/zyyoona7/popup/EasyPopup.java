// Stand-in for EasyPopup (com.zyyoona7.popup): not the library, only what the app calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout: create().setContentView(..).setFocusAndOutsideEnable(..)
 * .apply(), then showAtAnchorView next to a view.
 */
public class EasyPopup {

    private static final int ABOVE = 1;

    private View mContentView;
    private boolean mFocusAndOutsideEnable;
    private PopupWindow mPopupWindow;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /** When true the popup takes focus and closes on a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    /** Builds the PopupWindow; call it before the other methods below. */
    public EasyPopup apply() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // Outside touches only reach a popup that has a background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /** Finds a view in the popup's content. */
    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * Shows the popup centred horizontally on the anchor, above it when verticalGravity is 1 and
     * below it otherwise, moved by (x, y). Only the centred horizontal gravity (0) is handled.
     */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(unspecified, unspecified);
        int xOff = (anchor.getWidth() - mContentView.getMeasuredWidth()) / 2 + x;
        int yOff = y;
        if (verticalGravity == ABOVE) {
            yOff -= anchor.getHeight() + mContentView.getMeasuredHeight();
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }
}
