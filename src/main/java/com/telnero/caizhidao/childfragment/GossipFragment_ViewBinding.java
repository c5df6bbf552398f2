/*
 * Fills the six view fields of GossipFragment from its inflated layout and sets them to null again
 * on unbind. The constructor must run first. unbind clears target before the fields, so a repeated
 * call finds it null and throws instead of clearing the fragment twice.
 */
package com.telnero.caizhidao.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class GossipFragment_ViewBinding implements Unbinder {
  private GossipFragment target;

  @UiThread
  public GossipFragment_ViewBinding(GossipFragment target, View source) {
    this.target = target;

    // Every lookup is required; a missing id or a view of the wrong class fails binding with a
    // message naming the field.
    target.rvGossip = Utils.findRequiredViewAsType(source, R.id.rv_gossip, "field 'rvGossip'", RecyclerView.class);
    target.tvGossipHead = Utils.findRequiredViewAsType(source, R.id.tv_gossip_head, "field 'tvGossipHead'", TextView.class);
    target.srlGossip = Utils.findRequiredViewAsType(source, R.id.srl_gossip, "field 'srlGossip'", SwipeRefreshLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GossipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks these bindings as used up before the fields are reset.
    this.target = null;

    target.rvGossip = null;
    target.tvGossipHead = null;
    target.srlGossip = null;
    target.llLogin = null;
    target.btnLogin = null;
    target.llNoLogin = null;
  }
}
