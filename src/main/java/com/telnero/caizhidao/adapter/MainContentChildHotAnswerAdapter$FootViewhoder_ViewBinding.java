/*
 * Binds the eight footer views of the hot-answer child list onto a FootViewhoder through
 * ButterKnife, and later clears them. The constructor looks up each view by id inside the inflated
 * source view and casts it to the field's type. unbind may run only once after that, and it nulls
 * every field so the holder stops referencing the views.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MainContentChildHotAnswerAdapter$FootViewhoder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; after that it is null, which marks the bindings as cleared.
   */
  private MainContentChildHotAnswerAdapter.FootViewhoder target;

  @UiThread
  public MainContentChildHotAnswerAdapter$FootViewhoder_ViewBinding(
      MainContentChildHotAnswerAdapter.FootViewhoder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks one of these ids, or holds a view of another
    // type there, binding fails with an error naming the quoted field.
    target.rl_tv_more = Utils.findRequiredViewAsType(source, R.id.rl_tv_more, "field 'rl_tv_more'", RelativeLayout.class);
    target.tv_more_answer = Utils.findRequiredViewAsType(source, R.id.tv_more_answer, "field 'tv_more_answer'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.loadMoreLoadingView = Utils.findRequiredViewAsType(source, R.id.load_more_loading_view, "field 'loadMoreLoadingView'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.loadMoreLoadFailView = Utils.findRequiredViewAsType(source, R.id.load_more_load_fail_view, "field 'loadMoreLoadFailView'", FrameLayout.class);
    target.loadMoreLoadEndView = Utils.findRequiredViewAsType(source, R.id.load_more_load_end_view, "field 'loadMoreLoadEndView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentChildHotAnswerAdapter.FootViewhoder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tv_more = null;
    target.tv_more_answer = null;
    target.loadingProgress = null;
    target.loadingText = null;
    target.loadMoreLoadingView = null;
    target.tvPrompt = null;
    target.loadMoreLoadFailView = null;
    target.loadMoreLoadEndView = null;
  }
}
