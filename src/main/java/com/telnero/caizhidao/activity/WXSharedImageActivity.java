/*
 * Shows a shareable card holding an invitation code and lets the user close it or share it. The
 * code comes from the intent extra "code" and is displayed in init. Tapping the card closes the
 * screen. Each share option first records a statistics entry, then renders the card layout into a
 * bitmap for WXsharePic, then returns the code to the caller and finishes.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.utils.GDataUtils;
import com.telnero.caizhidao.utils.ScreenShootUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXSharedImageActivity extends BaseActivity {


    @BindView(R.id.share_image_rl)
    RelativeLayout shareImageRl;
    @BindView(R.id.shared_wechat)
    TextView sharedWechat;
    @BindView(R.id.shared_wechat_friend)
    TextView sharedWechatFriend;
    @BindView(R.id.invitation_code)
    TextView invitationCode;
    @BindView(R.id.code_ll)
    LinearLayout codeLl;
    /**
     * Read once in init, then displayed and later handed back through backpass; null if the intent
     * carried no "code" extra.
     */
    private String code;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wxshared_image;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white,R.color.white);
        code = getIntent().getStringExtra("code");
        invitationCode.setText(code);
    }

    @Override
    protected void intData() {

    }

    /**
     * The card itself is one of the three bound ids, so tapping it just finishes with no result
     * set.
     */
    @OnClick({R.id.shared_wechat, R.id.shared_wechat_friend,R.id.share_image_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_image_rl:
                finish();
                break;
            case R.id.shared_wechat:
                WXPushData("yhx_8", "1","yhx_10","1");
                // The bitmap is captured from shareImageRl at click time, so it includes the
                // invitation code text set in init; the flag is true here and false for the friend
                // option.
                WXsharePic("Guo", true, ScreenShootUtils.convertViewToBitmap(shareImageRl), null);
                backpass();
                break;
            case R.id.shared_wechat_friend:
                WXPushData("yhx_8", "2","yhx_10","1");
                WXsharePic("Guo", false, ScreenShootUtils.convertViewToBitmap(shareImageRl), null);
                backpass();
                break;
            default:
                break;
        }
    }

    /**
     * post 分享统计数据
     */
    public void WXPushData(String key1,String value1,String key2,String value2) {
        // Sends a one-entry list: a timestamp under "yhx_1" plus the two given pairs; if key1 or
        // key2 equals "yhx_1", or they equal each other, the later put overwrites the earlier
        // value.
        List<Map<String, String>> data = new ArrayList<>();
        Map<String, String> item = new HashMap<>();
        item.put("yhx_1", System.currentTimeMillis() + "");
        item.put(key1, value1);
        item.put(key2, value2);
        data.add(item);
        GDataUtils.pushData(data, this);
    }

    /**
     * The caller receives result code 6 with the invitation code under "result", then the screen
     * closes.
     */
    private void backpass(){
        Intent intent1 = new Intent();
        intent1.putExtra("result", code);
        setResult(6,intent1);
        finish();
    }
}
