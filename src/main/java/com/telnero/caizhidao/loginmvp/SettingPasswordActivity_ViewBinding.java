/*
 * Connects SettingPasswordActivity to its layout. The constructor finds each view by id under a
 * root view and stores it in the activity's field. The protocol link, the main button and the
 * close area each get a debouncing listener that forwards to onViewClicked(). fastRegistrationText
 * is bound with no listener. unbind() nulls every field, detaches the three listeners, and may run
 * only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value marks the binding as already cleared.
   */
  private SettingPasswordActivity target;

  /**
   * Kept so unbind() can detach the protocol link's listener.
   */
  private View view2131231830;

  /**
   * Kept so unbind() can detach the main button's listener.
   */
  private View view2131231279;

  /**
   * Kept so unbind() can detach the close area's listener.
   */
  private View view2131231560;

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    // Uses the window's decor view as root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.settingPasswordEdit = Utils.findRequiredViewAsType(source, R.id.setting_password_edit, "field 'settingPasswordEdit'", EditText.class);
    target.commitSettingPasswordEdit = Utils.findRequiredViewAsType(source, R.id.commit_setting_password_edit, "field 'commitSettingPasswordEdit'", EditText.class);
    target.agreeCheckbox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agreeCheckbox'", CheckBox.class);
    // The view is found once, then cast into the typed field and given the listener, so both refer
    // to the same object.
    view = Utils.findRequiredView(source, R.id.user_service_protocol, "field 'userServiceProtocol' and method 'onViewClicked'");
    target.userServiceProtocol = Utils.castView(view, R.id.user_service_protocol, "field 'userServiceProtocol'", TextView.class);
    view2131231830 = view;
    // DebouncingOnClickListener drops a click right after another handled click, so a rapid double
    // tap opens the protocol screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131231279 = view;
    // The same debouncing keeps a double tap from calling doLogin() or doRegister() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for field access only. No click handling is attached, so taps on it do nothing here.
    target.fastRegistrationText = Utils.findRequiredViewAsType(source, R.id.fast_registration_text, "field 'fastRegistrationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_password_shutdown, "field 'settingPasswordShutdown' and method 'onViewClicked'");
    target.settingPasswordShutdown = Utils.castView(view, R.id.setting_password_shutdown, "field 'settingPasswordShutdown'", RelativeLayout.class);
    view2131231560 = view;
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
    SettingPasswordActivity target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.settingPasswordEdit = null;
    target.commitSettingPasswordEdit = null;
    target.agreeCheckbox = null;
    target.userServiceProtocol = null;
    target.loginBtn = null;
    target.fastRegistrationText = null;
    target.settingPasswordShutdown = null;

    // Detaching the three listeners stops the views from holding the activity through the
    // anonymous listeners.
    view2131231830.setOnClickListener(null);
    view2131231830 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
  }
}
