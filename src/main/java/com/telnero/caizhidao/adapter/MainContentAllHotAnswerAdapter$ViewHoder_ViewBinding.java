/*
 * Connects the views of one answer row to the fields of MainContentAllHotAnswerAdapter.ViewHoder
 * and later disconnects them. The constructor looks each view up by id inside the row's root view
 * and stores it in the holder. unbind releases those references once, and a second call fails.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.telnero.caizhidao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainContentAllHotAnswerAdapter$ViewHoder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MainContentAllHotAnswerAdapter.ViewHoder target;

  @UiThread
  public MainContentAllHotAnswerAdapter$ViewHoder_ViewBinding(MainContentAllHotAnswerAdapter.ViewHoder target, View source) {
    this.target = target;

    target.mainAnswerHead = Utils.findRequiredViewAsType(source, R.id.main_answer_head, "field 'mainAnswerHead'", CircleImageView.class);
    target.tvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'tvAnswerName'", TextView.class);
    target.ivMainContentAnswerLike = Utils.findRequiredViewAsType(source, R.id.iv_main_content_answer_like, "field 'ivMainContentAnswerLike'", ImageView.class);
    target.tvAnswerLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_like_number, "field 'tvAnswerLikeNumber'", TextView.class);
    target.tvMainAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_main_answer_content, "field 'tvMainAnswerContent'", TextView.class);
    target.tvMainAnswerContentTime = Utils.findRequiredViewAsType(source, R.id.tv_main_answer_content_time, "field 'tvMainAnswerContentTime'", TextView.class);
    target.tvMainAnswerContentAsk = Utils.findRequiredViewAsType(source, R.id.tv_main_answer_content_ask, "field 'tvMainAnswerContentAsk'", TextView.class);
    target.tvMainAnswerContentDelete = Utils.findRequiredViewAsType(source, R.id.tv_main_answer_content_delete, "field 'tvMainAnswerContentDelete'", TextView.class);
    target.rvMainComment = Utils.findRequiredViewAsType(source, R.id.rv_main_comment, "field 'rvMainComment'", RecyclerView.class);
    target.blMainContent = Utils.findRequiredViewAsType(source, R.id.bl_main_content, "field 'blMainContent'", BubbleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears the target before nulling the fields, so a second call sees null and
    // throws instead of touching the holder again.
    MainContentAllHotAnswerAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainAnswerHead = null;
    target.tvAnswerName = null;
    target.ivMainContentAnswerLike = null;
    target.tvAnswerLikeNumber = null;
    target.tvMainAnswerContent = null;
    target.tvMainAnswerContentTime = null;
    target.tvMainAnswerContentAsk = null;
    target.tvMainAnswerContentDelete = null;
    target.rvMainComment = null;
    target.blMainContent = null;
  }
}
