/*
 * Connects a DetailMomentActivity to its layout by looking up twenty-nine views and storing each
 * in an activity field. They cover the toolbar; a header with avatar, name and signature; content
 * text, image, grid, link and video views; a comment list with an edit box and send text; and
 * loading and placeholder images. No click listeners are registered here, so unbind only has to
 * null the fields. The activity may use these fields only between construction and unbind.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.customview.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailMomentActivity_ViewBinding implements Unbinder {
  private DetailMomentActivity target;

  /**
   * Binds against the activity's whole window, so every id below must exist somewhere in its
   * content view.
   */
  @UiThread
  public DetailMomentActivity_ViewBinding(DetailMomentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; a missing id or a view of another type makes the
   * lookup fail at once rather than leaving a null field.
   */
  @UiThread
  public DetailMomentActivity_ViewBinding(DetailMomentActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    // Stored as a plain View with no cast, unlike the other fields.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivOnlyOne = Utils.findRequiredViewAsType(source, R.id.iv_only_one, "field 'ivOnlyOne'", ImageView.class);
    // MyGridView is the app's own grid class, checked by type like any framework view.
    target.gvNine = Utils.findRequiredViewAsType(source, R.id.gv_nine, "field 'gvNine'", MyGridView.class);
    target.ivLinkImage = Utils.findRequiredViewAsType(source, R.id.iv_link_image, "field 'ivLinkImage'", ImageView.class);
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tvLinkTitle'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // BubbleLayout here and CircleImageView above come from third-party libraries but are looked
    // up the same way.
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubble_layout, "field 'bubbleLayout'", BubbleLayout.class);
    // The comment list is only located here; no adapter or layout manager is set on it in this
    // class.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.expandOrCollapse = Utils.findRequiredViewAsType(source, R.id.expandOrCollapse, "field 'expandOrCollapse'", TextView.class);
    // The loading container and the two images after it are plain lookups like the rest; showing
    // or hiding them is left to the activity.
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    target.iv404 = Utils.findRequiredViewAsType(source, R.id.iv_404, "field 'iv404'", ImageView.class);
    target.ivPlacehold = Utils.findRequiredViewAsType(source, R.id.iv_placehold, "field 'ivPlacehold'", ImageView.class);
    target.ivVIcon = Utils.findRequiredViewAsType(source, R.id.iv_v_icon, "field 'ivVIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null.
    DetailMomentActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity finds null.
    target.tvBack = null;
    target.tvTitle = null;
    target.rlToobar = null;
    target.viewLine = null;
    target.civHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.tvContent = null;
    target.ivOnlyOne = null;
    target.gvNine = null;
    target.ivLinkImage = null;
    target.tvLinkTitle = null;
    target.llLink = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.ivMore = null;
    target.bubbleLayout = null;
    target.rvComment = null;
    target.etComment = null;
    target.tvSend = null;
    target.llBottom = null;
    target.nestedScrollView = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.expandOrCollapse = null;
    target.llLoad = null;
    target.iv404 = null;
    target.ivPlacehold = null;
    target.ivVIcon = null;
  }
}
