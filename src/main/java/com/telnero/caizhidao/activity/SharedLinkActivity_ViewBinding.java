/*
 * Binds six SharedLinkActivity views. Four of them get debouncing click listeners, and every
 * listener calls the same onViewClicked(View), which branches on the view id. The four clickable
 * views are also saved here, because unbind must detach their listeners after the activity's
 * fields have been nulled. A second unbind throws IllegalStateException.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class SharedLinkActivity_ViewBinding implements Unbinder {
  private SharedLinkActivity target;

  /**
   * Saved clickable views, one per listener, used only by unbind.
   */
  private View backImageView;

  private View invitationRuleTextView;

  private View goApplyCodeView;

  private View copyInvitationCodeView;

  @UiThread
  public SharedLinkActivity_ViewBinding(SharedLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedLinkActivity_ViewBinding(final SharedLinkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch on getId can select the
        // branch.
        target.onViewClicked(p0);
      }
    });
    // The fill_invitation_code_text view is stored in the invitationRuleText field and opens the
    // fill-code dialog when tapped.
    view = Utils.findRequiredView(source, R.id.fill_invitation_code_text, "field 'invitationRuleText' and method 'onViewClicked'");
    target.invitationRuleText = Utils.castView(view, R.id.fill_invitation_code_text, "field 'invitationRuleText'", TextView.class);
    invitationRuleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_applyCode, "field 'goApplyCode' and method 'onViewClicked'");
    target.goApplyCode = Utils.castView(view, R.id.go_applyCode, "field 'goApplyCode'", TextView.class);
    goApplyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only; copying is triggered by the separate copy_invitation_code button.
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_invitation_code, "field 'copyInvitationCode' and method 'onViewClicked'");
    target.copyInvitationCode = Utils.castView(view, R.id.copy_invitation_code, "field 'copyInvitationCode'", Button.class);
    copyInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rules text view has no listener; the activity attaches a global layout listener to it in
    // init.
    target.invitingRules = Utils.findRequiredViewAsType(source, R.id.inviting_rules, "field 'invitingRules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes a repeated unbind fail with IllegalStateException instead of
    // acting twice.
    SharedLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.invitationRuleText = null;
    target.goApplyCode = null;
    target.invitationCode = null;
    target.copyInvitationCode = null;
    target.invitingRules = null;

    // Removing each listener drops the activity reference captured by the anonymous classes.
    backImageView.setOnClickListener(null);
    backImageView = null;
    invitationRuleTextView.setOnClickListener(null);
    invitationRuleTextView = null;
    goApplyCodeView.setOnClickListener(null);
    goApplyCodeView = null;
    copyInvitationCodeView.setOnClickListener(null);
    copyInvitationCodeView = null;
  }
}
