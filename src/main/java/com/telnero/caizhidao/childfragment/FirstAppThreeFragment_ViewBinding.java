/*
 * Binds the single button of FirstAppThreeFragment from the inflated layout and clears it on
 * unbind. unbind may run once; a second call throws because target is already null.
 */
package com.telnero.caizhidao.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class FirstAppThreeFragment_ViewBinding implements Unbinder {
  private FirstAppThreeFragment target;

  @UiThread
  public FirstAppThreeFragment_ViewBinding(FirstAppThreeFragment target, View source) {
    this.target = target;

    // Fails with an error naming btnFirst if btn_first is missing or is not a Button.
    target.btnFirst = Utils.findRequiredViewAsType(source, R.id.btn_first, "field 'btnFirst'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAppThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFirst = null;
  }
}
