/*
 * Connects RongBeiLoginActivity to its layout. The constructor looks up each view by id under a
 * root view, stores it in the activity's field, and sets a debouncing listener on the login button
 * and the close area that forwards clicks to onViewClicked(). unbind() reverses this: it nulls
 * every field, removes both listeners, and may run only once.
 */
package com.telnero.caizhidao.loginmvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class RongBeiLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value marks the binding as already cleared.
   */
  private RongBeiLoginActivity target;

  /**
   * Kept so unbind() can remove the login button's click listener.
   */
  private View view2131231491;

  /**
   * Kept so unbind() can remove the close area's click listener.
   */
  private View view2131231572;

  @UiThread
  public RongBeiLoginActivity_ViewBinding(RongBeiLoginActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RongBeiLoginActivity_ViewBinding(final RongBeiLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rongbeiLoginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.rongbei_login_phone_edit, "field 'rongbeiLoginPhoneEdit'", EditText.class);
    target.rongbeiPasswordEdit = Utils.findRequiredViewAsType(source, R.id.rongbei_password_edit, "field 'rongbeiPasswordEdit'", EditText.class);
    target.eyePasswordImage = Utils.findRequiredViewAsType(source, R.id.eye_password_image, "field 'eyePasswordImage'", CheckBox.class);
    // One lookup serves as both the typed field and the listener target. The text names the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rongbei_login_btn, "field 'rongbeiLoginBtn' and method 'onViewClicked'");
    target.rongbeiLoginBtn = Utils.castView(view, R.id.rongbei_login_btn, "field 'rongbeiLoginBtn'", Button.class);
    view2131231491 = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap reaches onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shutdown_login_img, "field 'shutdownLoginImg' and method 'onViewClicked'");
    target.shutdownLoginImg = Utils.castView(view, R.id.shutdown_login_img, "field 'shutdownLoginImg'", RelativeLayout.class);
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RongBeiLoginActivity target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.rongbeiLoginPhoneEdit = null;
    target.rongbeiPasswordEdit = null;
    target.eyePasswordImage = null;
    target.rongbeiLoginBtn = null;
    target.shutdownLoginImg = null;

    // Removing the listeners stops the retained views from holding the activity through the
    // anonymous listeners.
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
  }
}
