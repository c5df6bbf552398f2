/*
 * Binds the ten views of a trend row to a BigVAdapter item holder: the constructor resolves each
 * id against the row view and casts it to the stated class, and unbind drops every reference
 * again. Each instance serves one holder, and after unbind its target is gone for good.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BigVAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BigVAdapter.ItemViewHolder target;

  @UiThread
  public BigVAdapter$ItemViewHolder_ViewBinding(BigVAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // ll_trend_item is the row container that onBindViewHolder uses as the click target, and the
    // remaining views are filled from each trend.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_trend_item, "field 'linearLayout'", LinearLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    target.llDiscuss = Utils.findRequiredViewAsType(source, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    target.tvAgreeCount = Utils.findRequiredViewAsType(source, R.id.tv_agree_count, "field 'tvAgreeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigVAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, and throwing makes the double call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the holder itself is still
    // referenced.
    target.linearLayout = null;
    target.civHead = null;
    target.tvName = null;
    target.tvTypeName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDiscuss = null;
    target.llDiscuss = null;
    target.tvAgreeCount = null;
  }
}
