package com.telnero.caizhidao.enity;

import java.io.Serializable;

/**
 * A question being asked, passed from ProblemSupplementActivity on to the type choice and the
 * answer page.
 */
public class QuestionBean implements Serializable {
    private String question;//问题
    private String description;//问题描述
    private boolean common;//提问页的勾选框：true 时问题以 is_open=0 提交
    private String vid;//被提问大V的id，可为空

    public QuestionBean(String question, String description, boolean common, String vid) {
        this.question = question;
        this.description = description;
        this.common = common;
        this.vid = vid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCommon() {
        return common;
    }

    public String getVid() {
        return vid;
    }
}
