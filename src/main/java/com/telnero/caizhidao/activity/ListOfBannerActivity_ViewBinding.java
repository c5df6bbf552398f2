/*
 * Looks up ListOfBannerActivity's six view fields under a root view when constructed, and clears
 * them in unbind. No click listeners are set here; the activity attaches its own, as with tvBack.
 * Calling unbind a second time throws.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class ListOfBannerActivity_ViewBinding implements Unbinder {
  private ListOfBannerActivity target;

  @UiThread
  public ListOfBannerActivity_ViewBinding(ListOfBannerActivity target) {
    // Using the decor view as root lets the lookups search the whole window, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListOfBannerActivity_ViewBinding(ListOfBannerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.ivMainNoNet = Utils.findRequiredViewAsType(source, R.id.iv_main_no_net, "field 'ivMainNoNet'", ImageView.class);
    target.rlNoIntent = Utils.findRequiredViewAsType(source, R.id.rl_no_intent, "field 'rlNoIntent'", RelativeLayout.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.rvItem = null;
    target.ivMainNoNet = null;
    target.rlNoIntent = null;
    target.rlLoad = null;
    target.swipeRefreshLayout = null;
    target.tvBack = null;
  }
}
