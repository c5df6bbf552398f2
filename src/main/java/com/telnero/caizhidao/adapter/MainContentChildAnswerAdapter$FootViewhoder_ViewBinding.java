/*
 * Looks up each view of a footer holder in its inflated row by resource id and stores it in the
 * matching holder field, then sets those fields back to null on unbind. The constructor fills all
 * eight fields at once and keeps the holder as target. unbind may run at most once, since the
 * first call nulls target and a second call throws IllegalStateException.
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

public class MainContentChildAnswerAdapter$FootViewhoder_ViewBinding implements Unbinder {
  private MainContentChildAnswerAdapter.FootViewhoder target;

  @UiThread
  public MainContentChildAnswerAdapter$FootViewhoder_ViewBinding(
      MainContentChildAnswerAdapter.FootViewhoder target, View source) {
    // Kept so unbind can reach the same holder later; setting it to null also marks the bindings
    // as cleared.
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the row or
    // the view has another type, so every id here must exist in the footer layout.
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
    MainContentChildAnswerAdapter.FootViewhoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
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
