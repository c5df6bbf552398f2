package com.telnero.caizhidao.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host edge for Robolectric: Fresco's native-library loader looks for the app's Android native
 * library folder, which a JVM host doesn't have, so its start (from Fresco.initialize) is skipped.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
    }
}
