/*
 * Callbacks that a detail screen's child reply rows raise when a reply is tapped, when it is
 * deleted along with its parent CommentAllBean, and when a like is toggled.
 */
package com.telnero.caizhidao.interfaces;

import com.dev.rxnetmodule.enity.CommentAllBean;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;

public interface MainContentDetailsChildClickListen {
    // 评论过的view点击事件监听
    void MainContentChildDetailsAnswerClickListen(MainAnswerChildBean commentBean);

    //删除评论
    void MainContentChildDetailsDelListen(MainAnswerChildBean commentBean1, CommentAllBean commentBean2);

    //点赞
    void MainContentChildDetailsLikeListen(MainAnswerChildBean commentBean, boolean isLike);
}
