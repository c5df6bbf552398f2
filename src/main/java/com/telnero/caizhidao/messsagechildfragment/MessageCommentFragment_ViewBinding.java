/*
 * Connects MessageCommentFragment's list, empty-state layout and refresh layout fields to the
 * views with matching ids under the root view passed in. The unbind method later sets those fields
 * to null. Each lookup requires the view to exist with the stated type, so a layout without one of
 * these ids fails at bind time.
 */
package com.telnero.caizhidao.messsagechildfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MessageCommentFragment_ViewBinding implements Unbinder {
  private MessageCommentFragment target;

  @UiThread
  public MessageCommentFragment_ViewBinding(MessageCommentFragment target, View source) {
    this.target = target;

    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    target.commentSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_swipeRefreshLayout, "field 'commentSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCommentFragment target = this.target;
    // Once unbind has run, target is null, and any further unbind call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRv = null;
    target.commentLl = null;
    target.commentSwipeRefreshLayout = null;
  }
}
