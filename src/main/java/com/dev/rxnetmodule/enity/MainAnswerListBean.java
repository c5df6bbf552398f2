/*
 * One page of comments on an answer, with the answer's total comment count. The total has a
 * setter, so it can move from 12 to 13 after a post without a refetch. A missing key leaves it at
 * 0.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 问答回答的评论列表（one page）and the total comment count.
 */
public class MainAnswerListBean {
    private int comment_num;//评论总数
    private List<CommentAllBean> comment_all;

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public List<CommentAllBean> getComment_all() {
        return comment_all;
    }
}
