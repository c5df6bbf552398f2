/*
 * Connects a PicViewHoder to the views of the picture row layout, and later lets go of them. The
 * constructor finds fifteen views under `source` by resource id and stores each one in the holder
 * field with the same name. It binds the same fourteen views as the no-picture holder, plus the
 * main image view `ivMainItemIs`. `unbind` then nulls every field once, and a second call throws.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.telnero.caizhidao.R;

public class MainContentRecommendAdapter$PicViewHoder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set by the constructor and set back to null by `unbind`, which
   * relies on that null to reject a repeated call.
   */
  private MainContentRecommendAdapter.PicViewHoder target;

  @UiThread
  public MainContentRecommendAdapter$PicViewHoder_ViewBinding(
      MainContentRecommendAdapter.PicViewHoder target, View source) {
    this.target = target;

    // Each lookup throws at construction time if the id is absent under `source` or the view is of
    // another class, with the quoted field name in the message. So this layout must contain every
    // id listed below.
    target.tvItemTitleIs = Utils.findRequiredViewAsType(source, R.id.tv_item_title_is, "field 'tvItemTitleIs'", TextView.class);
    target.rlTitleIs = Utils.findRequiredViewAsType(source, R.id.rl_title_is, "field 'rlTitleIs'", RelativeLayout.class);
    target.ivUserIs = Utils.findRequiredViewAsType(source, R.id.iv_user_is, "field 'ivUserIs'", SimpleDraweeView.class);
    target.ivLabelIs = Utils.findRequiredViewAsType(source, R.id.iv_label_is, "field 'ivLabelIs'", ImageView.class);
    target.rlVIc = Utils.findRequiredViewAsType(source, R.id.rl_v_ic, "field 'rlVIc'", RelativeLayout.class);
    target.tvUsernameIs = Utils.findRequiredViewAsType(source, R.id.tv_username_is, "field 'tvUsernameIs'", TextView.class);
    target.tvUserJobIs = Utils.findRequiredViewAsType(source, R.id.tv_userJob_is, "field 'tvUserJobIs'", TextView.class);
    target.llUserNameIs = Utils.findRequiredViewAsType(source, R.id.ll_userName_is, "field 'llUserNameIs'", LinearLayout.class);
    target.llMessageIs = Utils.findRequiredViewAsType(source, R.id.ll_message_is, "field 'llMessageIs'", RelativeLayout.class);
    target.rlUserIs = Utils.findRequiredViewAsType(source, R.id.rl_user_is, "field 'rlUserIs'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // This is the only view bound here that the no-picture binding lacks. The adapter loads the
    // first image of the item into it.
    target.ivMainItemIs = Utils.findRequiredViewAsType(source, R.id.iv_main_item_is, "field 'ivMainItemIs'", ImageView.class);
    target.rlContentIs = Utils.findRequiredViewAsType(source, R.id.rl_content_is, "field 'rlContentIs'", RelativeLayout.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.tvAskNumber = Utils.findRequiredViewAsType(source, R.id.tv_ask_number, "field 'tvAskNumber'", TextView.class);
  }

  /**
   * Clears the holder's references to the row views. It must run at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainContentRecommendAdapter.PicViewHoder target = this.target;
    // Null here means an earlier `unbind` already ran, so the call fails with
    // IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, which marks the binding as
    // cleared up front.
    this.target = null;

    // This list matches the constructor's assignments field for field. Adding a view means
    // updating both places.
    target.tvItemTitleIs = null;
    target.rlTitleIs = null;
    target.ivUserIs = null;
    target.ivLabelIs = null;
    target.rlVIc = null;
    target.tvUsernameIs = null;
    target.tvUserJobIs = null;
    target.llUserNameIs = null;
    target.llMessageIs = null;
    target.rlUserIs = null;
    target.tvContent = null;
    target.ivMainItemIs = null;
    target.rlContentIs = null;
    target.tvLikeNumber = null;
    target.tvAskNumber = null;
  }
}
