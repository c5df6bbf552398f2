/*
 * Binds the message screen's back icon, tab strip, pager and content layout to the activity's
 * fields. Back-icon clicks go to onViewClicked through a debouncing listener. The clicked view is
 * kept in a field so unbind can detach its listener after nulling the activity's fields.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view2131231129;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found once as a plain view and then cast for the field, so the same
    // instance gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back_view, "field 'ivBackView' and method 'onViewClicked'");
    target.ivBackView = Utils.castView(view, R.id.iv_back_view, "field 'ivBackView'", ImageView.class);
    view2131231129 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.messageTabLayout = Utils.findRequiredViewAsType(source, R.id.message_tabLayout, "field 'messageTabLayout'", SlidingTabLayout.class);
    target.messageVp = Utils.findRequiredViewAsType(source, R.id.message_vp, "field 'messageVp'", ViewPager.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    MessageActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackView = null;
    target.messageTabLayout = null;
    target.messageVp = null;
    target.messageContent = null;

    // The anonymous listener holds the activity, so it is removed before the stored view reference
    // is dropped.
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
  }
}
