/*
 * Login presenter contract: log in, request a verification code, release the view.
 */
package com.telnero.caizhidao.loginmvp.presenter.login;

public interface ILoginPresenter {
    void doLogin(String phone, String code);
    void getVerificationCode(String phone);
    void onDestroy();
}
