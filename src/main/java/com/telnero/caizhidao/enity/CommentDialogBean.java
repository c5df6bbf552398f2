/*
 * Bundles everything a comment dialog needs into one object: the list view and text view to
 * update, the presenter, the child comment data, the item and comment positions, and the hot flag.
 * Every field is set by the constructor and can be replaced later through its setter. No method
 * checks or transforms any value.
 */
package com.telnero.caizhidao.enity;

import android.content.Context;
import android.widget.TextView;

import com.dev.rxnetmodule.enity.ChildBean;
import com.telnero.caizhidao.customview.CommentListView;
import com.telnero.caizhidao.presenter.CommentPresenter;

public class CommentDialogBean {
    private Context context;
    private CommentPresenter presenter;
    private ChildBean childBean;
    private int mCirclePosition;
    private int commentPosition;
    private CommentListView commentListView;
    private boolean isHaveHot;
    private TextView textView;


    /**
     * The argument order differs from the field order: commentListView comes first and textView
     * last. The two adjacent ints are mCirclePosition, then commentPosition, so passing them
     * swapped still compiles and no error will show it.
     */
    public CommentDialogBean(CommentListView commentListView ,Context context, CommentPresenter presenter, ChildBean childBean, int mCirclePosition, int commentPosition, boolean isHaveHot , TextView textView) {
        this.context = context;
        this.presenter = presenter;
        this.childBean = childBean;
        this.mCirclePosition = mCirclePosition;
        this.commentPosition = commentPosition;
        this.commentListView = commentListView;
        this.isHaveHot = isHaveHot;
        this.textView = textView;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public CommentPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    public ChildBean getChildBean() {
        return childBean;
    }

    public void setChildBean(ChildBean childBean) {
        this.childBean = childBean;
    }

    /**
     * Keeps the field's m prefix in its name, so callers must use getmCirclePosition rather than
     * getCirclePosition.
     */
    public int getmCirclePosition() {
        return mCirclePosition;
    }

    public void setmCirclePosition(int mCirclePosition) {
        this.mCirclePosition = mCirclePosition;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public CommentListView getCommentListView() {
        return commentListView;
    }

    public void setCommentListView(CommentListView commentListView) {
        this.commentListView = commentListView;
    }

    public boolean isHaveHot() {
        return isHaveHot;
    }

    /**
     * Follows the boolean-property naming, so the pair is isHaveHot and setHaveHot, not
     * getIsHaveHot.
     */
    public void setHaveHot(boolean haveHot) {
        isHaveHot = haveHot;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
