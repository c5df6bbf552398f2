/*
 * Connects the fields of AnswerFragmentVCircle to views in an inflated layout, and clears them
 * again later. The constructor looks up each of the eight ids in the source view and stores the
 * typed result on the target. unbind then sets those same fields to null, so the fragment no
 * longer holds those views. Construction must happen before unbind, and unbind may run only once.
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

public class AnswerFragmentVCircle_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AnswerFragmentVCircle target;

  @UiThread
  public AnswerFragmentVCircle_ViewBinding(AnswerFragmentVCircle target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from source, or a view of another class, stops
    // binding with an error that names the field.
    target.rvMoments = Utils.findRequiredViewAsType(source, R.id.rv_moments, "field 'rvMoments'", RecyclerView.class);
    target.srlMoments = Utils.findRequiredViewAsType(source, R.id.srl_moments, "field 'srlMoments'", SwipeRefreshLayout.class);
    target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
    target.llNoMoment = Utils.findRequiredViewAsType(source, R.id.ll_no_moment, "field 'llNoMoment'", LinearLayout.class);
    target.iv404 = Utils.findRequiredViewAsType(source, R.id.iv_404, "field 'iv404'", ImageView.class);
    target.tvRecycleHead = Utils.findRequiredViewAsType(source, R.id.tv_recycle_head, "field 'tvRecycleHead'", TextView.class);
    target.rlTitleAlert = Utils.findRequiredViewAsType(source, R.id.rl_title_alert, "field 'rlTitleAlert'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFragmentVCircle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoments = null;
    target.srlMoments = null;
    target.ivRelease = null;
    target.ivLoad = null;
    target.llNoMoment = null;
    target.iv404 = null;
    target.tvRecycleHead = null;
    target.rlTitleAlert = null;
  }
}
