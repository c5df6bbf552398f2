/*
 * Binds the footer row's five views to a VCircleCommentAdapter.FooterViewHolder and clears them
 * again. The constructor looks up each view in the row's root by id and stores it in the holder's
 * field. unbind nulls those fields and may run only once per binding.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class VCircleCommentAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private VCircleCommentAdapter.FooterViewHolder target;

  @UiThread
  public VCircleCommentAdapter$FooterViewHolder_ViewBinding(
      VCircleCommentAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row layout
    // or the view there is not of the requested class.
    target.rl_tv_more = Utils.findRequiredViewAsType(source, R.id.rl_tv_more, "field 'rl_tv_more'", RelativeLayout.class);
    target.tv_more_answer = Utils.findRequiredViewAsType(source, R.id.tv_more_answer, "field 'tv_more_answer'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_more_loading_view, "field 'loadingView'", LinearLayout.class);
    target.loadFailView = Utils.findRequiredViewAsType(source, R.id.load_more_load_fail_view, "field 'loadFailView'", FrameLayout.class);
    target.loadEndView = Utils.findRequiredViewAsType(source, R.id.load_more_load_end_view, "field 'loadEndView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VCircleCommentAdapter.FooterViewHolder target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tv_more = null;
    target.tv_more_answer = null;
    target.loadingView = null;
    target.loadFailView = null;
    target.loadEndView = null;
  }
}
