/*
 * Connects an AnswerPictureActivity to nineteen views of its layout and later releases them. The
 * one-argument constructor uses the activity's window decor view as the search root and passes it
 * to the two-argument constructor. That constructor finds each view by resource id and stores it
 * in the matching activity field. unbind then clears those fields and drops the activity, and it
 * may run only once per binding.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswerPictureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AnswerPictureActivity target;

  @UiThread
  public AnswerPictureActivity_ViewBinding(AnswerPictureActivity target) {
    // The decor view is the window's top-level view, so every view in the activity's content lies
    // beneath it; the content must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerPictureActivity_ViewBinding(AnswerPictureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name goes into that error. The class passed must fit the field type,
    // e.g. tvBack is bound as an ImageView.
    target.ivSymbleLeft = Utils.findRequiredViewAsType(source, R.id.iv_symble_left, "field 'ivSymbleLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvVipSignature = Utils.findRequiredViewAsType(source, R.id.tv_vip_signature, "field 'tvVipSignature'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", ImageView.class);
    target.imageCode = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'imageCode'", ImageView.class);
    target.allBottom = Utils.findRequiredViewAsType(source, R.id.all_bottom, "field 'allBottom'", LinearLayout.class);
    target.svShare = Utils.findRequiredViewAsType(source, R.id.sv_share, "field 'svShare'", ScrollView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.ivVIcon = Utils.findRequiredViewAsType(source, R.id.iv_v_icon, "field 'ivVIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPictureActivity target = this.target;
    // Calling unbind twice throws here rather than repeating the clearing on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the activity from holding the view tree once it is torn down;
    // any later read of these fields sees null.
    target.ivSymbleLeft = null;
    target.tvTitle = null;
    target.civHead = null;
    target.tvUsername = null;
    target.tvVipSignature = null;
    target.webView = null;
    target.tvTime = null;
    target.iconCircle = null;
    target.imageCode = null;
    target.allBottom = null;
    target.svShare = null;
    target.llShare = null;
    target.llSave = null;
    target.llBottom = null;
    target.tvBack = null;
    target.rlTop = null;
    target.rlLoading = null;
    target.llCard = null;
    target.ivVIcon = null;
  }
}
