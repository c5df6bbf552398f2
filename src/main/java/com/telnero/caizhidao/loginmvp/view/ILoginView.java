package com.telnero.caizhidao.loginmvp.view;

/**
 * 登录回调
 */
public interface ILoginView {

    /**
     * @param result 网络请求结果
     * @param userJson 用户信息json
     */
    void onLoginResult(String result, Boolean isSuccess, String userJson);

    /**
     * Reports the verification code check outcome and its accompanying text.
     */
    void checkVerificationCode(boolean success,String content);
}
