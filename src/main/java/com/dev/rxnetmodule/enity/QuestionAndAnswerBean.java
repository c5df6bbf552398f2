/*
 * Holds one list entry as read-only data, with every value kept as a String, counts and times
 * included. There are no setters, and no code here converts or checks the values.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 收藏/点赞列表条目（问答或资讯）。comment_num is read as a public field.
 */
public class QuestionAndAnswerBean {
    public String comment_num;
    private String qid;//问题id
    private String aid;//资讯id
    private String title;
    private String from;//来源
    private String short_content;
    private String username;
    private String vip_status;
    /**
     * A count stored as text, so callers must parse it before doing arithmetic.
     */
    private String like_num;
    private String create_time;
    private List<String> images;

    public String getQid() {
        return qid;
    }

    public String getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getUsername() {
        return username;
    }

    public String getVip_status() {
        return vip_status;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this bean; it
     * stays null unless something set it.
     */
    public List<String> getImages() {
        return images;
    }
}
