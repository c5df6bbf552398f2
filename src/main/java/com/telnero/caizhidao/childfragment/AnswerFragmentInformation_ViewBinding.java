/*
 * Binds the fragment's eight view fields to views in its inflated layout and clears them on
 * unbind. Each lookup is required, so a missing id or wrong type throws an exception that names
 * the field.
 */
package com.telnero.caizhidao.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class AnswerFragmentInformation_ViewBinding implements Unbinder {
  private AnswerFragmentInformation target;

  @UiThread
  public AnswerFragmentInformation_ViewBinding(AnswerFragmentInformation target, View source) {
    this.target = target;

    target.tvRecycleHead = Utils.findRequiredViewAsType(source, R.id.tv_recycle_head, "field 'tvRecycleHead'", TextView.class);
    target.rlTitleAlert = Utils.findRequiredViewAsType(source, R.id.rl_title_alert, "field 'rlTitleAlert'", RelativeLayout.class);
    target.rvAsk = Utils.findRequiredViewAsType(source, R.id.rv_ask, "field 'rvAsk'", RecyclerView.class);
    target.ivNoMsg = Utils.findRequiredViewAsType(source, R.id.iv_no_msg, "field 'ivNoMsg'", ImageView.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tvNoMsg'", TextView.class);
    target.rlNoIntentAsk = Utils.findRequiredViewAsType(source, R.id.rl_no_intent_ask, "field 'rlNoIntentAsk'", RelativeLayout.class);
    target.ivAnswerLoad = Utils.findRequiredViewAsType(source, R.id.iv_answer_load, "field 'ivAnswerLoad'", LinearLayout.class);
    target.swipeRefreshLayoutAsk = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_ask, "field 'swipeRefreshLayoutAsk'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFragmentInformation target = this.target;
    // Unbind works once per binding; a second call throws, because the target reference is cleared
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, these fields are null, which is why the fragment null-checks rlNoIntentAsk and
    // rlTitleAlert in delayed or network callbacks.
    target.tvRecycleHead = null;
    target.rlTitleAlert = null;
    target.rvAsk = null;
    target.ivNoMsg = null;
    target.tvNoMsg = null;
    target.rlNoIntentAsk = null;
    target.ivAnswerLoad = null;
    target.swipeRefreshLayoutAsk = null;
  }
}
