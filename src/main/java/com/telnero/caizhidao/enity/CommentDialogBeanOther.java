/*
 * Holds the same dialog context as CommentDialogBean, with one extra field: a View. The
 * constructor fills every field, and each field has a plain getter and setter. The two classes
 * share no parent type, so code that takes one cannot accept the other.
 */
package com.telnero.caizhidao.enity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dev.rxnetmodule.enity.ChildBean;
import com.telnero.caizhidao.customview.CommentListView;
import com.telnero.caizhidao.presenter.CommentPresenter;

public class CommentDialogBeanOther {
    private Context context;
    private CommentPresenter presenter;
    private ChildBean childBean;
    private int mCirclePosition;
    private int commentPosition;
    private CommentListView commentListView;
    private boolean isHaveHot;
    private TextView textView;
    /**
     * The one field that CommentDialogBean lacks. It is passed as the last constructor argument,
     * after textView.
     */
    private View view;


    /**
     * Argument order: commentListView, context, presenter, childBean, mCirclePosition,
     * commentPosition, isHaveHot, textView, view. The two int positions sit next to each other, so
     * swapping them goes unnoticed at compile time.
     */
    public CommentDialogBeanOther(CommentListView commentListView , Context context, CommentPresenter presenter, ChildBean childBean, int mCirclePosition, int commentPosition, boolean isHaveHot , TextView textView , View view) {
        this.context = context;
        this.presenter = presenter;
        this.childBean = childBean;
        this.mCirclePosition = mCirclePosition;
        this.commentPosition = commentPosition;
        this.commentListView = commentListView;
        this.isHaveHot = isHaveHot;
        this.textView = textView;
        this.view = view;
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
     * The m prefix is kept in the accessor names, as in CommentDialogBean.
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

    public void setHaveHot(boolean haveHot) {
        isHaveHot = haveHot;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
