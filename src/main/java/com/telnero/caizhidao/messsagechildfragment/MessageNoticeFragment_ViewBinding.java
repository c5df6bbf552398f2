/*
 * Connects three views in a MessageNoticeFragment layout to the fragment's fields, and later
 * disconnects them. The constructor looks up each view by id and checks its widget type. unbind
 * clears those fields and the stored target, so a binding can be released only once.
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

public class MessageNoticeFragment_ViewBinding implements Unbinder {
  private MessageNoticeFragment target;

  @UiThread
  public MessageNoticeFragment_ViewBinding(MessageNoticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout. The
    // quoted field name appears in that error.
    target.messageLl = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'messageLl'", LinearLayout.class);
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    target.messageSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_swipeRefreshLayout, "field 'messageSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeFragment target = this.target;
    // Only a second unbind call reaches this, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLl = null;
    target.messageRv = null;
    target.messageSwipeRefreshLayout = null;
  }
}
