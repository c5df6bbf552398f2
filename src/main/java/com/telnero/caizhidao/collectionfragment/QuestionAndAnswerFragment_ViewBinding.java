/*
 * Binds QuestionAndAnswerFragment's six view fields from an inflated layout and clears them again
 * later. The constructor looks up each id in source and fails with an error naming the field when
 * a view is missing or has the wrong type. unbind sets every field back to null so the fragment no
 * longer holds the views.
 */
package com.telnero.caizhidao.collectionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class QuestionAndAnswerFragment_ViewBinding implements Unbinder {
  private QuestionAndAnswerFragment target;

  @UiThread
  public QuestionAndAnswerFragment_ViewBinding(QuestionAndAnswerFragment target, View source) {
    this.target = target;

    // Each lookup needs both the id and the class to match. The quoted field name appears only in
    // the failure message.
    target.qaRV = Utils.findRequiredViewAsType(source, R.id.qa_rv, "field 'qaRV'", RecyclerView.class);
    target.qaSrl = Utils.findRequiredViewAsType(source, R.id.qa_srl, "field 'qaSrl'", SwipeRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyTextTwo = Utils.findRequiredViewAsType(source, R.id.empty_text_two, "field 'emptyTextTwo'", TextView.class);
    target.emptyImageLl = Utils.findRequiredViewAsType(source, R.id.mine_question_empty_img, "field 'emptyImageLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAndAnswerFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qaRV = null;
    target.qaSrl = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyTextTwo = null;
    target.emptyImageLl = null;
  }
}
