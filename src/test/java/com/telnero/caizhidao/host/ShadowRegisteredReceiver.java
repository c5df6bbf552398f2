package com.telnero.caizhidao.host;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Host edge for Robolectric: delivers a broadcast with the context its receiver was registered
 * through (see {@link ShadowReceiverContext}).
 */
@Implements(BroadcastReceiver.class)
public class ShadowRegisteredReceiver extends ShadowBroadcastReceiver {
    @RealObject
    private BroadcastReceiver realReceiver;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        Context registered = ShadowReceiverContext.registeredContext(realReceiver);
        super.onReceive(registered != null ? registered : context, intent, abort);
    }
}
