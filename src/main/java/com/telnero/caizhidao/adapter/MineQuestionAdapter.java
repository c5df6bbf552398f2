/*
 * Fills a row of the user's question list with title, time and a status area whose meaning depends
 * on the question. Answered questions with is_open "1" show like and comment counts. All others
 * show their status text and the is_open marker instead.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dev.rxnetmodule.enity.MineQuestionBean;
import com.telnero.caizhidao.R;

import java.util.List;

/**
 * 我的问题适配器
 */

public class MineQuestionAdapter extends BaseQuickAdapter<MineQuestionBean, BaseViewHolder> {

    private Context context;

    public MineQuestionAdapter(@LayoutRes int layoutResId, @Nullable List<MineQuestionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineQuestionBean item) {
        helper.setText(R.id.mine_question_title_text, item.getTitle());
        helper.setText(R.id.mine_question_time, item.create_time);
        // The status must equal the fixed answered label and is_open must be "1". Only then does
        // the status view hold the comment count, e.g. "5人评论", instead of the status text.
        if (item.getStatus().equals("已回答") && item.is_open.equals("1")) {
            helper.setGone(R.id.mine_question_is_open, false);
            helper.setGone(R.id.mine_question_like, true);
            helper.setText(R.id.mine_question_like, item.like_num + "人赞");
            helper.setText(R.id.mine_question_title_status, item.comment_num + "人评论");
        } else {
            helper.setText(R.id.mine_question_title_status, item.getStatus());
            helper.setGone(R.id.mine_question_like, false);
            // Values other than "1" and "0" leave the marker as the recycled view had it.
            if (item.is_open.equals("1")) {//投资者可见
                helper.setVisible(R.id.mine_question_is_open, false);
            } else if (item.is_open.equals("0")) {//投资者不可见
                helper.setVisible(R.id.mine_question_is_open, true);
            }
        }

    }

}
