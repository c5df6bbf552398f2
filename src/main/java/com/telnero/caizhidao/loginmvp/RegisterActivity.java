/*
 * Drives a registration screen that collects a phone number, an invite code and a verification
 * code. It sends verification-code requests and the final "next" step to a RegisterPresenter,
 * which reports back through onLoginResult and checkVerificationCode. A CountDownTimer throttles
 * resending the code. While the activity is finishing, the timer stores its remaining seconds
 * under "registerdatetime", and onFinish stores 60000 there; the click handler reads this value
 * back to choose between a fresh countdown and a resumed silent one. Some screens and taps also
 * post statistics records through censusToServer, and the outcome of that call is ignored.
 */
package com.telnero.caizhidao.loginmvp;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.loginmvp.presenter.register.RegisterPresenter;
import com.telnero.caizhidao.loginmvp.view.RegisterView;
import com.telnero.caizhidao.utils.GDataUtils;
import com.telnero.caizhidao.utils.InitUtils;
import com.telnero.caizhidao.utils.PhoneRegex;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements RegisterView {

    public static final String CODE = "registerCode";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.register_phone_number_edit)
    EditText registerPhoneNumberEdit;
    @BindView(R.id.register_verification_code_edit)
    EditText registerVerificationCodeEdit;
    /**
     * Clickable container for requesting a code, despite the field name. The timer and
     * checkVerificationCode enable and disable it to block resends while a countdown runs.
     */
    @BindView(R.id.register_get_verification_code_rl)
    RelativeLayout registerGetVerificationCodeText;
    @BindView(R.id.register_invite_code_edit)
    EditText registerInviteCodeEdit;
    @BindView(R.id.register_question_mark_img)
    ImageView registerQuestionMarkImg;
    @BindView(R.id.register_next_btn)
    Button registerNextBtn;
    @BindView(R.id.register_login_text)
    TextView registerLoginText;
    @BindView(R.id.register_shutdown_img)
    RelativeLayout registerShutdownImg;
    @BindView(R.id.register_normal)
    LinearLayout registerNormal;
    @BindView(R.id.add_wechat_text)
    TextView addWechatText;
    @BindView(R.id.know_btn)
    Button knowBtn;
    @BindView(R.id.get_verification_code_rl)
    RelativeLayout getVerificationCodeRl;
    /**
     * Label inside the request container. It shows "获取验证码", or "重新发送(n)" during a visible
     * countdown.
     */
    @BindView(R.id.register_code_text)
    TextView registerCodeText;
    private RegisterPresenter registerPresenter;
    /**
     * Null whenever no countdown is running; startTimerTask and stopTimerTask keep it that way.
     */
    private CountDownTimer countDownTimer;
    private Intent mCodeTimerServiceIntent;
    /**
     * Holds the tag passed to the latest startTimerTask call: 0 for a visible countdown, 1 for a
     * silent one.
     */
    int flag;

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);//设置titl字体颜色和状态栏底色
        registerPagerCensus();//注册页面进入统计
        collapsingToolbar.setTitle("注册");
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#454E69"));
        collapsingToolbar.setCollapsedTitleTextColor(Color.parseColor("#454E69"));
        // Receives every verification-code request and the "next" submission from onViewClicked.
        registerPresenter = new RegisterPresenter(this, this);
    }

    /**
     * 注册页面进入统计
     */
    private void registerPagerCensus() {
        // Builds a payload such as data=[{"yb_1":"1700000000000","yb_17":"1"}]: a JSON array
        // holding one record, wrapped under the single form key "data".
        Map<String, String> maps = new HashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map1 = new HashMap<>();
        map1.put("yb_1", String.valueOf(System.currentTimeMillis()));
        map1.put("yb_17", "1");
        list.add(map1);
        String infoData = new Gson().toJson(list);
        maps.put("data", infoData);
        Observable<Object> observable = Api.getDefault().censusToServer(maps);
        // The subscription is tied to the DESTROY lifecycle event through lifecycleSubject.
        // Because all three callbacks are empty, a failed statistics post has no effect on the
        // screen.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onError(String message) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onSuccess(Object o) {
            }
        }, "censusToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    protected void intData() {
        changeButtonBg(registerNextBtn, registerVerificationCodeEdit);
        registerPhoneNumberEdit.setFocusable(true);
        registerPhoneNumberEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the phone field collapses the app bar, which frees vertical space for
                // the form.
                appBar.setExpanded(false);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.register_shutdown_img, R.id.register_question_mark_img, R.id.register_get_verification_code_rl
            , R.id.register_login_text, R.id.register_next_btn, R.id.know_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_shutdown_img:
                finish();
                break;
            case R.id.know_btn:
                registerNormal.setVisibility(View.VISIBLE);
                getVerificationCodeRl.setVisibility(View.GONE);

                break;
            case R.id.register_question_mark_img:
                registerNormal.setVisibility(View.GONE);
                // An alpha of 60 out of 255 leaves the overlay background about 24% opaque, so the
                // form beneath shows through.
                getVerificationCodeRl.getBackground().setAlpha(60);//0~255透明度值
                getVerificationCodeRl.setVisibility(View.VISIBLE);

                break;
            case R.id.register_get_verification_code_rl:
                // Checks run in order: empty number, then number format, then the fast-click
                // guard. Only input that passes all three reaches the timer logic.
                if (TextUtils.isEmpty(registerPhoneNumberEdit.getText().toString().trim())) {
                    custromToast(this, "手机号码不能为空!", 1000);
                } else if (!PhoneRegex.isChinaPhoneLegal(registerPhoneNumberEdit.getText().toString().trim())) {
                    custromToast(this, "手机号码格式不正确!", 1000);
                } else {
                    if (InitUtils.isFastClick()) { //防止重复点击
                        return;
                    }
                    // Three cases for the stored value. 0 means no earlier countdown. 60000 is the
                    // marker written by onFinish. Both start a fresh 60 s visible countdown and
                    // request a code. Any other value is remaining seconds saved by a countdown
                    // interrupted while finishing.
                    if (SPUtil.getLongValue(this, "registerdatetime") == 0) {
                        startTimerTask(60000, 0);
                        registerPresenter.getVerificationCode(registerPhoneNumberEdit.getText().toString().trim()
                                , registerInviteCodeEdit.getText().toString().trim());
                        registerVerificationCodeEdit.setFocusable(true);
                        registerVerificationCodeEdit.requestFocus();
                        // Disabled at once, so a second tap cannot send another request before the
                        // first onTick runs.
                        registerGetVerificationCodeText.setEnabled(false);
                    } else if (SPUtil.getLongValue(this, "registerdatetime") == 60000) {
                        startTimerTask(SPUtil.getLongValue(this, "registerdatetime"), 0);
                        registerPresenter.getVerificationCode(registerPhoneNumberEdit.getText().toString().trim()
                                , registerInviteCodeEdit.getText().toString().trim());
                        registerVerificationCodeEdit.setFocusable(true);
                        registerVerificationCodeEdit.requestFocus();
                        registerGetVerificationCodeText.setEnabled(false);

                    } else {
                        // Resumes the interrupted wait without sending a request. For example, a
                        // stored 42 becomes a 42000 ms timer. Tag 1 leaves the label and button
                        // untouched, so only onFinish re-enables them.
                        startTimerTask(SPUtil.getLongValue(this, "registerdatetime") * 1000, 1);
                        custromToast(RegisterActivity.this, "操作太频繁，请1分钟后重新发送!", 2000);
                    }
                }
                break;
            case R.id.register_login_text:
                widgetTouchCensus(false);//点击登录按钮
                // Finishing after the start means Back from the login screen does not return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.register_next_btn:
                widgetTouchCensus(true);//点击下一步按钮

                // Arguments go in the order invite code, phone, verification code. This differs
                // from getVerificationCode, which takes phone first.
                registerPresenter.next(registerInviteCodeEdit.getText().toString().trim()
                        , registerPhoneNumberEdit.getText().toString().trim()
                        , registerVerificationCodeEdit.getText().toString().trim());
                break;
        }

    }

    /**
     * @param status true为点击下一步按钮，false为点击登录按钮
     */
    private void widgetTouchCensus(boolean status) {
        Map<String, String> maps = new HashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("gd_1", String.valueOf(System.currentTimeMillis()));
        if (status) {
            map.put("gd_48", "1");
        } else {
            map.put("gd_49", "1");
        }
        list.add(map);
        String infoData = new Gson().toJson(list);
        maps.put("data", infoData);
        Observable<Object> observable = Api.getDefault().censusToServer(maps);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onError(String message) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onSuccess(Object o) {
            }
        }, "censusToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }


    /**
     * Called by the presenter after registration succeeds. It records the success, then opens the
     * password-setting screen with tagLayout "注册". This activity is not finished, so it stays on
     * the back stack.
     */
    @Override
    public void onLoginResult() {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("yb_1", "" + System.currentTimeMillis());
        map.put("yb_18", "1");//注册成功
        list.add(map);
        GDataUtils.pushData(list, RegisterActivity.this);
        Intent intent = new Intent(this, SettingPasswordActivity.class);//开户注册成功进入，设置密码界面
        intent.putExtra("tagLayout", "注册");
        startActivity(intent);
    }

    /**
     * Called by the presenter to end the countdown early and allow a new request. Cancelling does
     * not run onFinish, so "registerdatetime" keeps whatever value it had.
     */
    @Override
    public void checkVerificationCode() {
        registerCodeText.setText("获取验证码");
        registerGetVerificationCodeText.setEnabled(true);
        stopTimerTask();
    }


    /**
     * l is the duration in milliseconds, and ticks come every 100 ms. With l = 60000, the first
     * tick sees about 59900 ms and shows "重新发送(59)". Integer division repeats each number for
     * about ten ticks.
     */
    private void startTimerTask(long l, int tag) {
        flag = tag;
        // Any existing timer is cancelled and cleared first so that the new duration and tag
        // take effect.
        stopTimerTask();
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(l, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tag == 0) {
                        registerGetVerificationCodeText.setEnabled(false);
                        registerCodeText.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    }
                    // The remaining time is saved only while the activity is finishing, in whole
                    // seconds. For example, 37850 ms is stored as 37, and the next code request
                    // reads it back.
                    if (isFinishing()) {
                        SPUtil.setLongValue(RegisterActivity.this, "registerdatetime", millisUntilFinished / 1000);
                    }
                }

                @Override
                public void onFinish() {
                    // Writes the 60000 marker that onViewClicked treats as "no wait pending".
                    SPUtil.setLongValue(RegisterActivity.this, "registerdatetime", 60000);
                    registerGetVerificationCodeText.setEnabled(true);
                    registerCodeText.setText("获取验证码");
                }
            };
        }
        countDownTimer.start();
    }


    /**
     * cancel() stops ticks without calling onFinish. Nulling the field lets startTimerTask build a
     * new timer with a new duration.
     */
    private void stopTimerTask() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 设置EditText是否可以编辑
     *
     * @param editText edittext
     * @param enable   是否可编辑
     */
    private void setEditTextEnable(EditText editText, Boolean enable) {
        // TYPE_NULL also keeps the soft keyboard from opening when editing is disabled.
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }


    @Override
    public void onDestroy() {
        // Cancelling before the superclass teardown stops any later onTick or onFinish from
        // touching the views.
        stopTimerTask();
        super.onDestroy();

    }


}
