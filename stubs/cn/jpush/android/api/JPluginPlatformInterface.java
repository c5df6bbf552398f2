// Stand-in for the JPush Android SDK (cn.jpush.android): not the SDK, only what the app calls.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Would connect the phone maker's own push service through the visible activity; the stand-in
 * has none, so the lifecycle calls have nothing to do.
 */
public class JPluginPlatformInterface {

    private final Context mContext;

    public JPluginPlatformInterface(Context context) {
        mContext = context;
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
