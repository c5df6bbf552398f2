/*
 * Renders an answer, passed in as JSON under the answerDetail extra, into a scrollable card, and
 * lets the user save that card as an image or share it to WeChat or QQ. init parses the JSON and
 * registers click handlers. intData fills in the header, badge, signature and time, and loads the
 * answer HTML into a WebView behind a loading overlay. Saving and each share path snapshot the
 * card's ScrollView into a bitmap, then ask for storage permission before writing or sending it.
 * The share dialog is kept in a field so the per-target callbacks can dismiss it.
 */
package com.telnero.caizhidao.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dev.rxnetmodule.enity.MainContentBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.ResourceUtils;
import com.telnero.caizhidao.utils.ScreenShootUtils;
import com.telnero.caizhidao.utils.ShareUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class AnswerPictureActivity extends BaseActivity {
    @BindView(R.id.all_bottom)
    LinearLayout allBottom;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_v_icon)
    ImageView ivVIcon;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_vip_signature)
    TextView tvVipSignature;
    @BindView(R.id.iv_symble_left)
    ImageView ivSymbleLeft;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.icon_circle)
    ImageView iconCircle;
    @BindView(R.id.image_code)
    ImageView imageCode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.sv_share)
    ScrollView svShare;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    private Dialog dialog;
    private IWXAPI api;
    private MainContentBean mainContentBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_answer_picture;
    }

    @Override
    protected void init() {
        rlLoading.setVisibility(View.VISIBLE);
        setTitleStyle(R.color.white, R.color.white);
        // The WeChat API is registered with the same app id passed at creation.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        llShare.setOnClickListener(this);
        llSave.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // Gson returns null for a null JSON string, so intData depends on the answerDetail extra
        // being present.
        String answerDetail = getIntent().getStringExtra("answerDetail");
        Gson gson = new Gson();
        mainContentBean = gson.fromJson(answerDetail, MainContentBean.class);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void intData() {
        // Uses the mainContentBean parsed in init, so init must run before this. Each field is
        // written only when non-blank, which leaves the layout's default text or image otherwise.
        if (!StringUtil.isBlank(mainContentBean.getTitle())) {
            tvTitle.setText(mainContentBean.getTitle());
        }
        if (!StringUtil.isBlank(mainContentBean.getImage())) {
            Glide.with(this).load(mainContentBean.getImage()).into(civHead);
        }
        if (!StringUtil.isBlank(mainContentBean.getUsername())) {
            tvUsername.setText(mainContentBean.getUsername());
        }
        if (mainContentBean.getVip_status() != null) {
            // Only the three listed status codes change the badge image; any other value keeps
            // whatever the layout set.
            switch (mainContentBean.getVip_status()) {
                case "1":
                    ivVIcon.setImageResource(R.drawable.big_v_icon);
                    break;
                case "2":
                    ivVIcon.setImageResource(R.drawable.middle_v_icon);
                    break;
                case "3":
                    ivVIcon.setImageResource(R.drawable.blue_v_icon);
                    break;
            }
        }
        if (!StringUtil.isBlank(mainContentBean.getVip_signature())) {
            tvVipSignature.setText(mainContentBean.getVip_signature());
        }
        if (!StringUtil.isBlank(mainContentBean.getAnswer_content())) {
            String webviewContent = mainContentBean.getAnswer_content();
            // The appended style block sets body text to 18px and scales images down to the
            // WebView's width while keeping their aspect ratio.
            String html = "<style>body{font-size:18px;}img{display:inline !important;max-width:100% !important;height:auto;!important;}<style/>";
            webviewContent += html;
            // Loaded as an HTML string with no base URL. The loading overlay then stays up until
            // the chrome client reports 100 percent progress.
            webView.loadDataWithBaseURL(null, webviewContent, "text/html", "UTF-8", null);
        } else {
            // With no answer text there is nothing to load, so the overlay is dropped at once
            // instead of waiting on progress.
            rlLoading.setVisibility(View.GONE);
        }
        if (!StringUtil.isBlank(mainContentBean.getAnswer_time())) {
            tvTime.setText("回答于 " + mainContentBean.getAnswer_time());
        }
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress==100){
                    rlLoading.setVisibility(View.GONE);
                }
            }
        });
        // Returning true consumes every touch on the WebView, so it does not scroll or react to
        // taps on its own content.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_share:
                // The returned dialog is kept so onTvFriend, onTvSquare and onTvQQ can dismiss it
                // after their share attempt.
                dialog = showDialog(false);
                break;
            case R.id.ll_save:
                savePicture();
                break;
            case R.id.tv_back:
                finish();
                break;
        }

    }

    @Override
    protected void onTvFriend() {
        super.onTvFriend();
        // These share callbacks rely on dialog having been set by the share click. The dialog is
        // dismissed on both the offline path and the sharing path.
        if (!NetworkUtils.isConnected()) {
            custromToast(this, "当前无网络", 1000);
            dialog.dismiss();
            return;
        }
        shareToFriend();
        dialog.dismiss();

    }

    @Override
    protected void onTvSquare() {
        super.onTvSquare();

        if (!NetworkUtils.isConnected()) {
            custromToast(this, "当前无网络", 1000);
            dialog.dismiss();
            return;
        }
        shareToMoment();
        dialog.dismiss();
    }

    @Override
    protected void onTvQQ() {
        super.onTvQQ();

        if (!NetworkUtils.isConnected()) {
            custromToast(this, "当前无网络", 1000);
            dialog.dismiss();
            return;
        }
        shareToQQ();
        dialog.dismiss();
    }

    private void shareToFriend() {
        // The card is captured before the permission request, so the image reflects the screen at
        // tap time. Both the gallery path from saveImageToGallery and the snapshot go to
        // WXsharePic, with a transaction string of he plus the current time in milliseconds.
        final Bitmap sharePicture = getBitmapByView(svShare);
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String url = saveImageToGallery(sharePicture);
                        WXsharePic("he" + System.currentTimeMillis(), false, sharePicture, url);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Activity", "权限申请失败");
                    }
                })
                .start();
    }

    private void shareToMoment() {
        final Bitmap sharePicture = getBitmapByView(svShare);
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String url = saveImageToGallery(sharePicture);
                        // Same as shareToFriend, except that the boolean passed to WXsharePic is
                        // true.
                        WXsharePic("he" + System.currentTimeMillis(), true, sharePicture, url);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Activity", "权限申请失败");
                    }
                })
                .start();
    }

    private void shareToQQ() {
        final Bitmap sharePicture = getBitmapByView(svShare);
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The QQ path hands the bitmap straight to ShareUtils without first saving
                        // it to the gallery, though it still requests storage permission.
                        ShareUtils.sharePic(AnswerPictureActivity.this, sharePicture, SHARE_MEDIA.QQ, null);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Activity", "权限申请失败");
                    }
                })
                .start();
    }

    private void savePicture() {
        final Bitmap sharePic = getBitmapByView(svShare);

        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Shows the saved or not-saved string depending on whether
                        // ScreenShootUtils reports success.
                        if (ScreenShootUtils.saveImageToGallery(AnswerPictureActivity.this, sharePic)) {
                            custromToast(getApplicationContext(), ResourceUtils.getString(
                                    getApplicationContext(), R.string.save), 1000);
                        } else {
                            custromToast(getApplicationContext(), ResourceUtils.getString(
                                            getApplicationContext(), R.string.no_save),
                                    1000);
                        }

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Activity", "权限申请失败");
                    }
                })
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share SDK so its QQ share flow receives the
        // reply.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a bitmap as wide as the ScrollView and as tall as all its children added up, so
     * content scrolled out of view is counted in the height. Each child first gets the share
     * background so it is drawn behind the content. For example, one 1080-pixel-wide child 2400
     * pixels tall gives a 1080 by 2400 RGB_565 bitmap at 2 bytes per pixel, about 5.2 MB. If the
     * total height or width is 0, as before layout, createBitmap throws IllegalArgumentException.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(R.drawable.share_picture_background);
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields against this activity's window after the superclass has
        // run its setup.
        ButterKnife.bind(this);
    }
}
