/*
 * Holds one question-and-answer list entry with its answerer and counts. The like and comment
 * counts have setters, so a list can show a changed count, say from "10" to "11", without
 * reloading. All other fields are read-only.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 问答列表条目。Same keys as SearchBean.QuestionBean.
 */
public class MainItemBean {
    private String id;//问题id
    private String title;
    private String image;//封面图
    private String short_content;
    private String like_num;//点赞数
    private String comment_num;//评论数
    /**
     * A string, so parse it before any numeric check. A null from a missing key is not the same as
     * "0".
     */
    private String img_num;//配图张数（0：无图）
    private String username;
    private String vid;
    private String vip_signature;
    private String vip_status;
    /**
     * Null if the key is absent, and nothing in this class ties its length to img_num.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getImg_num() {
        return img_num;
    }

    public String getUsername() {
        return username;
    }

    public String getVid() {
        return vid;
    }

    public String getVip_signature() {
        return vip_signature;
    }

    public String getVip_status() {
        return vip_status;
    }

    public List<String> getImages() {
        return images;
    }
}
