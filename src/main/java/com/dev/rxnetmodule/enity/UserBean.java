/*
 * Models a login or registration answer as a code and a message beside a nested profile in data.
 * DataBean keeps every profile value as a String, sex, birthday and the VIP flag included. It
 * offers a getter for each of them except uvid, which is a public field.
 */
package com.dev.rxnetmodule.enity;

/**
 * 登录/注册结果。code "2001" means success and data then holds the profile.
 */
public class UserBean {
    private String code;
    private String msg;
    /**
     * Stays null unless the answer carried a profile, so readers must check it before calling
     * DataBean's getters.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 用户基础信息; uvid is read as a public field.
     */
    public static class DataBean {
        private String uuid;//用户标识
        public String uvid;//用户id
        private String udid;//推送别名
        private String is_vip;//是否大V
        private String nickname;
        private String image;//头像
        private String phone;
        private String sex;
        private String birthday;
        private String district;//所在地区
        private String use_code;//邀请码
        private String register_year;
        private String register_time;
        private String register_from;//注册来源

        public String getUuid() {
            return uuid;
        }

        public String getUdid() {
            return udid;
        }

        /**
         * Kept as text, not a boolean; no code here says which strings mean yes.
         */
        public String getIs_vip() {
            return is_vip;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getDistrict() {
            return district;
        }

        public String getUse_code() {
            return use_code;
        }

        public String getRegister_year() {
            return register_year;
        }

        public String getRegister_time() {
            return register_time;
        }

        public String getRegister_from() {
            return register_from;
        }
    }
}
