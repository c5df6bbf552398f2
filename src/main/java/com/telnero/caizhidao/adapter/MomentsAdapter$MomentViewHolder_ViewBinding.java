/*
 * Fills each view field of a MomentViewHolder by finding its id in the row view and casting the
 * view to the field's type, and nulls all eighteen fields again on unbind. findRequiredViewAsType
 * throws if an id is absent from the inflated layout or the view has a different type. Because of
 * that, the moments_item layout, these ids and the holder's field types must change together.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.telnero.caizhidao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MomentsAdapter$MomentViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards is how a repeated unbind is
   * detected.
   */
  private MomentsAdapter.MomentViewHolder target;

  @UiThread
  public MomentsAdapter$MomentViewHolder_ViewBinding(MomentsAdapter.MomentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the whole row view, so ids nested deep inside the item layout are found
    // too; the string argument only labels the exception message when the lookup fails.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gvNine = Utils.findRequiredViewAsType(source, R.id.gv_nine, "field 'gvNine'", GridView.class);
    target.ivLinkImage = Utils.findRequiredViewAsType(source, R.id.iv_link_image, "field 'ivLinkImage'", ImageView.class);
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tvLinkTitle'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubble_layout, "field 'bubbleLayout'", BubbleLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivOnlyOne = Utils.findRequiredViewAsType(source, R.id.iv_only_one, "field 'ivOnlyOne'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.expandOrCollapse = Utils.findRequiredViewAsType(source, R.id.expandOrCollapse, "field 'expandOrCollapse'", TextView.class);
    target.ivVIcon = Utils.findRequiredViewAsType(source, R.id.iv_v_icon, "field 'ivVIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsAdapter.MomentViewHolder target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the holder first, so it keeps nothing alive after
    // unbind.
    this.target = null;

    // After these assignments the holder's view fields are all null, so any later bind that
    // touches them on this holder would fail.
    target.civHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.tvContent = null;
    target.gvNine = null;
    target.ivLinkImage = null;
    target.tvLinkTitle = null;
    target.llLink = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.ivMore = null;
    target.bubbleLayout = null;
    target.rvComment = null;
    target.ivOnlyOne = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.expandOrCollapse = null;
    target.ivVIcon = null;
  }
}
