/*
 * Declares two argument-less view callbacks: verification-code check and login result.
 */
package com.telnero.caizhidao.loginmvp.view;

public interface RegisterView {
    void checkVerificationCode();
    void onLoginResult();
}
