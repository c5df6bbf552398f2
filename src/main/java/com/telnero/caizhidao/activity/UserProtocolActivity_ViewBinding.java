/*
 * Binds the agreement screen's back image and WebView inside a root view, and makes a debounced
 * tap on the back image call the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view. unbind clears both fields and removes the listener, and a second call
 * throws.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  /**
   * Keeps the back image so that unbind can remove its listener.
   */
  private View view2131231129;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(final UserProtocolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_view, "field 'ivBackView' and method 'onViewClicked'");
    target.ivBackView = Utils.castView(view, R.id.iv_back_view, "field 'ivBackView'", ImageView.class);
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.userProtocolWeb = Utils.findRequiredViewAsType(source, R.id.user_protocol_web, "field 'userProtocolWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackView = null;
    target.userProtocolWeb = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
  }
}
