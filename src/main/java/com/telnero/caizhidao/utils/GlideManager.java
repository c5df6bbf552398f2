/*
 * Groups image-loading calls behind static methods. Plain and circular images go through Picasso,
 * and rounded-corner images go through Glide, so callers never touch either library directly.
 */
package com.telnero.caizhidao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.telnero.caizhidao.customview.PicassoCircleTransform;
import com.telnero.caizhidao.customview.RoundedCornersTransformation;

/**
 * 将图片加载方法封装起来，方便以后的图片加载框架的方法的切换
 *
 */
public class GlideManager {

    public static void loadImage(Context context, String url, int placeId, ImageView view) {
        // Sets only a placeholder and no error image, so a failed load keeps showing the
        // placeholder.
        Picasso.with(context).load(url)
                .placeholder(placeId)
                .into(view);
    }

    /**
     * 加载圆形图
     */
    public static void loadCircleImage(Context context, String url, int errorId, int placeId, ImageView view) {
        // centerCrop with fit scales the image to the view bounds before the circle transform
        // runs.
        Picasso.with(context).load(url)
                .centerCrop().fit().transform(new PicassoCircleTransform())
                .placeholder(placeId)
                .error(errorId)
                .into(view);
    }

    /**
     * 加载圆角矩形图
     */
    public static void loadRoundedCornerImage(int radius, Context context, String url, int placeId, ImageView view) {
        Glide.with(context).load(url)
                .transform(new RoundedCornersTransformation(context, radius))
                .placeholder(placeId)
                .into(view);
    }

    public static void loadRoundedCornerImage(int radius, Context context, String url, int placeId, ImageView view, int errorId, int roundingMode) {
    }
}
