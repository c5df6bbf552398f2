/*
 * Connects LoginActivity's view fields to the views in its layout and disconnects them again. The
 * constructor looks up each id under a root view and stores the result in the matching field, and
 * unbind sets each of those fields back to null. A binding can be unbound only once.
 */
package com.telnero.caizhidao.loginmvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not found under source
    // or the view found has another type, so binding fails on the first bad view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.loginPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_number_edit, "field 'loginPhoneNumberEdit'", EditText.class);
    target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.verification_code_edit, "field 'verificationCodeEdit'", EditText.class);
    target.getVerificationCodeText = Utils.findRequiredViewAsType(source, R.id.login_get_verification_code_rl, "field 'getVerificationCodeText'", RelativeLayout.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.fastRegistrationText = Utils.findRequiredViewAsType(source, R.id.fast_registration_text, "field 'fastRegistrationText'", TextView.class);
    target.shutdownLoginImg = Utils.findRequiredViewAsType(source, R.id.shutdown_login_img, "field 'shutdownLoginImg'", RelativeLayout.class);
    target.loginCodeText = Utils.findRequiredViewAsType(source, R.id.login_code_text, "field 'loginCodeText'", TextView.class);
    target.rongbeiLogin = Utils.findRequiredViewAsType(source, R.id.rongbei_login, "field 'rongbeiLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as used, so a later unbind call hits the
    // check above.
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.loginPhoneNumberEdit = null;
    target.verificationCodeEdit = null;
    target.getVerificationCodeText = null;
    target.loginBtn = null;
    target.fastRegistrationText = null;
    target.shutdownLoginImg = null;
    target.loginCodeText = null;
    target.rongbeiLogin = null;
  }
}
