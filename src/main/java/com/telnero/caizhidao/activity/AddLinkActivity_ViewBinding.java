/*
 * Assigns AddLinkActivity's seven annotated view fields from views found under a root view, and
 * clears them on unbind. Each lookup requires the view to exist with the expected type; a missing
 * or mistyped id fails at binding time with a message naming the field. The one-argument
 * constructor uses the activity window's decor view as the root.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class AddLinkActivity_ViewBinding implements Unbinder {
  private AddLinkActivity target;

  @UiThread
  public AddLinkActivity_ViewBinding(AddLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLinkActivity_ViewBinding(AddLinkActivity target, View source) {
    // No click listeners are attached here, since AddLinkActivity sets its own in code, so unbind
    // only has fields to clear.
    this.target = target;

    target.ivAddLinkFinish = Utils.findRequiredViewAsType(source, R.id.iv_add_link_finish, "field 'ivAddLinkFinish'", ImageView.class);
    target.tvAddLinkCommit = Utils.findRequiredViewAsType(source, R.id.tv_add_link_commit, "field 'tvAddLinkCommit'", TextView.class);
    target.rlAddLinkTitle = Utils.findRequiredViewAsType(source, R.id.rl_add_link_title, "field 'rlAddLinkTitle'", RelativeLayout.class);
    target.llAddLinkContent = Utils.findRequiredViewAsType(source, R.id.ll_add_link_content, "field 'llAddLinkContent'", LinearLayout.class);
    target.ivAddLinkEdit = Utils.findRequiredViewAsType(source, R.id.iv_add_link_edit, "field 'ivAddLinkEdit'", EditText.class);
    target.ivAddLinkDel = Utils.findRequiredViewAsType(source, R.id.iv_add_link_del, "field 'ivAddLinkDel'", ImageView.class);
    target.rlAddLinkContent = Utils.findRequiredViewAsType(source, R.id.rl_add_link_content, "field 'rlAddLinkContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLinkActivity target = this.target;
    // Calling unbind a second time fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddLinkFinish = null;
    target.tvAddLinkCommit = null;
    target.rlAddLinkTitle = null;
    target.llAddLinkContent = null;
    target.ivAddLinkEdit = null;
    target.ivAddLinkDel = null;
    target.rlAddLinkContent = null;
  }
}
