/*
 * Looks up six views of BigVMessageActivity by resource id and stores them in its fields. unbind
 * nulls those fields and drops the activity, and it may run only once.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class BigVMessageActivity_ViewBinding implements Unbinder {
  private BigVMessageActivity target;

  @UiThread
  public BigVMessageActivity_ViewBinding(BigVMessageActivity target) {
    // Searches from the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigVMessageActivity_ViewBinding(BigVMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SwipeRefreshLayout.class);
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigVMessageActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder no longer references the activity.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlToobar = null;
    target.rvMessage = null;
    target.srlMessage = null;
    target.ivLoad = null;
  }
}
