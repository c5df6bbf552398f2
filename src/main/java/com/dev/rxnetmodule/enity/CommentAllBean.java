/*
 * Describes one comment: who wrote it and whom it answers, its text and time, its delete and like
 * state, a reply count and the reply list itself, plus a from_head value. The class is
 * Serializable, so a whole comment with its replies can be passed as one serialized object.
 * setChild is the only setter that does more than store its argument: it swaps a null list for an
 * empty one.
 */
package com.dev.rxnetmodule.enity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentAllBean implements Serializable{
    //详情
    private String to_userId; //被回复人ID，评论人ID
    private String from_userId; //回复人ID
    private String content; //评论内容
    private String id;//评论ID
    private String create_time;//评论日期
    /**
     * The flag is kept as a string, so a check must compare text such as "1" rather than an int.
     */
    private String is_del;//是否被删除  0 否 1 是
    private String like_num;//点赞人数
    private String is_like;//当前用户是否赞该评论
    /**
     * This count is an int while like_num is a String, so the two counts are read in different
     * ways.
     */
    private int child_num;//子评论数量
    private String is_user_comment;//当前账户是否评论
    private String from_userName;//回复人名称
    private String to_userName;// 被回复人名称，或者该评论是属于谁的  用于作者判断和子评论之用
    /**
     * Nothing here ties the size of this list to child_num, so the two can differ.
     */
    private List<MainAnswerChildBean> child;

    public String getTo_userId() {
        return to_userId;
    }

    public void setTo_userId(String to_userId) {
        this.to_userId = to_userId;
    }

    public String getFrom_userId() {
        return from_userId;
    }

    public void setFrom_userId(String from_userId) {
        this.from_userId = from_userId;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getChild_num() {
        return child_num;
    }

    public void setChild_num(int child_num) {
        this.child_num = child_num;
    }

    public String getIs_user_comment() {
        return is_user_comment;
    }

    public void setIs_user_comment(String is_user_comment) {
        this.is_user_comment = is_user_comment;
    }

    public String getFrom_userName() {
        return from_userName;
    }

    public void setFrom_userName(String from_userName) {
        this.from_userName = from_userName;
    }

    public String getTo_userName() {
        return to_userName;
    }

    public void setTo_userName(String to_userName) {
        this.to_userName = to_userName;
    }

    public List<MainAnswerChildBean> getChild() {
        return child;
    }

    /**
     * A null argument becomes a new empty ArrayList, so after any setChild call getChild returns a
     * list. The field is still null if setChild was never called. A non-null list is stored as
     * given, so later changes the caller makes to it show up here.
     */
    public void setChild(List<MainAnswerChildBean> child) {
        if (child==null){
            this.child = new ArrayList<>();
        }else {
            this.child = child;
        }
    }

    private String from_head;

    public String getFrom_head() {
        return from_head;
    }

    public void setFrom_head(String from_head) {
        this.from_head = from_head;
    }
}
