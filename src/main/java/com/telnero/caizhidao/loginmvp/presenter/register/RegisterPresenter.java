/*
 * Validates the phone registration form for a RegisterView and sends it to the server. When
 * NetworkUtils reports no connection, both methods do nothing. Otherwise they stop at the first
 * failed check and show a centered toast. next also saves the phone, code and invitation code to
 * SPUtil, where SettingPasswordPresenter.doRegister reads them back for the final register call.
 */
package com.telnero.caizhidao.loginmvp.presenter.register;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.UserBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.loginmvp.view.RegisterView;
import com.telnero.caizhidao.utils.CustomToast;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter implements RegisterInterface {
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private RegisterView registerView;
    private Context context;
    private CustomToast toast;
    private String rsa_json;

    public RegisterPresenter(RegisterView autoLoginView, Context context) {
        this.registerView = autoLoginView;
        this.context = context;
    }

    @Override
    public void getVerificationCode(String phone, String useCode) {
        // Offline, the method returns with no toast and no view callback.
        if (NetworkUtils.isConnected()) {
            // phone must be non-null, since trim is called on it; blank input such as "  " fails
            // here, while the format check below sees the untrimmed value.
            if (TextUtils.isEmpty(phone.trim())) {
                custromToast(context, "手机号码不能为空!", 1000);
                return;
            }
            if (!PhoneRegex.isChinaPhoneLegal(phone)) {
                custromToast(context, "手机号码格式不正确!", 1000);
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            // use_code carries the invitation code as given; nothing here checks it.
            map.put("use_code", useCode);
            Observable<HttpResult<UserBean>> observable = Api.getDefault().myRegisterCode(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserBean>(context) {
                @Override
                protected void onSuccess(UserBean bean) {
                    // A null data payload means success; a non-null payload is an error whose msg
                    // is toasted before the view is told through checkVerificationCode.
                    if (bean.getData() == null) {
                        custromToast(context, "验证码发送成功!", 1000);
                    } else {
                        custromToast(context, bean.getMsg(), 1000);
                        registerView.checkVerificationCode();
                    }
                }

                @Override
                protected void onError(String message) {
                    custromToast(context, message, 1000);
                    // Errors notify the view the same way as a rejected request.
                    registerView.checkVerificationCode();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, "myRegisterVerificationCode",
                    ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
        }
    }

    @Override
    public void next(String invitationCode, String phone, String code) {
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(phone.trim())) {
                custromToast(context, "手机号码不能为空!", 1000);
                return;
            }
            if (!PhoneRegex.isChinaPhoneLegal(phone)) {
                custromToast(context, "手机号码格式不正确!", 1000);
                return;
            }
            // The code checks run only after the phone passes, so a form where both are wrong
            // shows only the phone message.
            if (TextUtils.isEmpty(code)) {
                custromToast(context, "验证码不能为空!", 1000);
                return;
            }
            if (!PhoneRegex.isChinaCodeLegal(code)) {
                custromToast(context, "验证码格式不正确!", 1000);
                return;
            }
            // Saved before the request and kept even if it fails;
            // SettingPasswordPresenter.doRegister sends these three values as phone, code and
            // use_code.
            SPUtil.setValue(context, "userphonenum", phone);
            SPUtil.setValue(context, "usercode", code);
            SPUtil.setValue(context, "invitationcode", invitationCode);
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("code", code);
            map.put("use_code", invitationCode);
            Observable<HttpResult<UserBean>> observable = Api.getDefault().myRegisterFirst(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserBean>(context) {
                @Override
                protected void onSuccess(UserBean bean) {
                    // A null payload moves the view on through onLoginResult; anything else is a
                    // rejection shown as a toast.
                    if (bean.getData() == null) {
                        registerView.onLoginResult();
                    } else {
                        custromToast(context, bean.getMsg(), 1000);
                        registerView.checkVerificationCode();
                    }
                }

                @Override
                protected void onError(String message) {
                    // Unlike a rejected response, an error only shows a toast and makes no view
                    // callback.
                    custromToast(context, message, 2000);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, "next",
                    ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
        }
    }

    /**
     * Sets centered gravity on ToastUtil before each short toast, so every message here appears
     * mid-screen.
     */
    public void custromToast(Context context, String msg, Integer time) {
        ToastUtil.setGravity(Gravity.CENTER,0,0);
        ToastUtil.showShort(msg);
    }
}
