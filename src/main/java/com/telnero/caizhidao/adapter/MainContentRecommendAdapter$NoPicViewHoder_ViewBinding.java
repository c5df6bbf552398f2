/*
 * Connects a NoPicViewHoder to the views inside its row layout, and later lets go of them. The
 * constructor finds fourteen views under `source` by resource id and stores each one in the holder
 * field with the matching name. `unbind` reverses this by nulling the same fields.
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

public class MainContentRecommendAdapter$NoPicViewHoder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are being filled. It stays set from construction until `unbind`, and
   * `unbind` uses null here to tell that the bindings were already cleared.
   */
  private MainContentRecommendAdapter.NoPicViewHoder target;

  @UiThread
  public MainContentRecommendAdapter$NoPicViewHoder_ViewBinding(
      MainContentRecommendAdapter.NoPicViewHoder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing under `source` or the view is not
    // of the given class. The quoted field name goes into that error message. So a layout without
    // one of these ids fails as soon as the holder is built, not later when it is bound.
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
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.tvAskNumber = Utils.findRequiredViewAsType(source, R.id.tv_ask_number, "field 'tvAskNumber'", TextView.class);
    target.rlContentIs = Utils.findRequiredViewAsType(source, R.id.rl_content_is, "field 'rlContentIs'", RelativeLayout.class);
  }

  /**
   * Releases the holder's view references so they no longer keep the row's views reachable through
   * the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainContentRecommendAdapter.NoPicViewHoder target = this.target;
    // A second `unbind`, or one after the first has finished, finds null here and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is already marked as cleared while
    // the holder's fields are being nulled.
    this.target = null;

    // Each field set in the constructor is nulled here. A field added to one place also has to be
    // added to the other.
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
    target.tvLikeNumber = null;
    target.tvAskNumber = null;
    target.rlContentIs = null;
  }
}
