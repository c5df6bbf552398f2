/*
 * Carries a parent comment together with its view, the presenter, a hot flag and a circle
 * position. The constructor sets all five fields, and each one can be replaced through its setter.
 */
package com.telnero.caizhidao.enity;

import android.view.View;

import com.dev.rxnetmodule.enity.CommentItem;
import com.telnero.caizhidao.presenter.CommentPresenter;

public class TouchFatherComment {
    private boolean isHot;
    /**
     * Uses the nested CommentItem.CommentAllBean type, which is different from the top-level
     * CommentAllBean used in MainDetailsChildAdd.
     */
    private CommentItem.CommentAllBean commentAllBean;
    private View view;
    private CommentPresenter commentPresenter;
    private int circlePosition;

    /**
     * The first argument is the hot flag and the last is the circle position. No argument is
     * checked for null.
     */
    public TouchFatherComment(boolean isHot, CommentItem.CommentAllBean commentAllBean, View view, CommentPresenter commentPresenter, int circlePosition) {
        this.isHot = isHot;
        this.commentAllBean = commentAllBean;
        this.view = view;
        this.commentPresenter = commentPresenter;
        this.circlePosition = circlePosition;
    }

    /**
     * With the boolean-property naming, the accessors are isHot and setHot.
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
