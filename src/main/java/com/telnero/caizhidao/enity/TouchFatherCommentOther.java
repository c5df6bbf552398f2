/*
 * Has the same five fields and accessors as TouchFatherComment: hot flag, parent comment, view,
 * presenter and circle position. The two classes share no parent type, so each can only be passed
 * where its own type is expected.
 */
package com.telnero.caizhidao.enity;

import android.view.View;

import com.dev.rxnetmodule.enity.CommentItem;
import com.telnero.caizhidao.presenter.CommentPresenter;

public class TouchFatherCommentOther {
    private boolean isHot;
    /**
     * Typed as CommentItem.CommentAllBean, matching TouchFatherComment.
     */
    private CommentItem.CommentAllBean commentAllBean;
    private View view;
    private CommentPresenter commentPresenter;
    private int circlePosition;

    /**
     * Same argument order as TouchFatherComment: isHot, commentAllBean, view, commentPresenter,
     * circlePosition. No argument is validated.
     */
    public TouchFatherCommentOther(boolean isHot, CommentItem.CommentAllBean commentAllBean, View view, CommentPresenter commentPresenter, int circlePosition) {
        this.isHot = isHot;
        this.commentAllBean = commentAllBean;
        this.view = view;
        this.commentPresenter = commentPresenter;
        this.circlePosition = circlePosition;
    }

    /**
     * The boolean accessors are named isHot and setHot.
     */
    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public CommentItem.CommentAllBean getCommentAllBean() {
        return commentAllBean;
    }

    public void setCommentAllBean(CommentItem.CommentAllBean commentAllBean) {
        this.commentAllBean = commentAllBean;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public CommentPresenter getCommentPresenter() {
        return commentPresenter;
    }

    public void setCommentPresenter(CommentPresenter commentPresenter) {
        this.commentPresenter = commentPresenter;
    }

    public int getCirclePosition() {
        return circlePosition;
    }

    public void setCirclePosition(int circlePosition) {
        this.circlePosition = circlePosition;
    }
}
