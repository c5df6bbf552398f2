package com.telnero.caizhidao.enity;

import com.dev.rxnetmodule.enity.CommentBean;

/**
 * EventBus event: a comment was added to or deleted from a big V moment in its detail page,
 * so that the moment list updates the same comment.
 */
public class BigVCommentChangeEntity {
    private String momentId;
    private boolean delete;//true：删除 false：新增
    private CommentBean comment;

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }
}
