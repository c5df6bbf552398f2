/*
 * Finishes the two-step flows started by LoginPresenterCompl and RegisterPresenter. After the user
 * picks and confirms a password, doLogin and doRegister validate it and send it along with values
 * those presenters left in SPUtil. doLogin reads youyingphonenum, youyingcode and registerTime,
 * and doRegister reads userphonenum, usercode and invitationcode, so each needs its earlier step
 * to have run first. On success both store the same thirteen profile keys as a full login, set the
 * push alias and notify the SettingPasswordView.
 */
package com.telnero.caizhidao.loginmvp.presenter.settingpassword;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.UserBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.loginmvp.view.SettingPasswordView;
import com.telnero.caizhidao.utils.CustomToast;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.LogUtil;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class SettingPasswordPresenter implements SettingPasswordInterface {
    /**
     * Passed with ActivityLifeCycleEvent.DESTROY to both requests; nothing in this class emits on
     * it.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private SettingPasswordView  settingPasswordView;
    private Context context;
    private CustomToast toast;
    private String rsa_json;

    public SettingPasswordPresenter(SettingPasswordView settingPasswordView, Context context) {
        this.settingPasswordView = settingPasswordView;
        this.context = context;
    }

    @Override
    public void doLogin(String inputPassword,String confirmPassword,Boolean isSelect) {
        // With no connection the method returns silently, before any check or toast.
        if(NetworkUtils.isConnected()){
            // Both passwords and isSelect must be non-null: trim and the Boolean unboxing below
            // would throw otherwise.
            if(TextUtils.isEmpty(inputPassword.trim())){
                custromToast(context,"密码不能为空!",1000);
                return;
            }
            if(TextUtils.isEmpty(confirmPassword.trim())){
                custromToast(context,"密码不能为空!",1000);
                return;
            }
            // Besides the PhoneRegex check, the length must be 6 to 16 inclusive: "abc12" (5)
            // fails, a 16-character password passes, and 17 fails.
            if (!PhoneRegex.isChinaPasswordLegal(inputPassword) || inputPassword.length()<6 || inputPassword.length()>16) {
                custromToast(context,"密码格式不正确!",1000);
                return;
            }
            if (!PhoneRegex.isChinaPasswordLegal(confirmPassword) || confirmPassword.length()<6 || confirmPassword.length()>16) {
                custromToast(context,"密码格式不正确!",1000);
                return;
            }
            // Equality is tested only after both strings pass the format checks, so a mismatch
            // between two badly formed passwords is reported as a format error.
            if (!inputPassword.equals(confirmPassword)) {
                custromToast(context,"两次输入密码不一致!",1000);
                return;
            }
            // The agreement box is checked last, so its toast shows only when the passwords are
            // already valid.
            if (!isSelect) {
                custromToast(context,"请先同意用户协议",1000);
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Phone and code come from the keys LoginPresenterCompl.doLogin saved; date is the
            // register time its "2002" branch stored.
            map.put("phone", SPUtil.getFormKey(context, "youyingphonenum"));
            map.put("code",SPUtil.getFormKey(context, "youyingcode") );
            // confirmPassword is sent; it equals inputPassword at this point.
            map.put("password", confirmPassword);
            map.put("date", SPUtil.getFormKey(context, "registerTime"));
            // udid is this device's push registration ID, as in the first login request.
            map.put("udid", JPushInterface.getRegistrationID(context));
            Observable<HttpResult<UserBean>> observable = Api.getDefault().youYingLogin(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserBean>(context) {
                @Override
                protected void onSuccess(UserBean t) {
                    // Unlike LoginPresenterCompl, this handler does not branch on the response
                    // code: every success is treated as a logged-in user and getData() is
                    // dereferenced at once.
                    LogUtil.d(t.getData().toString());
                    // Same thirteen keys as the "2001" branch of LoginPresenterCompl.doLogin.
                    SPUtil.setValue(context,"userUuid",t.getData().getUuid());
                    SPUtil.setValue(context,"userUvid",t.getData().uvid);
                    SPUtil.setValue(context,"isbigv",t.getData().getIs_vip());
                    SPUtil.setValue(context,"nickname",t.getData().getNickname());
                    SPUtil.setValue(context,"registeryear",t.getData().getRegister_year());
                    SPUtil.setValue(context, "userImage",t.getData().getImage());
                    SPUtil.setValue(context, "userinvitationcode", t.getData().getUse_code());
                    SPUtil.setValue(context,"userphone",t.getData().getPhone());
                    SPUtil.setValue(context, "registerTime", t.getData().getRegister_time());
                    SPUtil.setValue(context, "registerfrom", t.getData().getRegister_from());
                    SPUtil.setValue(context, "usersex", t.getData().getSex());
                    SPUtil.setValue(context, "userage", t.getData().getBirthday());
                    SPUtil.setValue(context, "usercity", t.getData().getDistrict());
                    JPushInterface.setAlias(context, 1,t.getData().getUdid());
                    // The first argument is empty here; the response code goes in the third.
                    settingPasswordView.onLoginResult("",true,t.getCode());
                    custromToast(context,"登录成功",1000);

                }
                @Override
                protected void onError(String message) {
                    // Errors go to DeafultToast only; the view gets no callback.
                    DeafultToast.show(message);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, "settingpassword",ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
        }
    }

    @Override
    public void doRegister(String inputPassword, String confirmPassword, Boolean isSelect) {
        // Validation matches doLogin step by step; only the stored keys read and the endpoint
        // differ.
        if(NetworkUtils.isConnected()){
            if(TextUtils.isEmpty(inputPassword.trim())){
                custromToast(context,"密码不能为空!",1000);
                return;
            }
            if(TextUtils.isEmpty(confirmPassword.trim())){
                custromToast(context,"密码不能为空!",1000);
                return;
            }
            if (!PhoneRegex.isChinaPasswordLegal(inputPassword) || inputPassword.length()<6 || inputPassword.length()>16) {
                custromToast(context,"密码格式不正确!",1000);
                return;
            }
            if (!PhoneRegex.isChinaPasswordLegal(confirmPassword) || confirmPassword.length()<6 || confirmPassword.length()>16) {
                custromToast(context,"密码格式不正确!",1000);
                return;
            }
            if (!inputPassword.equals(confirmPassword)) {
                custromToast(context,"两次输入密码不一致!",1000);
                return;
            }
            if (!isSelect) {
                custromToast(context,"请先同意用户协议!",1000);
                return;
            }
            Map<String, String> map = new HashMap<>();
            // These three values are the ones RegisterPresenter.next saved; they are read back
            // from SPUtil, not passed in.
            map.put("phone",  SPUtil.getFormKey(context, "userphonenum"));
            map.put("code", SPUtil.getFormKey(context, "usercode"));
            map.put("password", confirmPassword);
            map.put("use_code", SPUtil.getFormKey(context, "invitationcode"));
            map.put("udid", JPushInterface.getRegistrationID(context));

            Observable<HttpResult<UserBean>> observable = Api.getDefault().myRegister(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserBean>(context) {
                @Override
                protected void onSuccess(UserBean t) {
                    // As in doLogin, success always writes the profile, so the payload must be
                    // present.
                    LogUtil.d(t.getData().toString());
                    SPUtil.setValue(context,"userUuid",t.getData().getUuid());
                    SPUtil.setValue(context,"userUvid",t.getData().uvid);
                    SPUtil.setValue(context,"isbigv",t.getData().getIs_vip());
                    SPUtil.setValue(context,"nickname",t.getData().getNickname());
                    SPUtil.setValue(context,"registeryear",t.getData().getRegister_year());
                    SPUtil.setValue(context,"userImage",t.getData().getImage());
                    SPUtil.setValue(context, "registerTime", t.getData().getRegister_time());
                    SPUtil.setValue(context,"userphone",t.getData().getPhone());
                    SPUtil.setValue(context, "userinvitationcode", t.getData().getUse_code());
                    SPUtil.setValue(context, "registerfrom", t.getData().getRegister_from());
                    SPUtil.setValue(context, "usersex", t.getData().getSex());
                    SPUtil.setValue(context, "userage", t.getData().getBirthday());
                    SPUtil.setValue(context, "usercity", t.getData().getDistrict());
                    JPushInterface.setAlias(context, 1,t.getData().getUdid());
                    settingPasswordView.onLoginResult("",true,t.getCode());
                    custromToast(context,"注册成功",1000);
                }
                @Override
                protected void onError(String message) {
                    DeafultToast.show(message);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, "doRegister",ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the view reference when the view is destroyed.
        settingPasswordView = null;
    }

    /**
     * Centers the toast through ToastUtil before each short message.
     */
    public void custromToast(Context context,String msg,Integer time){
        ToastUtil.setGravity(Gravity.CENTER,0,0);
        ToastUtil.showShort(msg);
    }
}
