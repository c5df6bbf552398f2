/*
 * Connects RegisterActivity's fields and click handling to its layout. The constructor finds each
 * view by id in the source view, casts it to the field's type and assigns it to the activity. The
 * six clickable views each get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * view references are kept so unbind can detach the listeners. unbind also nulls every bound field
 * on the activity and can run only once.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  private RegisterActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners later.
   */
  private View getVerificationCodeRlView;
  private View questionMarkImgView;
  private View nextBtnView;
  private View loginTextView;
  private View shutdownImgView;
  private View knowBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.registerPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_number_edit, "field 'registerPhoneNumberEdit'", EditText.class);
    target.registerVerificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_verification_code_edit, "field 'registerVerificationCodeEdit'", EditText.class);
    // Clickable views are found and cast in two steps, so the same View reference can be kept for
    // later detaching.
    view = Utils.findRequiredView(source, R.id.register_get_verification_code_rl, "field 'registerGetVerificationCodeText' and method 'onViewClicked'");
    target.registerGetVerificationCodeText = Utils.castView(view, R.id.register_get_verification_code_rl, "field 'registerGetVerificationCodeText'", RelativeLayout.class);
    getVerificationCodeRlView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, across all such views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call one method, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.registerInviteCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_invite_code_edit, "field 'registerInviteCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_question_mark_img, "field 'registerQuestionMarkImg' and method 'onViewClicked'");
    target.registerQuestionMarkImg = Utils.castView(view, R.id.register_question_mark_img, "field 'registerQuestionMarkImg'", ImageView.class);
    questionMarkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_next_btn, "field 'registerNextBtn' and method 'onViewClicked'");
    target.registerNextBtn = Utils.castView(view, R.id.register_next_btn, "field 'registerNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_text, "field 'registerLoginText' and method 'onViewClicked'");
    target.registerLoginText = Utils.castView(view, R.id.register_login_text, "field 'registerLoginText'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_shutdown_img, "field 'registerShutdownImg' and method 'onViewClicked'");
    target.registerShutdownImg = Utils.castView(view, R.id.register_shutdown_img, "field 'registerShutdownImg'", RelativeLayout.class);
    shutdownImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only assigned, with nothing to undo beyond nulling.
    target.registerNormal = Utils.findRequiredViewAsType(source, R.id.register_normal, "field 'registerNormal'", LinearLayout.class);
    target.addWechatText = Utils.findRequiredViewAsType(source, R.id.add_wechat_text, "field 'addWechatText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.know_btn, "field 'knowBtn' and method 'onViewClicked'");
    target.knowBtn = Utils.castView(view, R.id.know_btn, "field 'knowBtn'", Button.class);
    knowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getVerificationCodeRl = Utils.findRequiredViewAsType(source, R.id.get_verification_code_rl, "field 'getVerificationCodeRl'", RelativeLayout.class);
    target.registerCodeText = Utils.findRequiredViewAsType(source, R.id.register_code_text, "field 'registerCodeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.registerPhoneNumberEdit = null;
    target.registerVerificationCodeEdit = null;
    target.registerGetVerificationCodeText = null;
    target.registerInviteCodeEdit = null;
    target.registerQuestionMarkImg = null;
    target.registerNextBtn = null;
    target.registerLoginText = null;
    target.registerShutdownImg = null;
    target.registerNormal = null;
    target.addWechatText = null;
    target.knowBtn = null;
    target.getVerificationCodeRl = null;
    target.registerCodeText = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    getVerificationCodeRlView.setOnClickListener(null);
    getVerificationCodeRlView = null;
    questionMarkImgView.setOnClickListener(null);
    questionMarkImgView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    shutdownImgView.setOnClickListener(null);
    shutdownImgView = null;
    knowBtnView.setOnClickListener(null);
    knowBtnView = null;
  }
}
