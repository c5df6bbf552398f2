/*
 * Finds the system settings screen's views inside a root view, stores them in the activity's
 * fields, and sends taps on five of them to the activity's single onViewClicked(View) through
 * debouncing listeners. The one-argument constructor uses the window's decor view as that root.
 * unbind reverses the work: it clears the activity's fields and detaches the listeners. It can run
 * only once, because a second call finds target already null and throws.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private SystemSettingActivity target;

  /**
   * This field and the four like it keep the views that were given click listeners, so that unbind
   * can remove those listeners later.
   */
  private View view2131230849;

  private View view2131230899;

  private View view2131230885;

  private View view2131231284;

  private View view2131231814;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // The decor view is searched for every required id, so the activity's content must already be
    // set before this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // from the description text. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131230849 = view;
    // All five clickable views call the same onViewClicked with the tapped view, so the activity
    // has to tell them apart by the view it receives. The debouncing listener drops a click that
    // comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no listener. findRequiredViewAsType does the lookup and
    // the type check in one step.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'settingSwitch'", CheckBox.class);
    target.sharedRl = Utils.findRequiredViewAsType(source, R.id.shared_rl, "field 'sharedRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_update, "field 'checkUpdate' and method 'onViewClicked'");
    target.checkUpdate = Utils.castView(view, R.id.check_update, "field 'checkUpdate'", RelativeLayout.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caizhidao_about, "field 'caizhidaoAbout' and method 'onViewClicked'");
    target.caizhidaoAbout = Utils.castView(view, R.id.caizhidao_about, "field 'caizhidaoAbout'", RelativeLayout.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_text, "field 'loginOutText' and method 'onViewClicked'");
    target.loginOutText = Utils.castView(view, R.id.login_out_text, "field 'loginOutText'", TextView.class);
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sysBottomLl = Utils.findRequiredViewAsType(source, R.id.sys_bottom_ll, "field 'sysBottomLl'", LinearLayout.class);
    target.isNewText = Utils.findRequiredViewAsType(source, R.id.isnew_text, "field 'isNewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_data, "field 'userData' and method 'onViewClicked'");
    target.userData = Utils.castView(view, R.id.user_data, "field 'userData'", RelativeLayout.class);
    view2131231814 = view;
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
    SystemSettingActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.textTv = null;
    target.tvShared = null;
    target.settingSwitch = null;
    target.sharedRl = null;
    target.checkUpdate = null;
    target.caizhidaoAbout = null;
    target.loginOutText = null;
    target.sysBottomLl = null;
    target.isNewText = null;
    target.userData = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // on to an activity that has been torn down.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231814.setOnClickListener(null);
    view2131231814 = null;
  }
}
