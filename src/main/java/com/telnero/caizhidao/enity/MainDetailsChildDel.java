/*
 * Holds the same five fields as MainDetailsChildAdd: an answer child, a CommentAllBean, type,
 * position and readType. The two classes share no parent type, so a handler written for one will
 * not receive the other.
 */
package com.telnero.caizhidao.enity;

import com.dev.rxnetmodule.enity.CommentAllBean;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;

public class MainDetailsChildDel {
    private MainAnswerChildBean mainAnswerChildBean;
    /**
     * Imported from com.dev.rxnetmodule.enity, not the CommentItem nested type.
     */
    private CommentAllBean commentAllBean;

    private String type;
    private int position;
    private String readType;

    public MainDetailsChildDel(MainAnswerChildBean mainAnswerChildBean, CommentAllBean commentAllBean, String type, int position, String readType) {
        this.mainAnswerChildBean = mainAnswerChildBean;
        this.commentAllBean = commentAllBean;
        this.type = type;
        this.position = position;
        this.readType = readType;
    }

    /**
     * After this constructor, the object fields and strings are null and position is 0 until the
     * setters are called.
     */
    public MainDetailsChildDel() {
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
