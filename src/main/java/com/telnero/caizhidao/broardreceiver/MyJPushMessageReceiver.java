package com.telnero.caizhidao.broardreceiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Only logs JPush alias, mobile number and tag results. The sequence ties each result to the
 * request that started it.
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jMessage) {
        super.onAliasOperatorResult(context, jMessage);
        int sequence = jMessage.getSequence();
        Log.e("TAG","action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jMessage.getAlias());
        // Error code 0 means success. Any other code is logged under the separate "--1" tag.
        if(jMessage.getErrorCode() == 0){
            Log.e("CODE-00","action - modify alias Success,sequence:" + sequence);
        }else{
            Log.e("CODE--1","action - modify alias Success,sequence:" + sequence);
        }
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jMessage) {
        super.onMobileNumberOperatorResult(context, jMessage);
        int sequence = jMessage.getSequence();
        // Same pattern as the alias callback, but with "Phone-" tags.
        Log.e("Phone-TAG","action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jMessage.getAlias());
        if(jMessage.getErrorCode() == 0){
            Log.e("Phone-CODE-00","action - modify alias Success,sequence:" + sequence);
        }else{
            Log.e("Phone-CODE--1","action - modify alias Success,sequence:" + sequence);
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jMessage) {
        super.onTagOperatorResult(context, jMessage);
        int sequence = jMessage.getSequence();
        // Same pattern, with "onTag-" tags.
        Log.e("onTag-TAG","action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jMessage.getAlias());
        if(jMessage.getErrorCode() == 0){
            Log.e("onTag-CODE-00","action - modify alias Success,sequence:" + sequence);
        }else{
            Log.e("onTag-CODE--1","action - modify alias Success,sequence:" + sequence);
        }
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jMessage) {
        super.onCheckTagOperatorResult(context, jMessage);
        int sequence = jMessage.getSequence();
        // Same pattern, with "onCheckTag-" tags.
        Log.e("onCheckTag-TAG","action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jMessage.getAlias());
        if(jMessage.getErrorCode() == 0){
            Log.e("onCheckTag-CODE-00","action - modify alias Success,sequence:" + sequence);
        }else{
            Log.e("onCheckTag-CODE--1","action - modify alias Success,sequence:" + sequence);
        }
    }
}
