/*
 * Binds ChooseTypeActivity's five view fields by id and routes clicks on next_step and back_layout
 * to its onclick method. References to those two clicked views are kept so that unbind can remove
 * their listeners after clearing the fields. Lookups use the window's decor view unless a root
 * view is passed in.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.customview.MyGridView;

public class ChooseTypeActivity_ViewBinding implements Unbinder {
  private ChooseTypeActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View nextStepView;

  private View backLayoutView;

  @UiThread
  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTypeActivity_ViewBinding(final ChooseTypeActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // next_step is looked up once and used both for the nextStep field and for the click listener.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onclick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled and clicks are enabled again on the next main-loop pass, so a double tap reaches
    // onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    target.none_image = Utils.findRequiredViewAsType(source, R.id.none_image, "field 'none_image'", RelativeLayout.class);
    target.scroll_grid = Utils.findRequiredViewAsType(source, R.id.scroll_grid, "field 'scroll_grid'", ScrollView.class);
    // back_layout has no field; it is looked up only so its clicks can reach onclick.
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
    ChooseTypeActivity target = this.target;
    // Unbinding twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.nextStep = null;
    target.grid = null;
    target.none_image = null;
    target.scroll_grid = null;

    // Listeners are removed after the fields are cleared, and the stored views are released as
    // well.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
