/*
 * Hosts a web page loaded from the intent's "url" in an AgentWeb view inside webPicContent and
 * reports usage statistics. Opening the page sends toBack("5"), and choosing a share target sends
 * toBack("4"). Leaving through the back control or the back key sends start and finish timestamps
 * through pageFinish. A bottom share dialog, opened by the share button or by the page through
 * setShare, passes title, content, image and a link from linkUrl to WXShare. The page can also
 * call setJS with a base64 image, which is saved to the gallery once storage permission is
 * granted, after which the page's hideShadow function is called.
 */
package com.telnero.caizhidao.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.ResourceUtils;
import com.telnero.caizhidao.utils.ScreenShootUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebPicActivity extends BaseActivity {


    @BindView(R.id.ll_back_web)
    RelativeLayout llBackWeb;
    @BindView(R.id.ll_web_title)
    RelativeLayout llWebTitle;
    @BindView(R.id.web_pic_content)
    LinearLayout webPicContent;
    @BindView(R.id.ll_web_share)
    RelativeLayout llWebShare;
    /**
     * Created in intData; onPause, onResume, onDestroy and onKeyDown all use it, so they assume
     * intData has already run.
     */
    private AgentWeb webContent;
    /**
     * All filled from intent extras in intData; url, bid and type feed the statistics calls, and
     * the rest feed sharing.
     */
    private String url,file,content,title,type,bid,isCanShare;
    private Dialog dialog,mShareDialog;
    /**
     * Captured when the page starts loading and sent as the start time in pageFinish.
     */
    private long startTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web_pic;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        llBackWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statistics are sent before finishing; the request is tied to this activity's
                // lifecycle.
                pageFinish();
                finish();
            }
        });
    }

    @Override
    protected void intData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        file = intent.getStringExtra("file");
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        bid = intent.getStringExtra("bid");
        isCanShare = intent.getStringExtra("isCanShare");
        startTime = System.currentTimeMillis();

        // Only the exact string "0" hides the share button; a missing extra or any other value
        // shows it.
        if ("0".equals(isCanShare)) {
            llWebShare.setVisibility(View.GONE);
        } else {
            llWebShare.setVisibility(View.VISIBLE);
        }
        // Adds a "package" header to the page request and fills the container with the web view.
        webContent = AgentWeb.with(this)
                .setAgentWebParent(webPicContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .additionalHttpHeader("package", "com.telnero.caizhidao")
                .createAgentWeb()
                .ready()
                .go(url);
        // Exposes this activity's @JavascriptInterface methods, setJS and setShare, to page
        // scripts under the name "android".
        webContent.getJsInterfaceHolder().addJavaObject("android", this);
        webContent.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
        // Remote web debugging is switched on only on KitKat or later and only in debuggable
        // builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        llWebShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog =showDialogs();
            }
        });
        toBack("5");
    }

    /**
     * Builds the dialog on first use and reuses it afterwards; the returned dialog is stored in
     * the dialog field, which the share handlers dismiss.
     */
    protected Dialog showDialogs() {
        if (mShareDialog == null) {
            initShareDialog();
        }
        mShareDialog.show();
        return mShareDialog;
    }

    /**
     * Full width, content height, pinned to the bottom; tapping outside or pressing back cancels
     * it.
     */
    private void initShareDialog() {
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        mShareDialog.setCancelable(true);
        Window w = mShareDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.share_animation);

        View page = View.inflate(this, R.layout.web_share_layout, null);
        page.findViewById(R.id.tv_cancel_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mShareDialog && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        // Both share options go to this activity's onClick below.
        page.findViewById(R.id.tv_wechat_web).setOnClickListener(this);
        page.findViewById(R.id.tv_friend_web).setOnClickListener(this);
        w.setContentView(page);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * The "4" statistic is sent before the share starts, whether or not the device is online.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat_web:
                toBack("4");
                onTvSquareWeb();
                break;
            case R.id.tv_friend_web:
                toBack("4");
                onTvFriendWeb();
                break;
            default:
                break;
        }
    }
    /**
     * Sharing needs the dialog to have been shown first, since it dismisses the dialog field.
     */
    private void onTvFriendWeb() {
        dialog.dismiss();
        if (NetworkUtils.isConnected()) {
            // A null or empty image is replaced by the default URL; the field keeps it, so later
            // shares reuse it.
            if (null == file || "".equals(file)) {
                file = "https://img.example/share/default.jpg";
            }
            WXShare(false, title, content, file, linkUrl());
        } else {
            custromToast(getApplicationContext(), ResourceUtils.getString(this, R.string.NoIntent), 1000);
        }
    }

    private void onTvSquareWeb() {
        dialog.dismiss();
        if (NetworkUtils.isConnected()) {
            if (null == file || "".equals(file)) {
                file = "https://img.example/share/default.jpg";
            }
            WXShare(true, title, content, file, linkUrl());
        } else {
            custromToast(getApplicationContext(), ResourceUtils.getString(this, R.string.NoIntent), 1000);
        }
    }

    /**
     * Example: if the four random letters are "qzkc" and text is the 12-character Base64 form of
     * "form_id", the result is url + "&form_id=" + the first 5 chars + "qzkc" + the remaining 7.
     */
    private String linkUrl() {
        String str = "";
        // Math.random() * 26 + 97 lies in [97, 123), so the char cast always yields a lowercase
        // letter from 'a' to 'z'.
        for (int i = 0; i < 4; i++) {
            str += (char) (Math.random() * 26 + 97);
        }
        String text = getBase64("form_id");
        // The 7 bytes of "form_id" encode to 12 Base64 characters, so substring(0,5) and
        // substring(5) always fit.
        String form_id = "&form_id=" + text.substring(0,5) + str + text.substring(5);
        String urls = url + form_id;

        return urls;
    }

    /**
     * Encodes the string's UTF-8 bytes as single-line Base64; returns "" when the input is null.
     */
    public static String getBase64(String str) {
        String result;
        String encode = "";

        try {
            if (str != null) {
                result = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
                encode = result;

                return encode;
            }
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        return encode;
    }

    /**
     * Holds the latest image string from the page until the permission callback decodes it; a
     * newer setJS call replaces it.
     */
    private String base;
    /**
     * The WebView calls this off the UI thread, so the work is posted to the UI thread before the
     * permission request starts.
     */
    @JavascriptInterface
    public void setJS(final String data) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                base = data;
                permissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

    }

    private void permissionRequest(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                        // Reads the stored string at grant time, not at the time of the setJS
                        // call.
                        Bitmap bitmap = base64ToBitmap(base);

                        if (ScreenShootUtils.saveImageToGallery(WebPicActivity.this, bitmap)) {
                            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            // The page's shadow is hidden only after a successful save; on failure
                            // only a toast appears.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getJS();
                                }
                            });
                        } else {
                            Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Main_Activity", "权限申请失败");
                    }
                })
                .start();
    }

    /**
     * The input must contain a comma; only the part after the first comma is decoded, e.g.
     * "data:image/png;base64,AAAA" decodes "AAAA".
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        String[] split = base64Data.split(",");
        byte[] decodedString = Base64.decode(split[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Calls the page's JavaScript function hideShadow with no arguments.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void getJS() {
        webContent.getJsAccessEntrace().quickCallJs("hideShadow");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key first, for example to go back in page history; only when it
        // declines does the back key report the page exit.
        if (webContent.handleKeyEvent(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle event is forwarded to the web view before the activity's own handling.
     */
    @Override
    protected void onPause() {
        webContent.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webContent.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        webContent.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Lets page scripts open the same share dialog as the share button, on the UI thread.
     */
    @JavascriptInterface
    public void setShare() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = showDialogs();
            }
        });
    }

    //点击/查看统计
    public void toBack(String status) {
        // Sends bid, type, the page url as "oid" and the given status; the response and any error
        // are ignored.
        Map<String, String> data = new HashMap<>();
        data.put("bid", bid);
        data.put("type", type);
        data.put("oid", url);
        data.put("status", status);
        Observable<Object> observable = Api.getDefault().toBackstatistics(data);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(Object o) {

            }
        }, "TitleTwo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    // 回传finish页面数据
    public void pageFinish() {
        // Two entries are sent: the start time with one fixed flag, and the current time with
        // another; the list keeps that order.
        Map<String,String> ybItem = new HashMap<>();
        ybItem.put("yb_1", startTime + "");
        ybItem.put("yb_14", "1");
        Map<String,String> ygItem = new HashMap<>();
        ygItem.put("yg_1", System.currentTimeMillis() + "");
        ygItem.put("yg_8", "1");
        List<Map<String, String>> data = new ArrayList<>();
        data.add(ybItem);
        data.add(ygItem);
        setDataToBack(data);
    }

    // 回传服务器数据
    public void setDataToBack(List<Map<String, String>> data) {
        // The whole list is sent as one JSON string under the form field "data"; success and
        // failure are both ignored.
        Map<String, String> map = new HashMap<>();
        map.put("data", new Gson().toJson(data));
        Observable<Object> observable = Api.getDefault().censusToServer(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(Object o) {
            }

        }, "setDataToBack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }
}
