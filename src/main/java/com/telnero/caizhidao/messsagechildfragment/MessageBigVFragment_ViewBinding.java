/*
 * Connects MessageBigVFragment's three annotated view fields to the views with matching ids under
 * the given root view, and clears them again on unbind. findRequiredViewAsType fails when a view
 * is missing or has a different type, so the layout must contain all three.
 */
package com.telnero.caizhidao.messsagechildfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MessageBigVFragment_ViewBinding implements Unbinder {
  private MessageBigVFragment target;

  @UiThread
  public MessageBigVFragment_ViewBinding(MessageBigVFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SwipeRefreshLayout.class);
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBigVFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.srlMessage = null;
    target.ivLoad = null;
  }
}
