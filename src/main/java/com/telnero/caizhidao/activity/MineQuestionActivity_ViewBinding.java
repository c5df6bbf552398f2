/*
 * Binds the my-questions screen's back icon, list, refresh layout, ask button and empty-state
 * layout to the activity's fields. Ask-button clicks go to the no-argument onViewClicked through a
 * debouncing listener. Only that button's view is kept, so unbind can detach its listener after
 * clearing the fields and the target.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MineQuestionActivity_ViewBinding implements Unbinder {
  private MineQuestionActivity target;

  private View view2131231320;

  @UiThread
  public MineQuestionActivity_ViewBinding(MineQuestionActivity target) {
    // Without a source, lookups search the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineQuestionActivity_ViewBinding(final MineQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The back icon gets no listener here; the activity attaches its own in init.
    target.ivBackView = Utils.findRequiredViewAsType(source, R.id.iv_back_view, "field 'ivBackView'", ImageView.class);
    target.mineQuestionRv = Utils.findRequiredViewAsType(source, R.id.mine_question_rv, "field 'mineQuestionRv'", RecyclerView.class);
    target.mineQuestionSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_question_swipeRefreshLayout, "field 'mineQuestionSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A required lookup throws if the layout lacks the id; the message names both the field and
    // the method so the failure points at them.
    view = Utils.findRequiredView(source, R.id.mine_put_question, "field 'minePutQuestion' and method 'onViewClicked'");
    target.minePutQuestion = Utils.castView(view, R.id.mine_put_question, "field 'minePutQuestion'", TextView.class);
    view2131231320 = view;
    // The debouncing listener ignores a quick second tap, so one press opens the question form
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.emptyImageLl = Utils.findRequiredViewAsType(source, R.id.mine_question_empty_img, "field 'emptyImageLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    MineQuestionActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackView = null;
    target.mineQuestionRv = null;
    target.mineQuestionSwipeRefreshLayout = null;
    target.minePutQuestion = null;
    target.emptyImageLl = null;

    // The listener holds the activity, so it is removed before the stored view reference is
    // dropped.
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
  }
}
