/*
 * Shows the user agreement page in a WebView, loading a fixed address when the data step runs. A
 * bound click on the back image closes the screen.
 */
package com.telnero.caizhidao.activity;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;

public class UserProtocolActivity extends BaseActivity{

    @BindView(R.id.iv_back_view)
    ImageView ivBackView;
    @BindView(R.id.user_protocol_web)
    WebView userProtocolWeb;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
    }

    @Override
    protected void intData() {
        // The page is reloaded from the network each time this step runs.
        userProtocolWeb.loadUrl("https://h5.example/share/agreement");
    }

    @OnClick(R.id.iv_back_view)
    public void onViewClicked() {
        finish();
    }
}
