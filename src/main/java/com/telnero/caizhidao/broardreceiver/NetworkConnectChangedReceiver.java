package com.telnero.caizhidao.broardreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telnero.caizhidao.enity.NetWorkBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches connectivity changes and posts a NetWorkBean when the device comes back online, so an
 * open page can load again.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private boolean wasConnected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // Only a change from offline to online posts: the sticky broadcast delivered on
        // registration and the several broadcasts of one change do not.
        if (connected && !wasConnected && !isInitialStickyBroadcast()) {
            EventBus.getDefault().post(new NetWorkBean());
        }
        wasConnected = connected;
    }
}
