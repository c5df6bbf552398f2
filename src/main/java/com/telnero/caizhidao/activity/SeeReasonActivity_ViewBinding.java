/*
 * Binds SeeReasonActivity's back image and forwards its clicks to onViewClicked through a
 * debouncing listener. The click listener captures the activity, so unbind removes it from the
 * saved view as well as nulling the field.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class SeeReasonActivity_ViewBinding implements Unbinder {
  private SeeReasonActivity target;

  /**
   * Kept separately from the activity field so unbind can still reach the view to detach its
   * listener after the target is cleared.
   */
  private View ivBackViewView;

  @UiThread
  public SeeReasonActivity_ViewBinding(SeeReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeReasonActivity_ViewBinding(final SeeReasonActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, hence the combined description
    // used in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back_view, "field 'ivBackView' and method 'onViewClicked'");
    target.ivBackView = Utils.castView(view, R.id.iv_back_view, "field 'ivBackView'", ImageView.class);
    ivBackViewView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been released on the main thread, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackView = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    ivBackViewView.setOnClickListener(null);
    ivBackViewView = null;
  }
}
