/*
 * Builds view animations: two 500 ms slides measured in the view's own height, and a fade that
 * shows or hides a view. The fade also sets the view's visibility: it makes the view visible
 * before fading in, and GONE after fading out.
 */
package com.telnero.caizhidao.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Animation 相关工具类
 *
 */
public class AnimationUtil {

    private final static String TAG = "AnimationUtil";

    /**
     * 从控件所在位置移动到控件的底部
     */
    public static TranslateAnimation moveToViewBottom() {
        // Only the y offset changes, from 0 to 1.0 of the view's own height, so a 200 px tall view
        // ends 200 px lower; x stays fixed.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 从控件的底部移动到控件所在位置
     */
    public static TranslateAnimation moveToViewLocation() {
        // The reverse of moveToViewBottom: it starts one full view height below and returns to
        // offset 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 一个渐变清晰的显示隐藏的动画效果
     */
    public static void showAndHiddenAnimation(final View view, final AnimationState animationState, long time) {
        AlphaAnimation mAlphaAnimation = null;

        if (animationState == AnimationState.STATE_SHOW) {
            mAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            // The view is made visible before the fade starts so it can be drawn while its alpha
            // rises from 0.
            view.setVisibility(View.VISIBLE);
        } else if (animationState == AnimationState.STATE_HIDDEN) {
            mAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        } else {
            // This branch is reached only when animationState is null, because the enum has just
            // two constants; the view then stays fully transparent.
            mAlphaAnimation = new AlphaAnimation(0.0f, 0.0f);
        }
        mAlphaAnimation.setDuration(time);//设置动画持续时间
        // Fill-after keeps the end alpha until onAnimationEnd clears the animation.
        mAlphaAnimation.setFillAfter(true);

        mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A hidden view becomes GONE only after the fade has finished, so it also stops
                // taking layout space.
                if (animationState == AnimationState.STATE_HIDDEN) {
                    view.setVisibility(View.GONE);
                }
                // Clearing the animation removes the held end alpha, so a shown view keeps its
                // normal alpha afterwards.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The time argument is in milliseconds. setAnimation attaches the animation and start
        // begins it at once.
        view.setAnimation(mAlphaAnimation);

        mAlphaAnimation.start();
    }

    /**
     * Chooses whether showAndHiddenAnimation fades a view in or out.
     */
    public static enum AnimationState {
        STATE_SHOW, STATE_HIDDEN
    }
}
