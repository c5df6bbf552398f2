/*
 * Attaches QuestionAnswerActivity's annotated view fields to the views with matching ids under a
 * root view, and routes clicks on back_layout to onclick through a debouncing listener. unbind
 * reverses this: it clears every bound field, detaches the click listener, and can run only once
 * per binding.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  private QuestionAnswerActivity target;

  /**
   * Holds the back_layout view so unbind can remove its click listener.
   */
  private View view2131230850;

  @UiThread
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    // With no root given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name is used in that error message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.changeableTextView, "field 'textView'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.about_question, "field 'question'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.answer_view, "field 'view'");
    target.answer_text = Utils.findRequiredViewAsType(source, R.id.answer_text, "field 'answer_text'", TextView.class);
    target.answer_linear = Utils.findRequiredViewAsType(source, R.id.answer_linear, "field 'answer_linear'", LinearLayout.class);
    target.question_recycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'question_recycler'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.question_answer_scroll, "field 'scroll'", NestedScrollView.class);
    target.error_image = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'error_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onclick'");
    view2131230850 = view;
    // The debouncing listener drops rapid repeat clicks, so onclick is less likely to send the
    // invite request and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.nextStep = null;
    target.textView = null;
    target.question = null;
    target.view = null;
    target.answer_text = null;
    target.answer_linear = null;
    target.question_recycler = null;
    target.scroll = null;
    target.error_image = null;

    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
