/*
 * Read-only record of one notice in the big V circle, telling who commented on or liked one of the
 * user's moments. Fields come from the server and are exposed only through getters.
 */
package com.dev.rxnetmodule.enity;

/**
 * 大V圈消息：别人对我的动态的评论（type "1"）或点赞（type "2"）。
 */
public class BigVMessageBean {
    private String lId;//动态id
    private String type;//1：评论 2：点赞
    private String nickName;//消息发送人昵称
    private String head;//消息发送人头像
    private String content;//评论内容
    private String image;//动态配图
    private String isDel;//评论是否已删除（1：已删除）
    private String createTime;

    public String getlId() {
        return lId;
    }

    public String getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getCreateTime() {
        return createTime;
    }
}
