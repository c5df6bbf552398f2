/*
 * Connects WXSharedImageActivity's annotated fields and click method to views in its layout. The
 * constructor looks up each id under the source view, casts it to the field's type and assigns it
 * into the activity. For the three clickable ids it also installs a listener that forwards to
 * onViewClicked. If a required view is missing or has another type, lookup fails during
 * construction. unbind reverses all of this, nulling the fields and removing the listeners.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class WXSharedImageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as already cleared.
   */
  private WXSharedImageActivity target;

  /**
   * Kept separately so unbind can still remove listeners after the activity's own fields have been
   * nulled.
   */
  private View shareImageRlView;
  private View sharedWechatView;
  private View sharedWechatFriendView;

  @UiThread
  public WXSharedImageActivity_ViewBinding(WXSharedImageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXSharedImageActivity_ViewBinding(final WXSharedImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_image_rl, "field 'shareImageRl' and method 'onViewClicked'");
    target.shareImageRl = Utils.castView(view, R.id.share_image_rl, "field 'shareImageRl'", RelativeLayout.class);
    shareImageRlView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not run the share or
    // finish logic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shared_wechat, "field 'sharedWechat' and method 'onViewClicked'");
    target.sharedWechat = Utils.castView(view, R.id.shared_wechat, "field 'sharedWechat'", TextView.class);
    sharedWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shared_wechat_friend, "field 'sharedWechatFriend' and method 'onViewClicked'");
    target.sharedWechatFriend = Utils.castView(view, R.id.shared_wechat_friend, "field 'sharedWechatFriend'", TextView.class);
    sharedWechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only bound to fields; they get no click listener.
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXSharedImageActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareImageRl = null;
    target.sharedWechat = null;
    target.sharedWechatFriend = null;
    target.invitationCode = null;
    target.codeLl = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    shareImageRlView.setOnClickListener(null);
    shareImageRlView = null;
    sharedWechatView.setOnClickListener(null);
    sharedWechatView = null;
    sharedWechatFriendView.setOnClickListener(null);
    sharedWechatFriendView = null;
  }
}
