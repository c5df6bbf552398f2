/*
 * Looks up the pager by id into the activity's vpFirst field and clears it on unbind; a second
 * unbind throws because the target is already gone.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class FirstAppActivity_ViewBinding implements Unbinder {
  private FirstAppActivity target;

  @UiThread
  public FirstAppActivity_ViewBinding(FirstAppActivity target) {
    // Uses the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstAppActivity_ViewBinding(FirstAppActivity target, View source) {
    this.target = target;

    target.vpFirst = Utils.findRequiredViewAsType(source, R.id.vp_first, "field 'vpFirst'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFirst = null;
  }
}
