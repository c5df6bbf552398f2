/*
 * Fills an ItemViewHolder's icon, text and container fields from a comment row's root view, and
 * clears them on unbind. The constructor and unbind must be used in that order, and unbind only
 * once.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class VCircleCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VCircleCommentAdapter.ItemViewHolder target;

  @UiThread
  public VCircleCommentAdapter$ItemViewHolder_ViewBinding(
      VCircleCommentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The class argument is checked against the view found, so a layout that uses another widget
    // type for these ids fails at construction.
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VCircleCommentAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes any later unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivComment = null;
    target.tvContent = null;
    target.llComment = null;
  }
}
