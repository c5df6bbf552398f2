/*
 * ButterKnife.bind creates this object: the constructor finds each of 23 views in the inflated
 * layout by id and stores it in the matching MineFragment field, keeping the fragment as target.
 * unbind later writes null into the same 23 fields and drops the target, so the fields hold views
 * only between binding and unbinding. Both methods must list the same fields: a field set in the
 * constructor but missing from unbind would keep its view after unbinding.
 */
package com.telnero.caizhidao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.DraggableFlagView;

/**
 * Butter Knife binding for MineFragment. Each lookup is required and throws if the id is missing
 * or the view has another type.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as a sign that the bindings
   * are already cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted field description only feeds the exception message thrown when
    // R.id.user_imageView is absent or is not an ImageView.
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_imageView, "field 'userImageView'", ImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.questionLl = Utils.findRequiredViewAsType(source, R.id.question_ll, "field 'questionLl'", LinearLayout.class);
    target.collectionLl = Utils.findRequiredViewAsType(source, R.id.collection_ll, "field 'collectionLl'", LinearLayout.class);
    target.messageLl = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'messageLl'", LinearLayout.class);
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    // Looked up with findRequiredView, without a type check, because the result is stored as a
    // plain View.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_Line1, "field 'viewLine1'");
    target.ivPointPraise = Utils.findRequiredViewAsType(source, R.id.iv_point_praise, "field 'ivPointPraise'", ImageView.class);
    target.pointPraiseRl = Utils.findRequiredViewAsType(source, R.id.point_praise_rl, "field 'pointPraiseRl'", RelativeLayout.class);
    target.ivShared = Utils.findRequiredViewAsType(source, R.id.iv_shared, "field 'ivShared'", ImageView.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    target.sharedRl = Utils.findRequiredViewAsType(source, R.id.shared_rl, "field 'sharedRl'", RelativeLayout.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_Line2, "field 'viewLine2'");
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.tvUserFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_userFeedBack, "field 'tvUserFeedBack'", TextView.class);
    target.userFeedbackRl = Utils.findRequiredViewAsType(source, R.id.user_feedback_rl, "field 'userFeedbackRl'", RelativeLayout.class);
    target.userSettingRl = Utils.findRequiredViewAsType(source, R.id.user_setting_rl, "field 'userSettingRl'", RelativeLayout.class);
    target.loginAfterLl = Utils.findRequiredViewAsType(source, R.id.login_after_ll, "field 'loginAfterLl'", LinearLayout.class);
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    target.userYearText = Utils.findRequiredViewAsType(source, R.id.user_year_text, "field 'userYearText'", TextView.class);
    target.userYearRl = Utils.findRequiredViewAsType(source, R.id.user_year_rl, "field 'userYearRl'", RelativeLayout.class);
    // The layout must use the custom DraggableFlagView at message_draggable; any other view class
    // at that id makes binding throw.
    target.draggableView = Utils.findRequiredViewAsType(source, R.id.message_draggable, "field 'draggableView'", DraggableFlagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the field itself is cleared before the views are released.
    MineFragment target = this.target;
    // Calling unbind a second time throws, so unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks this binding as used, so the guard above stops any repeat call.
    this.target = null;

    // Nulling each field drops the fragment's references to this view tree, so views from a
    // destroyed layout are not kept alive through the fragment.
    target.userImageView = null;
    target.userNameText = null;
    target.questionLl = null;
    target.collectionLl = null;
    target.messageLl = null;
    target.llLine1 = null;
    target.viewLine1 = null;
    target.ivPointPraise = null;
    target.pointPraiseRl = null;
    target.ivShared = null;
    target.tvShared = null;
    target.sharedRl = null;
    target.llLine2 = null;
    target.viewLine2 = null;
    target.ivFeedback = null;
    target.tvUserFeedBack = null;
    target.userFeedbackRl = null;
    target.userSettingRl = null;
    target.loginAfterLl = null;
    target.loginLl = null;
    target.userYearText = null;
    target.userYearRl = null;
    // draggableView is the last of the 23; after this line the fragment holds none of the bound
    // views.
    target.draggableView = null;
  }
}
