/*
 * Attaches the header row's like icon, like-names text and divider to a LikePersonViewHolder, and
 * unbind later drops those references. Calling unbind twice raises an exception.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class VCircleCommentAdapter$LikePersonViewHolder_ViewBinding implements Unbinder {
  private VCircleCommentAdapter.LikePersonViewHolder target;

  @UiThread
  public VCircleCommentAdapter$LikePersonViewHolder_ViewBinding(
      VCircleCommentAdapter.LikePersonViewHolder target, View source) {
    this.target = target;

    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikePerson = Utils.findRequiredViewAsType(source, R.id.tv_like_person, "field 'tvLikePerson'", TextView.class);
    // The divider is looked up as a plain View with no type check, so any widget with this id is
    // accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VCircleCommentAdapter.LikePersonViewHolder target = this.target;
    // After this check the binding is marked cleared, so the holder's fields can be released just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLike = null;
    target.tvLikePerson = null;
    target.viewLine = null;
  }
}
