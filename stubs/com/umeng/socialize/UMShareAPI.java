// Stand-in for Umeng share (com.umeng.socialize): not the library, only what the app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share service's entry point. The stand-in's shares finish at once (see ShareAction), so no
 * activity result is awaited.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Would finish a share that went through another app; here none is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
