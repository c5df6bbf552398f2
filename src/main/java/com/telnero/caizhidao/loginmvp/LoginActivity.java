/*
 * Phone-number login screen: it checks the number and the SMS code on the client, then hands
 * requests to an ILoginPresenter, which answers through onLoginResult and checkVerificationCode.
 * Requesting a code starts a CountDownTimer that disables the request button and shows the seconds
 * left. The cooldown outlives the screen through the SPUtil key "logindatetime", which the timer
 * writes and onClick reads to choose how to start the next timer. When the screen opens it sends
 * one tracking event and ignores the outcome. A login result of "1" closes the screen, "3" opens
 * SettingPasswordActivity, and a failed login shows the returned message.
 */
package com.telnero.caizhidao.loginmvp;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.loginmvp.presenter.login.ILoginPresenter;
import com.telnero.caizhidao.loginmvp.presenter.login.LoginPresenterCompl;
import com.telnero.caizhidao.loginmvp.view.ILoginView;
import com.telnero.caizhidao.utils.GDataUtils;
import com.telnero.caizhidao.utils.InitUtils;
import com.telnero.caizhidao.utils.MessageContentObserver;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PermissionSetting;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *@描述        登录Activity
 */
public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    /**
     * The views are filled in by LoginActivity_ViewBinding from activity_login and set back to
     * null when it is unbound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.login_phone_number_edit)
    EditText loginPhoneNumberEdit;
    @BindView(R.id.verification_code_edit)
    EditText verificationCodeEdit;
    @BindView(R.id.login_get_verification_code_rl)
    RelativeLayout getVerificationCodeText;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.fast_registration_text)
    TextView fastRegistrationText;
    @BindView(R.id.shutdown_login_img)
    RelativeLayout shutdownLoginImg;
    @BindView(R.id.login_code_text)
    TextView loginCodeText;
    @BindView(R.id.rongbei_login)
    TextView rongbeiLogin;
    private CharSequence temp;
    private PermissionSetting mSetting;
    private MessageContentObserver mSMSBroadcastReceiver;
    private MessageContentObserver messageContentObserver;
    /**
     * Created in init; every click path that requests a code or logs in goes through it.
     */
    ILoginPresenter loginPresenter;
    /**
     * Created lazily. Null means no timer exists; stopTimerTask resets it to null, so the next
     * start builds a fresh timer with the new duration.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read by the timer on every tick: 0 makes each tick disable the request button and show the
     * countdown, while 1 leaves the button and label untouched.
     */
    int flag;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // The tracking event goes out before any view setup, so it is sent even if the user leaves
        // at once.
        loginPagerCensus();
        setTitleStyle(R.color.white, R.color.white);
        collapsingToolbar.setTitle("登录");
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#454E69"));
        collapsingToolbar.setCollapsedTitleTextColor(Color.parseColor("#454E69"));
        getVerificationCodeText.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        loginPresenter = new LoginPresenterCompl(this, this);
        shutdownLoginImg.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        fastRegistrationText.setOnClickListener(this);
        rongbeiLogin.setOnClickListener(this);
    }

    //埋点
    private void loginPagerCensus() {
        // The body is one "data" field holding a JSON array with one object, for example
        // [{"yb_1":"<millis>","yb_15":"1"}]. The key order inside the object can vary because a
        // HashMap is used.
        Map<String, String> map = new HashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> ss = new HashMap<>();
        ss.put("yb_1", System.currentTimeMillis() + "");
        ss.put("yb_15", "1");
        list.add(ss);
        map.put("data", new Gson().toJson(list));
        Observable<Object> observable = Api.getDefault().censusToServer(map);
        // Every callback is empty, so a failed send is silently dropped. The request is tied to
        // the DESTROY lifecycle event of lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onError(String errorMsg) {

            }
        }, "censusToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    protected void intData() {
        loginPhoneNumberEdit.setFocusable(true);
        changeButtonBg(loginBtn, verificationCodeEdit);
        // Tapping the phone field collapses the app bar.
        loginPhoneNumberEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appBar.setExpanded(false);
            }
        });
    }

    @Override
    public void onLoginResult(String result, Boolean isLogin, String msg) {
        if (isLogin) {
            // Only "1" and "3" are handled. Any other result with isLogin true does nothing, and
            // the screen stays open.
            switch (result) {
                case "1":
                    custromToast(this, "登录成功!", 1000);
                    finish();
                    break;
                case "3":
                    // Before SettingPasswordActivity opens, a tracking event with key yb_16 is
                    // pushed, and "tagLayout" tells that screen it came from login. This screen is
                    // not finished here.
                    List<Map<String, String>> list = new ArrayList<>();
                    Map<String, String> map = new HashMap<>();
                    map.put("yb_1", "" + System.currentTimeMillis());
                    map.put("yb_16", "1");
                    list.add(map);
                    GDataUtils.pushData(list, this);
                    Intent intent = new Intent(this, SettingPasswordActivity.class);
                    intent.putExtra("tagLayout", "login");
                    startActivity(intent);
                    break;
            }
        } else {
            custromToast(this, msg, 1000);
        }
    }

    //验证码回调
    @Override
    public void checkVerificationCode(boolean success, String msg) {
        // On failure the request button is re-enabled and the timer cancelled, so the user can ask
        // again at once. The stored "logindatetime" is left as it was.
        if (success) {
            custromToast(this, "验证码发送成功!", 1000);
        } else {
            custromToast(this, msg, 1000);
            loginCodeText.setText("获取验证码");
            getVerificationCodeText.setEnabled(true);
            stopTimerTask();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_get_verification_code_rl:
                // 判断网络可用
                if (NetworkUtils.isConnected()) {
                    // When InitUtils.isFastClick() reports a repeated tap, the whole request is
                    // dropped without any message.
                    if (InitUtils.isFastClick()) return;
                    // The emptiness and format checks use the trimmed number, but the presenter is
                    // given the raw text, spaces included.
                    if (TextUtils.isEmpty(loginPhoneNumberEdit.getText().toString().trim())) {
                        custromToast(LoginActivity.this, "手机号码不能为空!", 1000);
                    } else if (!PhoneRegex.isChinaPhoneLegal(loginPhoneNumberEdit.getText().toString().trim())) {
                        custromToast(LoginActivity.this, "手机号码格式不正确!", 1000);
                    } else {
                        // The stored value picks one of three cases: 0 means no cooldown has run
                        // yet, 60000 means the last cooldown finished, and anything else is the
                        // seconds left when the screen was left.
                        if (SPUtil.getLongValue(this, "logindatetime") == 0) {
                            // This is the first request: a full 60-second cooldown with a visible
                            // countdown, then the code is requested and focus moves to the code
                            // field.
                            startTimerTask(60 * 1000, 0);
                            loginPresenter.getVerificationCode(loginPhoneNumberEdit.getText().toString());
                            verificationCodeEdit.setFocusable(true);
                            verificationCodeEdit.requestFocus();
                            getVerificationCodeText.setEnabled(false);
                        } else if (SPUtil.getLongValue(this, "logindatetime") == 60 * 1000) {
                            // Any existing timer is discarded first; otherwise startTimerTask
                            // would reuse it and ignore the duration passed in. The value read
                            // back is 60000, so this is again a 60-second cooldown.
                            stopTimerTask();
                            startTimerTask(SPUtil.getLongValue(this, "logindatetime"), 0);
                            loginPresenter.getVerificationCode(loginPhoneNumberEdit.getText().toString());
                            verificationCodeEdit.setFocusable(true);
                            verificationCodeEdit.requestFocus();
                            getVerificationCodeText.setEnabled(false);
                        } else {
                            // An unfinished cooldown resumes here. For example, a stored 42
                            // becomes a 42000 ms timer with flag 1, so the label is not updated
                            // and no code is requested. If a timer already exists, it restarts
                            // with its old duration instead.
                            startTimerTask(SPUtil.getLongValue(this, "logindatetime") * 1000, 1);
                            custromToast(this, "操作太频繁，请1分钟后重新发送!", 2000);
                        }
                    }
                } else {
                    custromToast(this, "请先检查网络!", 1000);
                }
                break;
            case R.id.shutdown_login_img:
                finish();
                break;
            case R.id.login_btn:
                // 判断网络可用
                if (NetworkUtils.isConnected()) {
                    // Checks run in order (empty number, number format, empty code, code format),
                    // and the first failure shows a toast and stops. Unlike the code request, the
                    // format check here sees the untrimmed number.
                    String phone = loginPhoneNumberEdit.getText().toString();
                    String code = verificationCodeEdit.getText().toString();
                    if (TextUtils.isEmpty(phone.trim())) {
                        custromToast(this, "手机号码不能为空!", 1000);
                        return;
                    } else if (!PhoneRegex.isChinaPhoneLegal(phone)) {
                        custromToast(this, "手机号码格式不正确!", 1000);
                        return;
                    } else if (TextUtils.isEmpty(code)) {
                        custromToast(this, "验证码不能为空!", 1000);
                        return;
                    } else if (!PhoneRegex.isChinaCodeLegal(code)) {
                        custromToast(this, "验证码格式不正确!", 1000);
                        return;
                    } else {
                        // The fields are read again here rather than reusing phone and code, so
                        // the text sent is the same raw text that was validated.
                        loginPresenter.doLogin(loginPhoneNumberEdit.getText().toString(), verificationCodeEdit.getText().toString());
                    }
                } else {
                    custromToast(this, "请先检查网络!", 1000);
                }
                break;
            case R.id.fast_registration_text:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            // Switches to RongBeiLoginActivity and closes this screen, so back does not return
            // here.
            case R.id.rongbei_login:
                startActivity(new Intent(LoginActivity.this, RongBeiLoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Sets the shared flag, and only builds a timer when none exists. If one exists, it restarts
     * with the duration it was created with, and time is ignored.
     */
    private void startTimerTask(long time, final int flag) {
        this.flag = flag;
        if (countDownTimer == null) {
            // The timer ticks every 100 ms and shows whole seconds by integer division; for
            // example, 59950 ms remaining shows "重新发送(59)".
            countDownTimer = new CountDownTimer(time, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (LoginActivity.this.flag == 0) {
                        getVerificationCodeText.setEnabled(false);
                        loginCodeText.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    }

                    // While the activity is finishing, each tick overwrites "logindatetime" with
                    // the whole seconds left, which onClick later turns back into milliseconds.
                    if (isFinishing()) {
                        //保存离开时的时长
                        SPUtil.setLongValue(LoginActivity.this, "logindatetime", millisUntilFinished / 1000);
                    }
                }

                @Override
                public void onFinish() {
                    // Stores 60000, a millisecond value unlike the seconds saved on ticks.
                    // onClick's second case relies on this exact value to start a full new
                    // cooldown.
                    SPUtil.setLongValue(LoginActivity.this, "logindatetime", 60 * 1000);
                    getVerificationCodeText.setEnabled(true);
                    loginCodeText.setText("获取验证码");
                }
            };
        }
        countDownTimer.start();
    }

    private void stopTimerTask() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * A new PermissionSetting is stored in mSetting, then the given permissions are requested
     * through AndPermission. The result is only logged and does not change the screen.
     */
    private void permissionRequest(String... permissions) {
        mSetting = new PermissionSetting(this);
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.d("Main_Activity", "权限申请成功");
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

    @Override
    public void onDestroy() {
        // The timer is cancelled before super.onDestroy so that no tick or finish runs against
        // this destroyed screen's views.
        stopTimerTask();
        super.onDestroy();
    }
}
