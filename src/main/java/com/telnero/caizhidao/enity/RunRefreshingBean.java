/*
 * Groups a parent comment with its list of child comments and an int location. The list is stored
 * and returned as the same reference, with no copy, so changes made through either side are
 * visible to both.
 */
package com.telnero.caizhidao.enity;

import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentItem;

import java.util.List;

public class RunRefreshingBean {
    /**
     * Typed as the nested CommentItem.CommentAllBean, not the top-level CommentAllBean class from
     * the same package.
     */
    private CommentItem.CommentAllBean fatherComment;

    private List<ChildBean> childList;

    private int current_location;

    /**
     * The childList argument is kept by reference, so later changes to the caller's list show up
     * here.
     */
    public RunRefreshingBean(CommentItem.CommentAllBean fatherComment, List<ChildBean> childList, int current_location) {
        this.fatherComment = fatherComment;
        this.childList = childList;
        this.current_location = current_location;
    }

    public CommentItem.CommentAllBean getFatherComment() {
        return fatherComment;
    }

    public void setFatherComment(CommentItem.CommentAllBean fatherComment) {
        this.fatherComment = fatherComment;
    }

    public List<ChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildBean> childList) {
        this.childList = childList;
    }

    public int getCurrent_location() {
        return current_location;
    }

    public void setCurrent_location(int current_location) {
        this.current_location = current_location;
    }
}
