/*
 * Holds one question-and-answer list entry as the server sends it, with the asker's question, the
 * answer and the answerer. Every field is read-only except the comment count, which can be
 * replaced after the entry has been loaded.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 问答列表条目（大V问答）。Same keys as SearchBean.ArticleBean, but id, is_answer and img_num
 * arrive as strings here: compare them with equals("1").
 */
public class AskItemBean {
    private String id;//问题id
    private String image;//用户头像
    private String title;//问题标题
    private String from;//来源
    private String short_content;//回答内容的简短展示
    private String issue_time;//提问时间
    private String answer_content;//回答内容
    /**
     * Null when the key is missing, and null matches neither of the two listed states.
     */
    private String is_answer;//是否已回答（1：已回答，2：没回答）
    private String content;//问题描述
    /**
     * A count carried as text, so numeric use needs parsing, which fails on null or non-digit
     * text.
     */
    private String img_num;//回答配图张数（0：无图）
    private String comment_num;//评论数
    private String username;//回答人名称
    private String vid;//回答人id
    private String signature;//回答人签名
    /**
     * Null if the key is absent, and nothing in this class ties its length to img_num.
     */
    private List<String> images;//回答配图

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getIssue_time() {
        return issue_time;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public String getIs_answer() {
        return is_answer;
    }

    public String getContent() {
        return content;
    }

    public String getImg_num() {
        return img_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    /**
     * The only writable field here, so a screen can change the shown comment count, say from "3"
     * to "4", while every other field stays as received.
     */
    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getUsername() {
        return username;
    }

    public String getVid() {
        return vid;
    }

    public String getSignature() {
        return signature;
    }

    public List<String> getImages() {
        return images;
    }
}
