package com.telnero.caizhidao.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.ScreenShootUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's screens. onCreate shows getLayoutResource(), binds it with ButterKnife, then
 * runs init() and intData(). The lifecycle goes out on lifecycleSubject, where HttpUtil ends the
 * requests a screen started. Also holds the shared helpers: status bar style, toasts, EventBus,
 * touch listeners, the bottom share sheet and WeChat sharing.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** WeChat app id, the same literal the screens use. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** Longest side of the picture sent with a WeChat share, in px (WeChat takes up to 32 KB). */
    private static final int THUMB_SIZE = 150;

    /** Emits every lifecycle step of this screen. */
    protected final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    private final List<MyTouchListener> myTouchListeners = new ArrayList<>();
    private Dialog shareDialog;
    private IWXAPI wxApi;

    /**
     * Gets every touch of the screen before its views do (see registerMyTouchListener).
     */
    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    protected abstract int getLayoutResource();

    /** Sets up the views; runs before intData(). */
    protected abstract void init();

    /** Loads the data; runs after init(). */
    protected abstract void intData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        init();
        intData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Handles the share sheet's entries; subclasses that handle their own clicks call super first.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.base_share_friend) {
            onTvFriend();
        } else if (id == R.id.base_share_square) {
            onTvSquare();
        } else if (id == R.id.base_share_qq) {
            onTvQQ();
        } else if (id == R.id.base_share_save) {
            onTvSave();
        } else if (id == R.id.base_share_cancel) {
            shareDialog.dismiss();
        }
    }

    /**
     * Shows the bottom share sheet: WeChat friend, Moments, QQ and, when showSave, save picture.
     * A tap on an entry calls onTvFriend, onTvSquare, onTvQQ or onTvSave; those close the sheet.
     *
     * @return the sheet, for the subclass to dismiss
     */
    protected Dialog showDialog(boolean showSave) {
        if (shareDialog == null) {
            shareDialog = new Dialog(this, R.style.dialog_bottom_full);
            shareDialog.setCanceledOnTouchOutside(true);
            View sheet = View.inflate(this, R.layout.base_share_sheet, null);
            sheet.findViewById(R.id.base_share_friend).setOnClickListener(this);
            sheet.findViewById(R.id.base_share_square).setOnClickListener(this);
            sheet.findViewById(R.id.base_share_qq).setOnClickListener(this);
            sheet.findViewById(R.id.base_share_save).setOnClickListener(this);
            sheet.findViewById(R.id.base_share_cancel).setOnClickListener(this);
            shareDialog.setContentView(sheet);
            Window window = shareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        shareDialog.findViewById(R.id.base_share_save).setVisibility(showSave ? View.VISIBLE : View.GONE);
        shareDialog.show();
        return shareDialog;
    }

    /** Share sheet: "微信好友" was tapped. */
    protected void onTvFriend() {
    }

    /** Share sheet: "朋友圈" (WeChat Moments) was tapped. */
    protected void onTvSquare() {
    }

    /** Share sheet: "QQ" was tapped. */
    protected void onTvQQ() {
    }

    /** Share sheet: "保存图片" was tapped. */
    protected void onTvSave() {
    }

    /**
     * Shares a link card to WeChat, with the picture at imageUrl as its thumbnail (none when it
     * can't be loaded).
     *
     * @param toTimeline true for Moments, false for a chat
     */
    protected void WXShare(final boolean toTimeline, final String title, final String description,
                           String imageUrl, final String url) {
        Glide.with(this).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                sendWebpage(toTimeline, title, description, url, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                sendWebpage(toTimeline, title, description, url, null);
            }
        });
    }

    private void sendWebpage(boolean toTimeline, String title, String description, String url, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumbOf(thumb));
        }
        sendToWeChat("webpage" + System.currentTimeMillis(), toTimeline, msg);
    }

    /**
     * Shares a picture to WeChat.
     *
     * @param transaction tag of the request
     * @param toTimeline  true for Moments, false for a chat
     * @param imagePath   the picture saved as a file, or null to send the bitmap itself
     */
    protected void WXsharePic(String transaction, boolean toTimeline, Bitmap bitmap, String imagePath) {
        WXImageObject image;
        if (imagePath == null) {
            image = new WXImageObject(bitmap);
        } else {
            image = new WXImageObject();
            image.setImagePath(imagePath);
        }
        WXMediaMessage msg = new WXMediaMessage(image);
        msg.setThumbImage(thumbOf(bitmap));
        sendToWeChat(transaction, toTimeline, msg);
    }

    private void sendToWeChat(String transaction, boolean toTimeline, WXMediaMessage msg) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /** The bitmap scaled so that its longer side is THUMB_SIZE. */
    private static Bitmap thumbOf(Bitmap bitmap) {
        float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Saves the bitmap as a JPEG in the pictures folder and the gallery.
     *
     * @return the file's path, or null when it could not be written
     */
    protected String saveImageToGallery(Bitmap bitmap) {
        return ScreenShootUtils.saveImage(this, bitmap);
    }

    /**
     * A toast in the middle of the screen.
     *
     * @param time how long it shows, in ms: up to 2000 is short, more is long
     */
    public void custromToast(Context context, String msg, int time) {
        showCenterToast(context, msg, time);
    }

    static void showCenterToast(Context context, String msg, int time) {
        Toast toast = Toast.makeText(context, msg, time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Colours the status bar.
     *
     * @param titleColorRes     colour of the title bar under it; on a light one the status icons
     *                          turn dark
     * @param statusBarColorRes colour of the status bar
     */
    protected void setTitleStyle(int titleColorRes, int statusBarColorRes) {
        applyTitleStyle(this, titleColorRes, statusBarColorRes);
    }

    static void applyTitleStyle(Activity activity, int titleColorRes, int statusBarColorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (ColorUtils.calculateLuminance(ContextCompat.getColor(activity, titleColorRes)) > 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Lays the screen out under a transparent status bar.
     */
    protected void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Keeps the button disabled, with a grey background, while the field is empty.
     */
    protected void changeButtonBg(final Button button, EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonEnabled(button, s.length() > 0);
            }
        });
        setButtonEnabled(button, editText.length() > 0);
    }

    private static void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        button.setBackgroundResource(enabled ? R.drawable.base_button_enabled : R.drawable.base_button_disabled);
    }

    /** Registers the subscriber with EventBus unless it already is. */
    protected void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    protected void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
