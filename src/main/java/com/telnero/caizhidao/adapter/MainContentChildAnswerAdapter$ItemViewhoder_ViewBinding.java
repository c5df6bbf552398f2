/*
 * Binds the single reply text view of an item holder from its row by id on construction and sets
 * it back to null on unbind, which may run once; a second call finds target cleared and throws
 * IllegalStateException.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MainContentChildAnswerAdapter$ItemViewhoder_ViewBinding implements Unbinder {
  private MainContentChildAnswerAdapter.ItemViewhoder target;

  @UiThread
  public MainContentChildAnswerAdapter$ItemViewhoder_ViewBinding(
      MainContentChildAnswerAdapter.ItemViewhoder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view found there is not a TextView.
    target.tvMainContentAnswerSon = Utils.findRequiredViewAsType(source, R.id.tv_main_content_answer_son, "field 'tvMainContentAnswerSon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentChildAnswerAdapter.ItemViewhoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainContentAnswerSon = null;
  }
}
