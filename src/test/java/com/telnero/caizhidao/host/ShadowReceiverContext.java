package com.telnero.caizhidao.host;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Host edge for Robolectric: on a device a receiver gets, as its context, the one it was registered
 * through (an Activity for MainActivity's OffLineReceiver, from which it starts a screen);
 * Robolectric hands it the sender's context instead. This keeps the registering context (with
 * robolectric.createActivityContexts, an Activity's ContextImpl has the Activity as its outer
 * context), and {@link ShadowRegisteredReceiver} delivers with it, as a device does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowReceiverContext extends ShadowContextImpl {
    private static final Map<BroadcastReceiver, Context> REGISTERED = new WeakHashMap<>();

    @RealObject
    private Context realContextImpl;

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        REGISTERED.put(receiver, ReflectionHelpers.<Context>callInstanceMethod(realContextImpl, "getOuterContext"));
        return super.registerReceiver(receiver, filter);
    }

    static Context registeredContext(BroadcastReceiver receiver) {
        return REGISTERED.get(receiver);
    }
}
