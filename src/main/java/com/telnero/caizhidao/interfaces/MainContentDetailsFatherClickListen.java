/*
 * Callbacks that a detail screen's top-level comment rows raise when a comment is tapped or
 * deleted, or when it is liked or unliked as the boolean says.
 */
package com.telnero.caizhidao.interfaces;

import com.dev.rxnetmodule.enity.CommentAllBean;

public interface MainContentDetailsFatherClickListen {


   // 评论过的view点击事件监听
    void MainContentDetailsAnswerClickListen(CommentAllBean commentBeanList);


    //删除评论
    void MainContentDetailsDelListen(CommentAllBean commentBean);


    //点赞
    void MainContentDetailsLikeListen(CommentAllBean commentBean, boolean isLike);
}
