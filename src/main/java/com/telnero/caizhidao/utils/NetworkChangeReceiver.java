package com.telnero.caizhidao.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnero.caizhidao.interfaces.NetWorkInterface;

/**
 * Receives connectivity changes and tells the screen whether the network is now up or down.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final NetWorkInterface netWork;

    public NetworkChangeReceiver(NetWorkInterface netWork) {
        this.netWork = netWork;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected()) {
            netWork.isNet();
        } else {
            netWork.noNet();
        }
    }
}
