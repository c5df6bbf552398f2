/*
 * Callbacks for top-level answers: like toggling and dialog opening by id, replying with the child
 * answer adapter and the reply text, and deleting a comment together with the adapter and list
 * that hold it.
 */
package com.telnero.caizhidao.interfaces;

import com.dev.rxnetmodule.enity.CommentAllBean;
import com.telnero.caizhidao.adapter.MainContentAllAnswerAdapter;
import com.telnero.caizhidao.adapter.MainContentChildAnswerAdapter;

import java.util.List;

public interface MainContentFatherAnswerClickListener {

    void fatherLikeClickListen(int id, boolean isLike);

    void fatherDialogClickListen(int id);

    void fatherAnswerClickListen(int id, MainContentChildAnswerAdapter adapter, String str);

    void fatherDeleteClickListen(CommentAllBean commentAllBean, MainContentAllAnswerAdapter adapter, List<CommentAllBean> commentAllBeans);
}
