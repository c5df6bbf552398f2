/*
 * Looks up nine required views by id in the inflated layout and stores each one in the matching
 * InformationFragment field. unbind sets all nine back to null and forgets the target. The
 * constructor must receive the view tree that contains every listed id.
 */
package com.telnero.caizhidao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the given class,
    // so the layout and these types must stay in step.
    target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The field name differs from its layout id, viewpagerInformation, so renaming either side
    // means changing this line.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpagerInformation, "field 'viewpager'", ViewPager.class);
    target.mainHeadOne = Utils.findRequiredViewAsType(source, R.id.main_head_one, "field 'mainHeadOne'", ImageView.class);
    target.mainHeadTwo = Utils.findRequiredViewAsType(source, R.id.main_head_two, "field 'mainHeadTwo'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // Because this.target is nulled before the fields are cleared, a second unbind reaches this
    // throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAsk = null;
    target.rl = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainHeadOne = null;
    target.mainHeadTwo = null;
    target.rlSearch = null;
  }
}
