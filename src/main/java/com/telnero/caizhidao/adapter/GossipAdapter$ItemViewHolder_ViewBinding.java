/*
 * Fills the seventeen @BindView fields of a GossipAdapter.ItemViewHolder from a row's root view,
 * and unbind nulls the same seventeen so the holder stops referencing its views. GossipAdapter's
 * onBindViewHolder writes text, visibility and listeners to these fields, so every one of them
 * must be set before the holder is bound.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GossipAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GossipAdapter.ItemViewHolder target;

  @UiThread
  public GossipAdapter$ItemViewHolder_ViewBinding(GossipAdapter.ItemViewHolder target,
      View source) {
    // Kept so that unbind knows which holder to clear; a null value afterwards marks the binding
    // as spent.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // inflated row or the view has another type, so every id here must exist in the row layout.
    // The quoted string is used only in that message.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeekLine1 = Utils.findRequiredViewAsType(source, R.id.tv_week_line1, "field 'tvWeekLine1'", TextView.class);
    target.tvWeekLine2 = Utils.findRequiredViewAsType(source, R.id.tv_week_line2, "field 'tvWeekLine2'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.llInterpreter = Utils.findRequiredViewAsType(source, R.id.ll_interpreter, "field 'llInterpreter'", LinearLayout.class);
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    target.llDiscuss = Utils.findRequiredViewAsType(source, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GossipAdapter.ItemViewHolder target = this.target;
    // Because this.target is cleared before the fields, a repeated unbind throws here and never
    // touches the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the two lists have to change together
    // whenever a view is added or removed.
    target.tvMonth = null;
    target.tvDay = null;
    target.tvWeekLine1 = null;
    target.tvWeekLine2 = null;
    target.llDate = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivContent = null;
    target.rlContent = null;
    target.civHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.llInterpreter = null;
    target.tvDiscuss = null;
    target.llDiscuss = null;
    target.tvShare = null;
  }
}
