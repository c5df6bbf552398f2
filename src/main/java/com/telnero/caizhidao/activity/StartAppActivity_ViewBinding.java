/*
 * Connects StartAppActivity's annotated fields to views found under a root view and sends clicks
 * on the skip text to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root. unbind clears every bound field and the click listener
 * so the activity no longer holds the views, and throws if it is called a second time.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class StartAppActivity_ViewBinding implements Unbinder {
  private StartAppActivity target;

  /**
   * Keeps the skip view so that unbind can detach its click listener.
   */
  private View view2131231575;

  @UiThread
  public StartAppActivity_ViewBinding(StartAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAppActivity_ViewBinding(final StartAppActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view makes the lookup throw with the given description instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.skip_text, "field 'skipText' and method 'onViewClicked'");
    target.skipText = Utils.castView(view, R.id.skip_text, "field 'skipText'", TextView.class);
    view2131231575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.guoqingImage = Utils.findRequiredViewAsType(source, R.id.guoqing_image, "field 'guoqingImage'", ImageView.class);
    target.caizhidaoLogo = Utils.findRequiredViewAsType(source, R.id.caizhidao_logo, "field 'caizhidaoLogo'", LinearLayout.class);
    target.waiterText = Utils.findRequiredViewAsType(source, R.id.waiter_text, "field 'waiterText'", TextView.class);
    target.waiterTimeText = Utils.findRequiredViewAsType(source, R.id.waiter_time_text, "field 'waiterTimeText'", TextView.class);
    target.dynamicll = Utils.findRequiredViewAsType(source, R.id.dynamicll, "field 'dynamicll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAppActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipText = null;
    target.guoqingImage = null;
    target.caizhidaoLogo = null;
    target.waiterText = null;
    target.waiterTimeText = null;
    target.dynamicll = null;

    view2131231575.setOnClickListener(null);
    view2131231575 = null;
  }
}
