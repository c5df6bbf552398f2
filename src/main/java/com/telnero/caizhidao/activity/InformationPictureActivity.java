/*
 * Shows an article detail passed in as JSON. Its HTML body goes into a WebView, with an author
 * block shown only for answers, and the user can share or save the whole page as an image. init
 * reads the intent extra into informationDetail, and intData, which needs that field set, fills
 * the views. Clicking share opens a dialog kept in the dialog field. Its WeChat friend, moment and
 * QQ callbacks check the network, capture svShare into a bitmap, ask for storage permission and
 * hand the image to the share helpers. Save follows the same capture and permission path but
 * writes to the gallery.
 */
package com.telnero.caizhidao.activity;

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
import com.dev.rxnetmodule.enity.DetailsBean;
import com.google.gson.Gson;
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

public class InformationPictureActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.circle_one)
    View circleOne;
    @BindView(R.id.user_read)
    TextView userRead;
    @BindView(R.id.circle_two)
    View circleTwo;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.iv_v_icon)
    ImageView ivVIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.ll_interpreter)
    LinearLayout llInterpreter;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.icon_circle)
    ImageView iconCircle;
    @BindView(R.id.image_code)
    ImageView imageCode;
    @BindView(R.id.all_bottom)
    LinearLayout allBottom;
    @BindView(R.id.sv_share)
    ScrollView svShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    /**
     * Parsed in init from the "informationDetail" extra; null when the extra is missing, since
     * Gson returns null for null input.
     */
    private DetailsBean informationDetail;
    /**
     * Set by the last share click; the onTv callbacks dismiss it, so they expect a share click to
     * have set it first.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by way of InformationPictureActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_information_picture;
    }

    @Override
    protected void init() {
        // The loading overlay starts visible; intData hides it when the WebView reports 100%
        // progress, or at once when there is no content.
        rlLoading.setVisibility(View.VISIBLE);
        //设置标题状态栏和底部导航栏
        setTitleStyle(R.color.white, R.color.white);
        //设置点击事件
        llShare.setOnClickListener(this);
        llSave.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        //获取数据
        String informationDetailString = getIntent().getStringExtra("informationDetail");
        // Malformed JSON makes Gson throw JsonSyntaxException here.
        informationDetail = new Gson().fromJson(informationDetailString, DetailsBean.class);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void intData() {
        // Without a parsed detail no view is filled and the loading overlay stays shown.
        if (null == informationDetail) {
            return;
        }
        // Each blank field is skipped, leaving the layout's own text or image in place.
        if (!StringUtil.isBlank(informationDetail.getTitle())) {
            tvTitle.setText(informationDetail.getTitle());
        }
        // The author block in llRead is shown only when is_answer is exactly "1"; any other value,
        // null included, hides it.
        if ("1".equals(informationDetail.getIs_answer())) {
            llRead.setVisibility(View.VISIBLE);
            if (!StringUtil.isBlank(informationDetail.getImage())) {
                Glide.with(this).load(informationDetail.getImage()).into(civHead);
            }
            if (!StringUtil.isBlank(informationDetail.getUsername())) {
                tvName.setText(informationDetail.getUsername());
            }
            if (null != informationDetail.getVip_status()) {
                // Only "1", "2" and "3" pick a badge; any other status leaves ivVIcon as the
                // layout set it.
                switch (informationDetail.getVip_status()) {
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
            if (!StringUtil.isBlank(informationDetail.getVip_signature())) {
                tvSignature.setText(informationDetail.getVip_signature());
            }
            if (!StringUtil.isBlank(informationDetail.getShort_content())) {
                tvDiscuss.setText(informationDetail.getShort_content());
            }
        } else {
            llRead.setVisibility(View.GONE);
        }

        if (!StringUtil.isBlank(informationDetail.getContent())) {
            // Appends a style block so body text is 18px and each image is inline and capped at
            // the WebView width with proportional height; e.g. an image 1000px wide in a view
            // 400px wide is scaled down to 400px wide.
            String content = informationDetail.getContent() + "<style>" + "body{font-size:18px;}"
                    + "img" + "{display:inline !important;max-width:100% !important;height:auto;" + "!important" + ";}<style/>";
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            // With no content there is no page load and so no progress callback, so the overlay
            // has to be hidden here.
            rlLoading.setVisibility(View.GONE);
        }

        //进度条设置
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 marks the page as fully loaded; lower values leave the overlay up.
                if (newProgress == 100) {
                    rlLoading.setVisibility(View.GONE);
                }
            }
        });

        // Returning true consumes every touch before the WebView sees it, so the WebView itself
        // never scrolls, follows links or selects text.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first; after that only the three ids below are acted on.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_share:
                //弹出自定义Dialog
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
        // Without network the share is skipped but the dialog still closes; with network the share
        // starts and the dialog closes at once, not after the share finishes.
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

    /**
     * 分享给微信好友
     */
    private void shareToFriend() {
        // Captured before the permission request, so the image shows the view as it is at the
        // click. This uses this class's getBitmapByView, while shareToQQ and savePicture use the
        // ScreenShootUtils one.
        final Bitmap sharePicture = getBitmapByView(svShare);
        AndPermission.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The bitmap is written to the gallery first so its path can go to
                        // WXsharePic with the bitmap. The first argument is "he" plus the current
                        // time in ms, and false is where this differs from shareToMoment.
                        String picturePath = saveImageToGallery(sharePicture);
                        WXsharePic("he" + System.currentTimeMillis(), false,sharePicture,picturePath);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // On denial nothing is saved or shared; only a log line is written.
                        Log.e("Activity", "权限申请失败");
                    }
                }).start();
    }

    /**
     * 分享到朋友圈
     */
    private void shareToMoment() {
        final Bitmap sharePicture = getBitmapByView(svShare);
        AndPermission.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String picturePath = saveImageToGallery(sharePicture);
                        // Same path as shareToFriend except the flag passed is true.
                        WXsharePic("he" + System.currentTimeMillis(),true,sharePicture,picturePath);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Activity", "权限申请失败");
                    }
                }).start();
    }

    /**
     * 分享到QQ
     */
    private void shareToQQ() {
        final Bitmap sharePicture = ScreenShootUtils.getBitmapByView(svShare);
        AndPermission.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Unlike the WeChat shares, the bitmap goes straight to ShareUtils without
                        // first being saved to the gallery.
                        ShareUtils.sharePic(InformationPictureActivity.this, sharePicture, SHARE_MEDIA.QQ, null);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Activity", "权限申请失败");
                    }
                }).start();
    }

    /**
     * 保存图片
     */
    private void savePicture() {
        final Bitmap sharePicture = ScreenShootUtils.getBitmapByView(svShare);
        AndPermission.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The boolean from saveImageToGallery picks the success or the failure
                        // toast.
                        if (ScreenShootUtils.saveImageToGallery(InformationPictureActivity.this, sharePicture)) {
                            custromToast(getApplicationContext(), ResourceUtils.getString(getApplicationContext(), R.string.save), 1000);
                        } else {
                            custromToast(getApplicationContext(), ResourceUtils.getString(getApplicationContext(), R.string.no_save), 1000);
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Activity", "权限申请失败");
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so it can complete shares that return through
        // another activity, such as QQ.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据View获取图片
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // The height is the sum of the children's laid-out heights, so the bitmap spans the whole
        // content, not just the visible part; e.g. a 1080px wide view with one child 2400px tall
        // gives a 1080x2400 bitmap.
        int h = 0;
        Bitmap bitmap;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Children are painted white because RGB_565 has no alpha and transparent areas would
            // come out black; the white background stays on the views after capture.
            scrollView.getChildAt(i).setBackgroundResource(R.color.white);
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        // createBitmap above throws IllegalArgumentException when the width or summed height is 0,
        // e.g. before layout.
        final Canvas canvas = new Canvas(bitmap);
        // Renders the ScrollView and its children onto the canvas, which fills the bitmap returned
        // to the caller.
        scrollView.draw(canvas);
        return bitmap;
    }

}
