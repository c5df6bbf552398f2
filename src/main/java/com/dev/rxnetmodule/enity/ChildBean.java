/*
 * Holds one reply under an article comment: the replier, the person replied to, and the deletion
 * and like state. Every field is a string with a public getter and setter, so a reply can be built
 * or changed on the client, for example after liking it or posting a new one. Any field added must
 * itself be serializable, or writing the object out fails.
 */
package com.dev.rxnetmodule.enity;

import java.io.Serializable;

/**
 * 资讯评论的子评论（回复）。Same keys as CommentAllBean. Serializable because a list of them
 * is passed to LoadCommentDetailsActivity as an Intent extra.
 */
public class ChildBean implements Serializable {
    private String id;//评论ID
    private String content;//评论内容
    private String from_userId;//回复人ID
    private String from_userName;//回复人名称
    private String from_head;//回复人头像
    private String to_userId;//被回复人ID
    private String to_userName;//被回复人名称
    private String create_time;//评论日期
    /**
     * Only "0" and "1" are listed, and a null from a missing key is neither.
     */
    private String is_del;//是否被删除  0 否 1 是
    /**
     * A like toggle has to change both like_num and is_like through their setters. Nothing in this
     * class keeps the two consistent.
     */
    private String like_num;//点赞人数
    private String is_like;//当前用户是否赞该评论

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom_userId() {
        return from_userId;
    }

    public void setFrom_userId(String from_userId) {
        this.from_userId = from_userId;
    }

    public String getFrom_userName() {
        return from_userName;
    }

    public void setFrom_userName(String from_userName) {
        this.from_userName = from_userName;
    }

    public String getFrom_head() {
        return from_head;
    }

    public void setFrom_head(String from_head) {
        this.from_head = from_head;
    }

    public String getTo_userId() {
        return to_userId;
    }

    public void setTo_userId(String to_userId) {
        this.to_userId = to_userId;
    }

    public String getTo_userName() {
        return to_userName;
    }

    public void setTo_userName(String to_userName) {
        this.to_userName = to_userName;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }
}
