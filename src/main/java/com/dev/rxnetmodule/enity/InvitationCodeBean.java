/*
 * Holds invitation code data: how many codes there are and the code value. Both are kept as
 * Strings, and toString prints the two fields.
 */
package com.dev.rxnetmodule.enity;

/**
 * 邀请码实体类
 */
public class InvitationCodeBean  {
    /**
     * The count is kept as text, so it must be parsed before any arithmetic.
     */
    private String num;//邀请码张数
    private String invitation_code;//邀请码值
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    @Override
    public String toString() {
        return "InvitationCodeBean{" +
                "num='" + num + '\'' +
                ", invitation_code='" + invitation_code + '\'' +
                '}';
    }
}
