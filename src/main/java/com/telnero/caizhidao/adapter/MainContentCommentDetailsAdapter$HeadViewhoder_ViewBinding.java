/*
 * Binds the ten views of the parent comment header holder into its fields and clears them on
 * `unbind`. Each view is found by id in `source` and cast to the field's class. A missing or
 * mistyped view makes the constructor throw before the holder is usable. After the first `unbind`,
 * the stored target is null, so a repeated call throws instead of clearing twice.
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

public class MainContentCommentDetailsAdapter$HeadViewhoder_ViewBinding implements Unbinder {
  /**
   * The header holder being bound. It stays non-null until `unbind`, and null afterwards signals
   * cleared bindings.
   */
  private MainContentCommentDetailsAdapter.HeadViewhoder target;

  @UiThread
  public MainContentCommentDetailsAdapter$HeadViewhoder_ViewBinding(
      MainContentCommentDetailsAdapter.HeadViewhoder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the id is absent or the view is
    // not a `CircleImageView`.
    target.mainCommentHead = Utils.findRequiredViewAsType(source, R.id.main_comment_head, "field 'mainCommentHead'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.ivMainContentDetailsLike = Utils.findRequiredViewAsType(source, R.id.iv_main_content_details_like, "field 'ivMainContentDetailsLike'", ImageView.class);
    target.tvAnswerLikeDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_like_details_number, "field 'tvAnswerLikeDetailsNumber'", TextView.class);
    target.llCommentLike = Utils.findRequiredViewAsType(source, R.id.ll_comment_like, "field 'llCommentLike'", LinearLayout.class);
    target.tvMainAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_main_answer_content, "field 'tvMainAnswerContent'", TextView.class);
    target.tvMainAnswerContentTime = Utils.findRequiredViewAsType(source, R.id.tv_main_answer_content_time, "field 'tvMainAnswerContentTime'", TextView.class);
    target.tvMainAnswerContentAsk = Utils.findRequiredViewAsType(source, R.id.tv_main_answer_content_ask, "field 'tvMainAnswerContentAsk'", TextView.class);
    target.tvMainAnswerContentDelete = Utils.findRequiredViewAsType(source, R.id.tv_main_answer_content_delete, "field 'tvMainAnswerContentDelete'", TextView.class);
    // The last binding targets the "all comments" label, whose visibility the adapter sets from
    // the reply count.
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentCommentDetailsAdapter.HeadViewhoder target = this.target;
    // The first call nulls the member before clearing, so a second call throws rather than
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCommentHead = null;
    target.tvCommentName = null;
    target.ivMainContentDetailsLike = null;
    target.tvAnswerLikeDetailsNumber = null;
    target.llCommentLike = null;
    target.tvMainAnswerContent = null;
    target.tvMainAnswerContentTime = null;
    target.tvMainAnswerContentAsk = null;
    target.tvMainAnswerContentDelete = null;
    target.tvAllComment = null;
  }
}
