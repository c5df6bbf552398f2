/*
 * Binds the ten views of a reply row holder. The constructor looks up each layout id in `source`,
 * checks its type, and stores it in the matching field of `target`. `unbind` sets those fields
 * back to null. A missing id or a view of the wrong class makes the constructor throw. `unbind`
 * works only once, because it nulls its own reference before clearing the fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MainContentCommentDetailsAdapter$BodyViehoder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled, until `unbind` runs. Null here means the bindings
   * were already cleared.
   */
  private MainContentCommentDetailsAdapter.BodyViehoder target;

  @UiThread
  public MainContentCommentDetailsAdapter$BodyViehoder_ViewBinding(
      MainContentCommentDetailsAdapter.BodyViehoder target, View source) {
    this.target = target;

    // Each lookup throws if `source` has no view with this id or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mainCommentBody = Utils.findRequiredViewAsType(source, R.id.main_comment_body, "field 'mainCommentBody'", CircleImageView.class);
    target.tvCommentBodyName = Utils.findRequiredViewAsType(source, R.id.tv_comment_body_name, "field 'tvCommentBodyName'", TextView.class);
    target.ivMainBodyDetailsLike = Utils.findRequiredViewAsType(source, R.id.iv_main_body_details_like, "field 'ivMainBodyDetailsLike'", ImageView.class);
    target.tvBodyLikeDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_body_like_details_number, "field 'tvBodyLikeDetailsNumber'", TextView.class);
    target.llCommentBodyLike = Utils.findRequiredViewAsType(source, R.id.ll_comment_body_like, "field 'llCommentBodyLike'", LinearLayout.class);
    target.tvMainBodyContent = Utils.findRequiredViewAsType(source, R.id.tv_main_body_content, "field 'tvMainBodyContent'", TextView.class);
    target.tvMainBodyContentTime = Utils.findRequiredViewAsType(source, R.id.tv_main_body_content_time, "field 'tvMainBodyContentTime'", TextView.class);
    target.tvMainBodyContentAsk = Utils.findRequiredViewAsType(source, R.id.tv_main_body_content_ask, "field 'tvMainBodyContentAsk'", TextView.class);
    target.tvMainBodyContentDelete = Utils.findRequiredViewAsType(source, R.id.tv_main_body_content_delete, "field 'tvMainBodyContentDelete'", TextView.class);
    // Uses the untyped lookup because the field is a plain `View`, so no cast check is needed.
    target.viewBodyDetails = Utils.findRequiredView(source, R.id.view_body_details, "field 'viewBodyDetails'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the member before the null-out steps, so any later
    // call fails at the check below.
    MainContentCommentDetailsAdapter.BodyViehoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCommentBody = null;
    target.tvCommentBodyName = null;
    target.ivMainBodyDetailsLike = null;
    target.tvBodyLikeDetailsNumber = null;
    target.llCommentBodyLike = null;
    target.tvMainBodyContent = null;
    target.tvMainBodyContentTime = null;
    target.tvMainBodyContentAsk = null;
    target.tvMainBodyContentDelete = null;
    target.viewBodyDetails = null;
  }
}
