/*
 * Shows a dialog saying the account has logged in on another device, which the user cannot
 * dismiss. Its only button clears the saved preferences, opens MainActivity and finishes this
 * screen. The back key sends the task to the background instead of closing it, so the dialog stays
 * until the button is pressed.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SharedDialog;

/**
 * Description :下线提醒
 */
public class OfflineActivity extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_offline;
    }

    @Override
    protected void init() {
        final SharedDialog sharedDialog = new SharedDialog(this, "下线提醒", "该账号已在其它设备登录", "下线");
        // With touch-outside and back-key cancel both off, the dialog closes only through the
        // confirm callback.
        sharedDialog.setCanceledOnTouchOutside(false);
        sharedDialog.setCancelable(false);
        sharedDialog.setDialogListener(new DialogListener() {
            @Override
            public void confirm(String s) {
                sharedDialog.dismiss();
                // The clear runs before MainActivity is started, so the new screen starts after
                // the saved values are wiped.
                SPUtil.clear(OfflineActivity.this);
                startActivity(new Intent(OfflineActivity.this, MainActivity.class));
                finish();
            }
        });
        sharedDialog.show();
    }

    @Override
    protected void intData() {

    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            moveTaskToBack(true);//屏蔽返回键，直接调用将activity转后台运行，不结束他
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
