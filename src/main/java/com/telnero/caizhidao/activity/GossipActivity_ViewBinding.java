/*
 * Looks up each view GossipActivity declares by resource id, casts it to its declared type and
 * stores it in the matching field, then nulls them all on unbind. Unlike the failed-pass binding
 * it attaches no click listeners, since the activity sets its own in init. Every lookup is
 * required, so a layout lacking any of these ids makes the constructor throw an exception that
 * names the field.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GossipActivity_ViewBinding implements Unbinder {
  private GossipActivity target;

  @UiThread
  public GossipActivity_ViewBinding(GossipActivity target) {
    // Binding against the decor view searches the whole window, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GossipActivity_ViewBinding(GossipActivity target, View source) {
    // Keeping target lets unbind clear this same instance and detect a repeated call.
    this.target = target;

    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The avatar is cast to CircleImageView, so the view with this id must be that type or a
    // subclass or the cast check throws.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.llInterpreter = Utils.findRequiredViewAsType(source, R.id.ll_interpreter, "field 'llInterpreter'", LinearLayout.class);
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    target.llDiscuss = Utils.findRequiredViewAsType(source, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivWechatFrends = Utils.findRequiredViewAsType(source, R.id.iv_wechat_frends, "field 'ivWechatFrends'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    // The scroll view is bound because the activity renders it to a bitmap for sharing and saving.
    target.scPicture = Utils.findRequiredViewAsType(source, R.id.sc_picture, "field 'scPicture'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GossipActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; the fields must not be read
    // after this.
    target.tvWeek = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.civHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.llInterpreter = null;
    target.tvDiscuss = null;
    target.llDiscuss = null;
    target.ivBack = null;
    target.ivQq = null;
    target.ivWechat = null;
    target.ivWechatFrends = null;
    target.ivDownload = null;
    target.scPicture = null;
  }
}
