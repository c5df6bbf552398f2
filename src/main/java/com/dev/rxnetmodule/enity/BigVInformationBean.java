/*
 * Models a big V's home page: header fields that describe the person and their answer statistics,
 * plus a list of trends. Header fields have setters, so one kept instance can take new values as
 * later pages arrive. trendList is read-only here, and each TrendBean lets only its like count
 * change. A like on a trend can therefore update the number shown in place.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 大V主页：头部资料与动态列表。BigVPageActivity keeps one instance and copies each page's
 * header fields onto it through the setters.
 */
public class BigVInformationBean {
    private String userName;//大V名称
    private String image;//头像
    private String signature;//个人签名
    private String vipSignature;//大V头衔
    private String vipStatus;//头像框类型
    /**
     * All four statistics arrive as display strings, not numbers, so any arithmetic or comparison
     * on them needs parsing first.
     */
    private String answerNum;//收录回答数
    private String issueNum;//累计受邀次数
    private String activeTime;//最常活跃时间
    private String reversionRate;//问题回复率
    /**
     * Has no setter, unlike the header fields. Copying a later page's header onto a kept instance
     * leaves this reference unchanged.
     */
    private List<TrendBean> trendList;//动态列表（分页）

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getVipSignature() {
        return vipSignature;
    }

    public void setVipSignature(String vipSignature) {
        this.vipSignature = vipSignature;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getReversionRate() {
        return reversionRate;
    }

    public void setReversionRate(String reversionRate) {
        this.reversionRate = reversionRate;
    }

    public List<TrendBean> getTrendList() {
        return trendList;
    }

    /**
     * One trend of the big V: type "1" is an answer, "2" a comment on an article.
     */
    public static class TrendBean {
        /**
         * Read together with type: with "1" it names an answer, and with "2" an article.
         */
        private String oid;//回答或资讯id
        /**
         * Compared as text. Any value other than "1" or "2", including null from a missing key,
         * fits neither kind.
         */
        private String type;//1：回答 2：点评
        private String title;
        private String content;
        private String createTime;
        private String likeNum;//点赞数

        public String getOid() {
            return oid;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLikeNum() {
            return likeNum;
        }

        /**
         * The only mutable trend field, so a like toggle can move the shown count, for example
         * from "5" to "6", without reloading the page.
         */
        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }
    }
}
