/*
 * Binds six views of the failed-pass screen into the activity's fields by resource id and wires
 * two of them to the activity's click handler. The constructors run every lookup once, while the
 * views exist. unbind undoes each step and may be called only once, because its first call clears
 * the target.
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

public class FailedPassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which also marks the binding as spent.
   */
  private FailedPassActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the activity's own fields have been
   * nulled.
   */
  private View ivBackViewView;
  private View seeReasonTextView;

  @UiThread
  public FailedPassActivity_ViewBinding(FailedPassActivity target) {
    // Searching the window's decor view covers the whole layout, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailedPassActivity_ViewBinding(final FailedPassActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with this description if the id is absent, so a layout missing the
    // back view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back_view, "field 'ivBackView' and method 'onViewClicked'");
    target.ivBackView = Utils.castView(view, R.id.iv_back_view, "field 'ivBackView'", ImageView.class);
    ivBackViewView = view;
    // Both clickable views forward to the same onViewClicked and pass the clicked view, so one
    // handler serves both; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_reason_text, "field 'seeReasonText' and method 'onViewClicked'");
    target.seeReasonText = Utils.castView(view, R.id.see_reason_text, "field 'seeReasonText'", LinearLayout.class);
    seeReasonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.failPassTitleText = Utils.findRequiredViewAsType(source, R.id.fail_pass_title_text, "field 'failPassTitleText'", TextView.class);
    target.failPassQuestionDetailText = Utils.findRequiredViewAsType(source, R.id.fail_pass_question_detail_text, "field 'failPassQuestionDetailText'", TextView.class);
    target.seeReason = Utils.findRequiredViewAsType(source, R.id.see_reason, "field 'seeReason'", TextView.class);
    target.passReason = Utils.findRequiredViewAsType(source, R.id.pass_reason, "field 'passReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedPassActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackView = null;
    target.seeReasonText = null;
    target.failPassTitleText = null;
    target.failPassQuestionDetailText = null;
    target.seeReason = null;
    target.passReason = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listeners.
    ivBackViewView.setOnClickListener(null);
    ivBackViewView = null;
    seeReasonTextView.setOnClickListener(null);
    seeReasonTextView = null;
  }
}
