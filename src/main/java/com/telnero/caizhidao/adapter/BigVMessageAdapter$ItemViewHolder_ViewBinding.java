/*
 * Looks up the eight row views of BigVMessageAdapter.ItemViewHolder by id and stores them on the
 * holder, then clears them all on unbind. Each lookup uses findRequiredViewAsType, so a layout
 * lacking one of these ids, or holding a view of another class under it, fails at bind time with
 * the quoted field name in the message. The holder's parent field is not set here; the holder's
 * constructor assigns it itself.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BigVMessageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BigVMessageAdapter.ItemViewHolder target;

  @UiThread
  public BigVMessageAdapter$ItemViewHolder_ViewBinding(BigVMessageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigVMessageAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeated unbind throws at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.civHead = null;
    target.tvUsername = null;
    target.tvComment = null;
    target.tvDelete = null;
    target.ivLike = null;
    target.flContent = null;
    target.tvTime = null;
    target.tvPicture = null;
  }
}
