/*
 * Binds BigVPageActivity's five annotated view fields to views looked up by id, either in the
 * activity window's decor view or in a root view passed in, and sets them all back to null on
 * unbind.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class BigVPageActivity_ViewBinding implements Unbinder {
  private BigVPageActivity target;

  @UiThread
  public BigVPageActivity_ViewBinding(BigVPageActivity target) {
    // With no root view given, lookups use the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigVPageActivity_ViewBinding(BigVPageActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has a different type; the description string appears in that error.
    target.rvBigv = Utils.findRequiredViewAsType(source, R.id.rv_bigv, "field 'rvBigv'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srlBigv = Utils.findRequiredViewAsType(source, R.id.srl_bigv, "field 'srlBigv'", SwipeRefreshLayout.class);
    target.ivLoadImage = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoadImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigVPageActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBigv = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.srlBigv = null;
    target.ivLoadImage = null;
  }
}
