// Stand-in for the JPush Android SDK (cn.jpush.android): not the SDK, only what the app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The look of push notifications: a custom layout with the ids of its icon, title and text views,
 * and the drawables for the status bar and the layout's icon. Kept only.
 */
public class CustomPushNotificationBuilder {

    public final int layoutId;
    public final int iconViewId;
    public final int titleViewId;
    public final int textViewId;
    public int statusBarDrawable;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
