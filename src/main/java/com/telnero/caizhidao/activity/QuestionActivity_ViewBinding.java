/*
 * Binds QuestionActivity's editText to question_content and routes clicks on next_step and
 * back_layout to its onclick through debouncing listeners. The single-argument constructor uses
 * the window's decor view as the root. unbind nulls the field and detaches both listeners, and a
 * second call throws.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View nextStepView;
  private View backLayoutView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if question_content is missing or is not an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onclick'");
    nextStepView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onclick with the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onclick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Detaching each listener stops clicks from reaching a finished activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
