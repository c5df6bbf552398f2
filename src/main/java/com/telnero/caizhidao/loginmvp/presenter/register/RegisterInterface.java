/*
 * Register presenter contract: request a code, then submit phone, code and invitation.
 */
package com.telnero.caizhidao.loginmvp.presenter.register;

public interface RegisterInterface {

    void getVerificationCode(String phone, String useCode);

    void next(String invitationCode, String phone, String code);
}
