/*
 * Looks up the single text view of a child-comment row by id and stores it on an ItemViewhoder.
 * unbind clears that field, and a second unbind call throws because the target was already nulled.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MainContentChildHotAnswerAdapter$ItemViewhoder_ViewBinding implements Unbinder {
  private MainContentChildHotAnswerAdapter.ItemViewhoder target;

  @UiThread
  public MainContentChildHotAnswerAdapter$ItemViewhoder_ViewBinding(
      MainContentChildHotAnswerAdapter.ItemViewhoder target, View source) {
    this.target = target;

    // Binding fails with the quoted field name if the row layout lacks this id or holds something
    // other than a TextView there.
    target.tvMainContentAnswerSon = Utils.findRequiredViewAsType(source, R.id.tv_main_content_answer_son, "field 'tvMainContentAnswerSon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentChildHotAnswerAdapter.ItemViewhoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainContentAnswerSon = null;
  }
}
