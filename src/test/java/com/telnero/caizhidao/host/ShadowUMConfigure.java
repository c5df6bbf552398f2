package com.telnero.caizhidao.host;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host edge for Robolectric: Umeng's analytics start talks to Umeng's servers, and no run here may
 * send traffic off this machine, so its start is skipped.
 */
@Implements(UMConfigure.class)
public class ShadowUMConfigure {
    @Implementation
    protected static void init(Context context, int deviceType, String pushSecret) {
    }
}
