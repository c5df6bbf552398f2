package com.telnero.caizhidao.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares pictures and web links through the Umeng share SDK (used for QQ).
 */
public class ShareUtils {

    public static void sharePic(Activity activity, Bitmap bitmap, SHARE_MEDIA platform, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(listener)
                .share();
    }

    /**
     * Shares a link card.
     *
     * @param thumbResId a drawable for the card's picture, or -1 to use imageUrl
     */
    public static void shareWeb(Activity activity, String url, String title, String description, String imageUrl,
                                int thumbResId, SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(thumbResId == -1 ? new UMImage(activity, imageUrl)
                : new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), thumbResId)));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}
