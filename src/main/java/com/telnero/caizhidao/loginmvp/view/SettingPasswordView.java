/*
 * One view callback delivering a result message, success flag and user JSON.
 */
package com.telnero.caizhidao.loginmvp.view;

public interface SettingPasswordView {
    void onLoginResult(String result, Boolean isSuccess,String userJson);
}
