/*
 * Drives phone-and-code login for an ILoginView. Each public method builds a form map, sends it
 * through Api.getDefault() and HttpUtil.toSubscribe with a ProgressSubscriber, and turns the
 * result into a view callback. doLogin also saves the phone and code to SPUtil, and on a full
 * login it saves the user profile too. SettingPasswordPresenter later reads these values back.
 * onDestroy drops the view reference.
 */
package com.telnero.caizhidao.loginmvp.presenter.login;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.UserBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.loginmvp.view.ILoginView;
import com.telnero.caizhidao.utils.CustomToast;
import com.telnero.caizhidao.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterCompl implements ILoginPresenter {
    /**
     * Passed with ActivityLifeCycleEvent.DESTROY to both requests in this class; nothing here
     * emits on it, so any events must come from whoever holds this public field.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    ILoginView iLoginView;
    private Context context;
    private CustomToast toast;
    private String rsa_json;

    public LoginPresenterCompl(ILoginView iLoginView, Context context) {
        this.iLoginView = iLoginView;
        this.context = context;

    }

    @Override
    public void doLogin(String phone, String code) {
        // Stored before the request, so these keys hold the last attempted phone and code even
        // when login fails; SettingPasswordPresenter.doLogin sends them back as phone and code.
        SPUtil.setValue(context,"youyingphonenum",phone);
        SPUtil.setValue(context,"youyingcode",code);
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // udid carries this device's push registration ID from JPushInterface.
        map.put("udid", JPushInterface.getRegistrationID(context));
        Observable<HttpResult<UserBean>> observable = Api.getDefault().myLogin(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserBean>(context) {
            @Override
            protected void onSuccess(UserBean bean) {
                // The response code picks the outcome: "2001" stores the full profile, "2002"
                // stores only the register time, and anything else is a failure; the view gets
                // "1", "3" or "0" as the first argument.
                switch (bean.getCode()) {
                    case "2001":
                        // Thirteen profile fields go to SPUtil under the same keys that
                        // SettingPasswordPresenter writes after its own login or register.
                        SPUtil.setValue(context, "userUuid", bean.getData().getUuid());
                        SPUtil.setValue(context, "userUvid", bean.getData().uvid);
                        SPUtil.setValue(context, "isbigv", bean.getData().getIs_vip());
                        SPUtil.setValue(context, "nickname", bean.getData().getNickname());
                        SPUtil.setValue(context, "registeryear", bean.getData().getRegister_year());
                        SPUtil.setValue(context, "registerTime", bean.getData().getRegister_time());
                        SPUtil.setValue(context, "registerfrom", bean.getData().getRegister_from());
                        SPUtil.setValue(context, "userImage", bean.getData().getImage());
                        SPUtil.setValue(context, "userinvitationcode", bean.getData().getUse_code());
                        SPUtil.setValue(context, "userphone", bean.getData().getPhone());
                        SPUtil.setValue(context, "usersex", bean.getData().getSex());
                        SPUtil.setValue(context, "userage", bean.getData().getBirthday());
                        SPUtil.setValue(context, "usercity", bean.getData().getDistrict());
                        // Sets the push alias to the udid the server returned, with sequence
                        // number 1.
                        JPushInterface.setAlias(context, 1, bean.getData().getUdid());
                        iLoginView.onLoginResult("1", true,bean.getCode());
                        break;
                    case "2002":
                        // Only the register time is kept; SettingPasswordPresenter.doLogin later
                        // sends it as the date field.
                        SPUtil.setValue(context, "registerTime", bean.getData().getRegister_time());
                        iLoginView.onLoginResult("3", true,bean.getCode());
                        break;
                    default:
                        iLoginView.onLoginResult("0", false,bean.getMsg());
                        break;
                }
                // This runs after every branch, the default one included, so getData() may be
                // null here.
                LogUtil.d(String.valueOf(bean.getData()));
            }

            @Override
            protected void onError(String message) {
                // An error reports "1" with success false, so the view must read the flag, not
                // only the first argument, to tell it from a full login.
                iLoginView.onLoginResult("1", false,message);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "myLogin",
                ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void getVerificationCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        Observable<HttpResult<UserBean>> observable = Api.getDefault().myLoginCode(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserBean>(context) {
            @Override
            protected void onSuccess(UserBean bean) {
                // A null data payload means the code was sent; a non-null payload is treated as a
                // failure and its msg goes to the view.
                if (bean.getData() == null) {
                    iLoginView.checkVerificationCode(true, "");
                } else {
                    iLoginView.checkVerificationCode(false, bean.getMsg());
                }
            }

            @Override
            protected void onError(String message) {
                iLoginView.checkVerificationCode(false, message);
            }
            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "loginVerificationCode",
                ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void onDestroy() {
        // Drops the view reference so the presenter no longer holds it after the view is
        // destroyed.
        iLoginView = null;
    }

}
