/*
 * Read-only answer after a question is posted: the question's title and description echoed back,
 * and the big Vs who can be invited to answer it.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 提问后可邀请回答的大V列表，with the question it belongs to.
 */
public class InviteListBean {
    private String title;//问题标题
    private String content;//问题描述
    /**
     * Null if the key is absent, which is a different case from an empty list.
     */
    private List<LargevBean> largev;//大V列表

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<LargevBean> getLargev() {
        return largev;
    }

    /**
     * Same keys as SearchBean.LargevBean.
     */
    public static class LargevBean {
        private String id;
        private String vip_status;
        private String username;
        private String image;
        private String signature;
        /**
         * Kept as the text the server sends and not parsed here.
         */
        private String active_time;//最常活跃时间

        public String getId() {
            return id;
        }

        public String getVip_status() {
            return vip_status;
        }

        public String getUsername() {
            return username;
        }

        public String getImage() {
            return image;
        }

        public String getSignature() {
            return signature;
        }

        public String getActive_time() {
            return active_time;
        }
    }
}
