/*
 * Password-step contract: finish login or registration with a confirmed password, then release the
 * view.
 */
package com.telnero.caizhidao.loginmvp.presenter.settingpassword;

public interface SettingPasswordInterface {

    void doLogin(String inputPassword,String confirmPassword,Boolean isSelect);
    void doRegister(String inputPassword,String confirmPassword,Boolean isSelect);
    void onDestroy();
}
