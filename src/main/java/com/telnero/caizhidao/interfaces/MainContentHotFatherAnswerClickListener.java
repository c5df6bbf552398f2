/*
 * The same callback set as MainContentFatherAnswerClickListener, but typed to the hot-answer
 * adapters; delete here passes only the comment and its adapter, with no list.
 */
package com.telnero.caizhidao.interfaces;

import com.dev.rxnetmodule.enity.CommentAllBean;
import com.telnero.caizhidao.adapter.MainContentAllHotAnswerAdapter;
import com.telnero.caizhidao.adapter.MainContentChildHotAnswerAdapter;

public interface MainContentHotFatherAnswerClickListener {

    void fatherLikeClickListen(int id, boolean isLike);

    void fatherDialogClickListen(int id);

    void fatherAnswerClickListen(int id, MainContentChildHotAnswerAdapter adapter, String str);

    void fatherDeleteClickListen(CommentAllBean commentAllBean, MainContentAllHotAnswerAdapter adapter);
}
