/*
 * Pairs an answer child with a CommentAllBean, together with a type string, a position and a
 * readType string. Callers can fill all five fields through the constructor, or start from the
 * empty constructor and use the setters.
 */
package com.telnero.caizhidao.enity;

import com.dev.rxnetmodule.enity.CommentAllBean;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;

public class MainDetailsChildAdd {
    private MainAnswerChildBean mainAnswerChildBean;
    /**
     * This is com.dev.rxnetmodule.enity.CommentAllBean, a different type from the
     * CommentItem.CommentAllBean nested class used in RunRefreshingBean and TouchFatherComment.
     */
    private CommentAllBean commentAllBean;

    private String type;
    private int position;
    private String readType;

    public MainDetailsChildAdd(MainAnswerChildBean mainAnswerChildBean, CommentAllBean commentAllBean, String type, int position, String readType) {
        this.mainAnswerChildBean = mainAnswerChildBean;
        this.commentAllBean = commentAllBean;
        this.type = type;
        this.position = position;
        this.readType = readType;
    }

    /**
     * Leaves both beans and both strings null and position at 0, so readers must handle nulls
     * until the setters run.
     */
    public MainDetailsChildAdd() {
    }

    public MainAnswerChildBean getMainAnswerChildBean() {
        return mainAnswerChildBean;
    }

    public void setMainAnswerChildBean(MainAnswerChildBean mainAnswerChildBean) {
        this.mainAnswerChildBean = mainAnswerChildBean;
    }

    public CommentAllBean getCommentAllBean() {
        return commentAllBean;
    }

    public void setCommentAllBean(CommentAllBean commentAllBean) {
        this.commentAllBean = commentAllBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getReadType() {
        return readType;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }
}
