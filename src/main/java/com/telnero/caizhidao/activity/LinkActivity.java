/*
 * Shows a web page whose address arrives in the Intent extra "url", hosting it through AgentWeb
 * inside the llWebView container, with a back button that acts like the system back key.
 */
package com.telnero.caizhidao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;

public class LinkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_webview)
    LinearLayout llWebView;

    private String url;
    @Override
    protected void init() {
        setTitleStyle(R.color.WRITE, R.color.WRITE);
        // 返回键
        tvBack.setOnClickListener(this);
    }

    @Override
    protected void intData() {
        // A null or empty url means no page is loaded and the container stays empty.
        url = getIntent().getStringExtra("url");

        if (url!=null&&!"".equals(url)) {
            // -1 for both sizes is MATCH_PARENT, so the web view fills llWebView. The default
            // indicator adds a progress bar while the page loads.
            AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(llWebView, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Uses onBackPressed rather than finish, so the same path as the hardware back key
                // runs.
                onBackPressed();
                break;
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_link;
    }
}
