/*
 * Binds AnswerFragment's tab strip and pager to views found by id in the inflated layout, and
 * fails if either is absent or of the wrong type. unbind nulls both fields and drops the target,
 * so a second unbind throws.
 */
package com.telnero.caizhidao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  @UiThread
  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    target.answerTitle = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'answerTitle'", SlidingTabLayout.class);
    target.answerVp = Utils.findRequiredViewAsType(source, R.id.answer_vp, "field 'answerVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFragment target = this.target;
    // The target is cleared on the first unbind, so this check stops any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerTitle = null;
    target.answerVp = null;
  }
}
