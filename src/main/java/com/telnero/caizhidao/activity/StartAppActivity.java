/*
 * Shows the launch screen and decides where the app goes next. It first sends the installed
 * version name, device type and model to the server and stores the reply's version, force-update
 * flag, file URL and update notes in preferences. A non-"0" status in the reply opens a blocking
 * maintenance dialog. Otherwise it fades in the welcome block, shows a date line and starts a
 * countdown that the handler drives one message per second. Either the countdown reaching zero or
 * a tap on the skip text calls goHome, which opens the next screen and finishes this one. A
 * network error still starts the countdown, so launch never stalls on the request.
 */
package com.telnero.caizhidao.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.CheckVersionBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.UpdateDialog;
import com.telnero.caizhidao.utils.APKVersionCodeUtils;
import com.telnero.caizhidao.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * APP启动界面
 */
public class StartAppActivity extends BaseActivity {

    @BindView(R.id.skip_text)
    TextView skipText;
    @BindView(R.id.guoqing_image)
    ImageView guoqingImage;
    @BindView(R.id.caizhidao_logo)
    LinearLayout caizhidaoLogo;
    @BindView(R.id.waiter_text)
    TextView waiterText;
    @BindView(R.id.waiter_time_text)
    TextView waiterTimeText;

    @BindView(R.id.dynamicll)
    LinearLayout dynamicll;

    /**
     * Seconds left on the countdown. It is static, so its value carries over between instances in
     * the same process, which is why both start paths set it back to 3 before posting the first
     * message.
     */
    private static int TIME = 3;
    private String serviceNum;//客服电话

    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleDateFormat1;
    /**
     * The first pattern gives the day key that the switch below compares against; the second gives
     * the long display date with year, month, day and weekday name.
     */
    private String TIMEFORMATFIRST = "yyyy-MM-dd";
    private String TIMEFORMATSECOND = "yyyy年 MM月dd日 EEEE";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Skips the view update once the activity is finishing, so a late message does not
                // touch views of a closing screen.
                if (!isFinishing()) {
                    skipText.setText(TIME + "跳过");
                }
                TIME--;
                if (TIME > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else if (!isFinishing()) {
                    goHome();
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Both the skip tap and the end of the countdown end up here, so any pending tick must be
     * dropped; otherwise a tap mid-countdown would be followed by a second launch of the next
     * screen.
     */
    private void goHome() {
        // 停止倒计时，避免再次跳转
        handler.removeMessages(1);
        // A false FIRST flag opens the intro screen and anything else opens the main screen;
        // logout in SystemSettingActivity writes true here, so after logout the main screen opens.
        if (!SPUtil.getBooleanFromKey(getApplicationContext(), "FIRST")) {
            startActivity(new Intent(this, FirstAppActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Sets the translucent status bar as a side effect before returning the layout id.
     */
    @Override
    protected int getLayoutResource() {
        //透明状态栏
        setTranslucentStatus();
        return R.layout.activity_start_app;
    }

    @Override
    protected void init() {
    }


    @SuppressLint("CheckResult")
    @Override
    protected void intData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("version", APKVersionCodeUtils.getVerName(this));//app当前版本号
        paramsMap.put("app_type", "1");//设备系统：1 android
        paramsMap.put("app_model", Build.MODEL);
        // Unlike the settings screen's check, this request also reports the device type ("1" for
        // Android) and the model.
        Observable<HttpResult<CheckVersionBean>> observable = Api.getDefault().myVersion(paramsMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CheckVersionBean>(this) {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onSuccess(final CheckVersionBean entity) {
                // The version data is written to preferences before the status is checked, so it
                // is stored even when the maintenance dialog follows.
                serviceNum = entity.service_num;
                String versionCode = entity.getVersion_code();
                SPUtil.setValue(StartAppActivity.this, "versionname", versionCode);
                SPUtil.setValue(StartAppActivity.this, "isforceupdate", entity.getForce_update());
                SPUtil.setValue(StartAppActivity.this, "fileurl", entity.getFile_url());
                SPUtil.setValue(StartAppActivity.this, "updateinfo", entity.getUpdate_info());
                // Any status other than "0" opens a dialog that neither back nor an outside touch
                // can close; the countdown is never started, so the only way on is the exit
                // button, which finishes this screen.
                if (!entity.getHttp_status().equals("0")) {
                    //系统正在升级
                    final UpdateDialog weihu = new UpdateDialog(StartAppActivity.this, "系统正在升级", entity.getUpdate_info(), "退出 ");
                    weihu.setCanceledOnTouchOutside(false);
                    weihu.setCancelable(false);
                    weihu.setDialogListener(new DialogListener() {
                        @Override
                        public void confirm(String s) {
                            weihu.dismiss();
                            finish();
                        }
                    });
                    weihu.show();
                } else {
                    // Fades the welcome block from 10% to full opacity over one second; fillAfter
                    // keeps it fully opaque when the animation ends.
                    AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    dynamicll.startAnimation(animation);
                    Date date = new Date(System.currentTimeMillis());
                    simpleDateFormat = new SimpleDateFormat(TIMEFORMATFIRST);
                    String firsttime = simpleDateFormat.format(date);
                    // On seven fixed day keys the holiday image replaces the logo and the animated
                    // block; on every other day the logo and block show and the image stays
                    // hidden.
                    switch (firsttime) {
                        case "2018-10-01":
                        case "2018-10-02":
                        case "2018-10-03":
                        case "2018-10-04":
                        case "2018-10-05":
                        case "2018-10-06":
                        case "2018-10-07":
                            dynamicll.setVisibility(View.GONE);
                            caizhidaoLogo.setVisibility(View.GONE);
                            guoqingImage.setVisibility(View.VISIBLE);
                            break;
                        default:
                            dynamicll.setVisibility(View.VISIBLE);
                            caizhidaoLogo.setVisibility(View.VISIBLE);
                            guoqingImage.setVisibility(View.GONE);
                            break;
                    }

                    simpleDateFormat1 = new SimpleDateFormat(TIMEFORMATSECOND);
                    waiterText.setText("陪伴在你身边");
                    waiterTimeText.setText(simpleDateFormat1.format(date));
                    DateUtils.getDate(simpleDateFormat.format(date));
                    SPUtil.getFormKey(StartAppActivity.this, "registerTime");

                    // 每次启动重新开始倒计时
                    TIME = 3;
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }
            }

            @Override
            protected void onError(String msg) {
                // Same start as the success path, so a failed request still leads to the next
                // screen after three ticks.
                TIME = 3;
                handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
            }
        }, "startNum", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }

    /**
     * 状态栏透明
     */
    @TargetApi(19)
    private void setTranslucentStatus() {
        // The translucent-status flag exists only from API 19 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Lets the user leave before the countdown ends; goHome cancels the pending tick.
     */
    @OnClick(R.id.skip_text)
    public void onViewClicked() {
        goHome();
    }
}
