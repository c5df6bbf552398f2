/*
 * A login screen for an existing account that takes a phone number and a password. init() styles
 * the collapsing toolbar and sends one analytics event through Api.censusToServer. intData()
 * collapses the app bar when the phone field is tapped and toggles whether the password is shown.
 * onViewClicked() checks the input, posts it to Api.rongbeiLogin, and on a "2001" reply saves the
 * returned profile through SPUtil and closes. Both requests pass through HttpUtil.toSubscribe with
 * ActivityLifeCycleEvent.DESTROY and the inherited lifecycleSubject.
 */
package com.telnero.caizhidao.loginmvp;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.UserBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.utils.InitUtils;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 融贝账号登录
 */
public class RongBeiLoginActivity extends BaseActivity {
    /**
     * RongBeiLoginActivity_ViewBinding fills these view fields from the layout and sets them back
     * to null in unbind(), so they are only usable between those two calls.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rongbei_login_phone_edit)
    EditText rongbeiLoginPhoneEdit;
    @BindView(R.id.rongbei_password_edit)
    EditText rongbeiPasswordEdit;
    @BindView(R.id.eye_password_image)
    CheckBox eyePasswordImage;
    @BindView(R.id.rongbei_login_btn)
    Button rongbeiLoginBtn;
    @BindView(R.id.shutdown_login_img)
    RelativeLayout shutdownLoginImg;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_rong_bei_login;
    }

    /**
     * Sets the toolbar title to the same dark colour whether expanded or collapsed, centred when
     * collapsed, and sends the analytics event once for each init() call.
     */
    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        MeltShellfishLoginCensus();
        toolbarLayout.setTitle("融贝账号登录");
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.parseColor("#454E69"));
        toolbarLayout.setCollapsedTitleTextColor(Color.parseColor("#454E69"));
    }

    /**
     * 点击融贝账号登录事件统计
     */
    private void MeltShellfishLoginCensus() {
        // 封装参数，将本次行为的时间戳加入并上传给服务器
        Map<String, String> map = new HashMap<>();
        // The body is a list of two event maps. Each map holds a timestamp key and a second key
        // with the value "1". Gson turns the list into a JSON array of two objects.
        List<Map<String, String>> eventCountList = new ArrayList<>();
        Map<String, String> yb = new HashMap<>();
        Map<String, String> gd = new HashMap<>();
        // One timestamp is read and shared, so both events carry the same millisecond value.
        long currentTime = System.currentTimeMillis();
        yb.put("yb_1", String.valueOf(currentTime));
        yb.put("yb_19", "1");
        gd.put("gd_1", String.valueOf(currentTime));
        gd.put("gd_45", "1");
        eventCountList.add(yb);
        eventCountList.add(gd);
        String jsonStringMap = new Gson().toJson(eventCountList);
        // The whole JSON array goes to the server as a single string under the "data" parameter.
        map.put("data", jsonStringMap);
        Observable<Object> observable = Api.getDefault().censusToServer(map);
        // The callbacks are empty, so the result and any error of this request are ignored and the
        // screen goes on either way.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onError(String e) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "censusToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    protected void intData() {
        changeButtonBg(rongbeiLoginBtn, rongbeiPasswordEdit);
        rongbeiLoginPhoneEdit.setFocusable(true);
        // Tapping the phone field collapses the app bar, leaving more of the form on screen.
        rongbeiLoginPhoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appBar.setExpanded(false);
            }
        });
        // 切换密码可见性
        eyePasswordImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text. Unchecked masks it. Both keep
                // TYPE_CLASS_TEXT, so only the variation flag changes.
                if (isChecked) {
                    rongbeiPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    rongbeiPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                CharSequence pwd = rongbeiPasswordEdit.getText();
                //将光标移动至输入框末尾
                if (pwd instanceof Spannable) {
                    Spannable spanText = (Spannable) pwd;
                    Selection.setSelection(spanText, pwd.length());
                }
            }
        });
    }

    /**
     * Shared handler for the login button and the close area. The binding class routes both
     * through a debouncing listener.
     */
    @OnClick({R.id.rongbei_login_btn, R.id.shutdown_login_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rongbei_login_btn:                        // 登录
                // When NetworkUtils reports no connection, the click falls through to break and
                // nothing is shown.
                if (NetworkUtils.isConnected()) {
                    String phone = rongbeiLoginPhoneEdit.getText().toString().trim();
                    String passWord = rongbeiPasswordEdit.getText().toString().trim();
                    // The text is read first. If InitUtils.isFastClick() returns true, the tap is
                    // dropped before any check or request runs.
                    if (InitUtils.isFastClick()) {
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        custromToast(this, "手机号码不能为空!", 1000);
                        return;
                    }
                    // The empty check runs first, so a blank number gets its own message instead
                    // of the format message. The password is sent as typed and trimmed, with no
                    // check here.
                    if (!PhoneRegex.isChinaPhoneLegal(phone)) {
                        custromToast(this, "手机号码格式不正确!", 1000);
                        return;
                    }
                    // 进入登录请求做判断
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("password", passWord);
                    map.put("udid", JPushInterface.getRegistrationID(this));
                    Observable<HttpResult<UserBean>> observable = Api.getDefault().rongbeiLogin(map);
                    HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserBean>(this) {
                        @Override
                        protected void onSuccess(UserBean userBean) {
                            // Only the string code "2001" counts as a successful login. Any other
                            // code shows the server's getMsg() text and the screen stays open.
                            if (userBean.getCode().equals("2001")) {                                  // 保存用户基础信息
                                // Each profile field is stored under its own SPUtil key, so code
                                // that reads these values must use the same key names. uvid is
                                // read as a field, the others through getters.
                                SPUtil.setValue(RongBeiLoginActivity.this, "userUuid", userBean.getData().getUuid());
                                SPUtil.setValue(RongBeiLoginActivity.this, "userUvid", userBean.getData().uvid);
                                SPUtil.setValue(RongBeiLoginActivity.this, "isbigv", userBean.getData().getIs_vip());
                                SPUtil.setValue(RongBeiLoginActivity.this, "nickname", userBean.getData().getNickname());
                                SPUtil.setValue(RongBeiLoginActivity.this, "registeryear", userBean.getData().getRegister_year());
                                SPUtil.setValue(RongBeiLoginActivity.this, "registerTime", userBean.getData().getRegister_time());
                                SPUtil.setValue(RongBeiLoginActivity.this, "registerfrom", userBean.getData().getRegister_from());
                                SPUtil.setValue(RongBeiLoginActivity.this, "userImage", userBean.getData().getImage());
                                SPUtil.setValue(RongBeiLoginActivity.this, "userinvitationcode", userBean.getData().getUse_code());
                                SPUtil.setValue(RongBeiLoginActivity.this, "userphone", userBean.getData().getPhone());
                                SPUtil.setValue(RongBeiLoginActivity.this, "usersex", userBean.getData().getSex());
                                SPUtil.setValue(RongBeiLoginActivity.this, "userage", userBean.getData().getBirthday());
                                SPUtil.setValue(RongBeiLoginActivity.this, "usercity", userBean.getData().getDistrict());
                                // The toast is shown, then finish() returns to the previous
                                // screen.
                                RongBeiLoginActivity.this.custromToast(RongBeiLoginActivity.this, "登录成功", 2000);
                                RongBeiLoginActivity.this.finish();
                            } else {
                                RongBeiLoginActivity.this.custromToast(RongBeiLoginActivity.this, userBean.getMsg(), 2000);
                            }
                        }

                        @Override
                        protected void onError(String e) {
                            RongBeiLoginActivity.this.custromToast(RongBeiLoginActivity.this, e, 2000);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    }, "rongbeiLogin", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
                }
                break;
            // The close area ends the activity without a request.
            case R.id.shutdown_login_img:                       // 返回
                finish();
                break;
        }
    }
}
