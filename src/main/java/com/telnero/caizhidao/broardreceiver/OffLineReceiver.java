package com.telnero.caizhidao.broardreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnero.caizhidao.activity.OfflineActivity;

public class OffLineReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, OfflineActivity.class);
        context.startActivity(i);
    }
}
