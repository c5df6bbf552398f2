/*
 * Binds MainFragment's six annotated view fields to views in its inflated layout and releases them
 * later. The constructor finds each id in source and casts it to the field's type, and unbind
 * clears the fields and may run only once.
 */
package com.telnero.caizhidao.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvRecycleHead = Utils.findRequiredViewAsType(source, R.id.tv_recycle_head, "field 'tvRecycleHead'", TextView.class);
    target.rlTitleAlert = Utils.findRequiredViewAsType(source, R.id.rl_title_alert, "field 'rlTitleAlert'", RelativeLayout.class);
    target.rlNoIntent = Utils.findRequiredViewAsType(source, R.id.rl_no_intent, "field 'rlNoIntent'", RelativeLayout.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.swipeRefreshLayout = null;
    target.tvRecycleHead = null;
    target.rlTitleAlert = null;
    target.rlNoIntent = null;
    target.rlLoad = null;
  }
}
