package com.dev.rxnetmodule.enity;

/**
 * 我的提问。Some keys are read as public fields.
 */
public class MineQuestionBean {
    private String id;//问题id
    private String title;
    private String content;
    private String status;//状态文字：已回答、审核中、未回答、审核未通过
    public String is_open;//投资者是否可见（1：可见 0：不可见）
    public String create_time;
    public String like_num;
    public String comment_num;
    public String rebut;//驳回原因

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }
}
