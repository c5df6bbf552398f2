/*
 * Connects the views of MainContentActivity's layout to that activity's fields, and later releases
 * them. The constructor looks up each view by resource id under a root view, casts it to the
 * field's type and stores it directly in the activity's field. unbind() sets every one of those
 * fields to null and also drops the stored target. The target field is the only state of its own.
 * It is set by construction and cleared by the first unbind(), so the call order must be:
 * construct once after the layout is inflated, then unbind exactly once.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.ObservableScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets the activity keep this object as a handle and release all of its view
 * fields with a single unbind() call, without knowing which fields exist.
 */
public class MainContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). unbind() then treats null as the marker
   * that the bindings were already cleared.
   */
  private MainContentActivity target;

  /**
   * Convenience form for an activity. It searches from the window's decor view, which is the top
   * of the window hierarchy, so it finds any id inside the content view. The content view must
   * already be set, or the first required lookup fails.
   */
  @UiThread
  public MainContentActivity_ViewBinding(MainContentActivity target) {
    // Delegates so that both entry points run the same lookup sequence against a single root view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Allows any root view that contains the layout. Each id below must exist somewhere under
   * source, or construction stops with an exception at that lookup, leaving the earlier fields
   * already assigned.
   */
  @UiThread
  public MainContentActivity_ViewBinding(MainContentActivity target, View source) {
    // Stored before the lookups so that a fully constructed binding always knows which activity
    // unbind() has to clear.
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. A missing id
    // or a view of a different class makes the library throw an exception, and the quoted field
    // text appears only in that error message to identify the failing field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    target.llContentTitle = Utils.findRequiredViewAsType(source, R.id.ll_content_title, "field 'llContentTitle'", LinearLayout.class);
    target.tvMainContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_content_title, "field 'tvMainContentTitle'", TextView.class);
    target.tvMainContentQuestion = Utils.findRequiredViewAsType(source, R.id.tv_main_content_question, "field 'tvMainContentQuestion'", TextView.class);
    target.llQuestionAsk = Utils.findRequiredViewAsType(source, R.id.ll_question_ask, "field 'llQuestionAsk'", LinearLayout.class);
    target.ciContentUserIcon = Utils.findRequiredViewAsType(source, R.id.ci_content_userIcon, "field 'ciContentUserIcon'", CircleImageView.class);
    target.tvContentUsername = Utils.findRequiredViewAsType(source, R.id.tv_content_username, "field 'tvContentUsername'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContentJob = Utils.findRequiredViewAsType(source, R.id.tv_content_job, "field 'tvContentJob'", TextView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    // The WebView is bound like any other view. Loading content into it and managing its lifecycle
    // are left to the activity.
    target.webMainContent = Utils.findRequiredViewAsType(source, R.id.web_main_content, "field 'webMainContent'", WebView.class);
    target.rlAllContent = Utils.findRequiredViewAsType(source, R.id.rl_all_content, "field 'rlAllContent'", RelativeLayout.class);
    target.llContentShare = Utils.findRequiredViewAsType(source, R.id.ll_content_share, "field 'llContentShare'", RelativeLayout.class);
    target.llContentSure = Utils.findRequiredViewAsType(source, R.id.ll_content_sure, "field 'llContentSure'", RelativeLayout.class);
    target.llContentCollect = Utils.findRequiredViewAsType(source, R.id.ll_content_collect, "field 'llContentCollect'", RelativeLayout.class);
    target.ivContentShare = Utils.findRequiredViewAsType(source, R.id.iv_content_share, "field 'ivContentShare'", ImageView.class);
    target.tvContentShare = Utils.findRequiredViewAsType(source, R.id.tv_content_share, "field 'tvContentShare'", TextView.class);
    target.ivContentLike = Utils.findRequiredViewAsType(source, R.id.iv_content_like, "field 'ivContentLike'", ImageView.class);
    target.tvContentLike = Utils.findRequiredViewAsType(source, R.id.tv_content_like, "field 'tvContentLike'", TextView.class);
    target.ivContentCollect = Utils.findRequiredViewAsType(source, R.id.iv_content_collect, "field 'ivContentCollect'", ImageView.class);
    target.tvContentCollect = Utils.findRequiredViewAsType(source, R.id.tv_content_collect, "field 'tvContentCollect'", TextView.class);
    // The view at this id must be ObservableScrollView or a subclass of it. A plain ScrollView in
    // the layout would fail the cast check here.
    target.scMainContent = Utils.findRequiredViewAsType(source, R.id.sc_main_content, "field 'scMainContent'", ObservableScrollView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The cast follows the class given in this call, not the field's name. The layout must hold a
    // LinearLayout at this id, and the activity's field must accept one.
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", LinearLayout.class);
    target.alertInformation = Utils.findRequiredViewAsType(source, R.id.alert_information, "field 'alertInformation'", TextView.class);
    target.ivAnswerLike = Utils.findRequiredViewAsType(source, R.id.iv_answer_like, "field 'ivAnswerLike'", ImageView.class);
    target.tvAnswerLike = Utils.findRequiredViewAsType(source, R.id.tv_answer_like, "field 'tvAnswerLike'", TextView.class);
    target.rlAnswerLikeLayout = Utils.findRequiredViewAsType(source, R.id.rl_answer_like_layout, "field 'rlAnswerLikeLayout'", RelativeLayout.class);
    target.ivAnswerWechar = Utils.findRequiredViewAsType(source, R.id.iv_answer_wechar, "field 'ivAnswerWechar'", ImageView.class);
    target.rlAnswerShareLayout = Utils.findRequiredViewAsType(source, R.id.rl_answer_share_layout, "field 'rlAnswerShareLayout'", RelativeLayout.class);
    target.ivAnswerFriend = Utils.findRequiredViewAsType(source, R.id.iv_answer_friend, "field 'ivAnswerFriend'", ImageView.class);
    target.rlAnswerFriendLayout = Utils.findRequiredViewAsType(source, R.id.rl_answer_friend_layout, "field 'rlAnswerFriendLayout'", RelativeLayout.class);
    target.rlAnswerLine = Utils.findRequiredViewAsType(source, R.id.rl_answer_line, "field 'rlAnswerLine'", RelativeLayout.class);
    // This RecyclerView and the ones bound at rv_answer_all and rv_answer_hot are only located
    // here. Their adapters and layout managers must be attached by the activity after binding.
    target.rvAnswerRecommend = Utils.findRequiredViewAsType(source, R.id.rv_answer_recommend, "field 'rvAnswerRecommend'", RecyclerView.class);
    target.rvAnswerAll = Utils.findRequiredViewAsType(source, R.id.rv_answer_all, "field 'rvAnswerAll'", RecyclerView.class);
    target.writeImage = Utils.findRequiredViewAsType(source, R.id.write_image, "field 'writeImage'", ImageView.class);
    target.commentMain = Utils.findRequiredViewAsType(source, R.id.comment_main, "field 'commentMain'", RelativeLayout.class);
    target.commentLocation = Utils.findRequiredViewAsType(source, R.id.comment_location, "field 'commentLocation'", ImageView.class);
    target.commentStarMain = Utils.findRequiredViewAsType(source, R.id.comment_star_main, "field 'commentStarMain'", ImageView.class);
    target.bottomMainLayout = Utils.findRequiredViewAsType(source, R.id.bottom_main_layout, "field 'bottomMainLayout'", LinearLayout.class);
    // As with ivLoad, the class argument decides the requirement: this id must hold an ImageView,
    // whatever the field's prefix suggests.
    target.llAnswerNoImage = Utils.findRequiredViewAsType(source, R.id.ll_answer_noImage, "field 'llAnswerNoImage'", ImageView.class);
    target.llAnswerNoNet = Utils.findRequiredViewAsType(source, R.id.ll_answer_noNet, "field 'llAnswerNoNet'", RelativeLayout.class);
    target.imageBtnShare = Utils.findRequiredViewAsType(source, R.id.image_btn_share, "field 'imageBtnShare'", ImageView.class);
    target.icRecommend = Utils.findRequiredViewAsType(source, R.id.ic_recommend, "field 'icRecommend'", LinearLayout.class);
    target.frameAnswerRecommend = Utils.findRequiredViewAsType(source, R.id.frame_answer_recommend, "field 'frameAnswerRecommend'", RelativeLayout.class);
    target.icHot = Utils.findRequiredViewAsType(source, R.id.ic_hot, "field 'icHot'", LinearLayout.class);
    target.frameAnswerHot = Utils.findRequiredViewAsType(source, R.id.frame_answer_hot, "field 'frameAnswerHot'", RelativeLayout.class);
    target.icAll = Utils.findRequiredViewAsType(source, R.id.ic_all, "field 'icAll'", LinearLayout.class);
    target.frameAnswerAll = Utils.findRequiredViewAsType(source, R.id.frame_answer_all, "field 'frameAnswerAll'", RelativeLayout.class);
    target.loadingProgressMain = Utils.findRequiredViewAsType(source, R.id.loading_progress_main, "field 'loadingProgressMain'", ProgressBar.class);
    target.loadingTextMain = Utils.findRequiredViewAsType(source, R.id.loading_text_main, "field 'loadingTextMain'", TextView.class);
    target.loadMoreLoadingMain = Utils.findRequiredViewAsType(source, R.id.load_more_loading_main, "field 'loadMoreLoadingMain'", LinearLayout.class);
    target.tvPromptMain = Utils.findRequiredViewAsType(source, R.id.tv_prompt_main, "field 'tvPromptMain'", TextView.class);
    target.loadMoreLoadFailMain = Utils.findRequiredViewAsType(source, R.id.load_more_load_fail_main, "field 'loadMoreLoadFailMain'", FrameLayout.class);
    target.loadMoreLoadEndMain = Utils.findRequiredViewAsType(source, R.id.load_more_load_end_main, "field 'loadMoreLoadEndMain'", FrameLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", FrameLayout.class);
    target.rvAnswerHot = Utils.findRequiredViewAsType(source, R.id.rv_answer_hot, "field 'rvAnswerHot'", RecyclerView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.rlCommentNumber = Utils.findRequiredViewAsType(source, R.id.rl_comment_number, "field 'rlCommentNumber'", RelativeLayout.class);
    // The layout must hold a ScrollView or a subclass at this id, and the field receives it as a
    // ScrollView, separate from the ObservableScrollView bound at sc_main_content.
    target.rlMainNewContent = Utils.findRequiredViewAsType(source, R.id.rl_main_new_content, "field 'rlMainNewContent'", ScrollView.class);
    // The refresh container is found and cast like the other views. Its delegate and refresh setup
    // are not touched here.
    target.bgaLayout = Utils.findRequiredViewAsType(source, R.id.bga_layout, "field 'bgaLayout'", BGARefreshLayout.class);
    target.ll404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'll404'", LinearLayout.class);
    target.ivLongPicture = Utils.findRequiredViewAsType(source, R.id.iv_long_picture, "field 'ivLongPicture'", ImageView.class);
    target.tvExpandCollapse = Utils.findRequiredViewAsType(source, R.id.tv_expand_collapse, "field 'tvExpandCollapse'", TextView.class);
    target.rlAllPic = Utils.findRequiredViewAsType(source, R.id.rl_all_pic, "field 'rlAllPic'", RelativeLayout.class);
    target.ivAllPic = Utils.findRequiredViewAsType(source, R.id.iv_all_pic, "field 'ivAllPic'", ImageView.class);
    target.rlCommentStarMain = Utils.findRequiredViewAsType(source, R.id.rl_comment_star_main, "field 'rlCommentStarMain'", RelativeLayout.class);
    target.rlImageBtnShare = Utils.findRequiredViewAsType(source, R.id.rl_image_btn_share, "field 'rlImageBtnShare'", RelativeLayout.class);
    // Uses the untyped lookup, so any View subclass is accepted at this id and no cast check is
    // made. Only the presence of the id is required.
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    target.ivBackAsk = Utils.findRequiredViewAsType(source, R.id.iv_back_ask, "field 'ivBackAsk'", ImageView.class);
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
  }

  /**
   * Must run at most once per binding. A caller overriding this in a subclass must call the
   * superclass version, or the fields below stay populated.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so the field can be cleared before the views are released,
    // which closes the binding even while the nulling below runs.
    MainContentActivity target = this.target;
    // The second and any later call find target already null and fail with IllegalStateException
    // instead of silently doing nothing. This exposes a doubled release in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the state check above rejects any later call. The binding also no
    // longer holds the activity.
    this.target = null;

    // Every field assigned in the constructor is reset here. After unbind(), activity code that
    // reads any of these fields gets null, so it must not touch views after this point. A field
    // added to the constructor also needs a matching line in this list, or the activity keeps that
    // view reference.
    target.llBack = null;
    target.llContentTitle = null;
    target.tvMainContentTitle = null;
    target.tvMainContentQuestion = null;
    target.llQuestionAsk = null;
    target.ciContentUserIcon = null;
    target.tvContentUsername = null;
    target.ivIcon = null;
    target.tvContentJob = null;
    target.rlUserName = null;
    target.webMainContent = null;
    target.rlAllContent = null;
    target.llContentShare = null;
    target.llContentSure = null;
    target.llContentCollect = null;
    target.ivContentShare = null;
    target.tvContentShare = null;
    target.ivContentLike = null;
    target.tvContentLike = null;
    target.ivContentCollect = null;
    target.tvContentCollect = null;
    target.scMainContent = null;
    target.tvAnswerTime = null;
    target.llBottom = null;
    target.ivLoad = null;
    target.alertInformation = null;
    target.ivAnswerLike = null;
    target.tvAnswerLike = null;
    target.rlAnswerLikeLayout = null;
    target.ivAnswerWechar = null;
    target.rlAnswerShareLayout = null;
    target.ivAnswerFriend = null;
    target.rlAnswerFriendLayout = null;
    target.rlAnswerLine = null;
    target.rvAnswerRecommend = null;
    target.rvAnswerAll = null;
    target.writeImage = null;
    target.commentMain = null;
    target.commentLocation = null;
    target.commentStarMain = null;
    target.bottomMainLayout = null;
    target.llAnswerNoImage = null;
    target.llAnswerNoNet = null;
    target.imageBtnShare = null;
    target.icRecommend = null;
    target.frameAnswerRecommend = null;
    target.icHot = null;
    target.frameAnswerHot = null;
    target.icAll = null;
    target.frameAnswerAll = null;
    target.loadingProgressMain = null;
    target.loadingTextMain = null;
    target.loadMoreLoadingMain = null;
    target.tvPromptMain = null;
    target.loadMoreLoadFailMain = null;
    target.loadMoreLoadEndMain = null;
    target.rlLayout = null;
    target.rvAnswerHot = null;
    target.tvCommentNumber = null;
    target.rlCommentNumber = null;
    target.rlMainNewContent = null;
    target.bgaLayout = null;
    target.ll404 = null;
    target.ivLongPicture = null;
    target.tvExpandCollapse = null;
    target.rlAllPic = null;
    target.ivAllPic = null;
    target.rlCommentStarMain = null;
    target.rlImageBtnShare = null;
    target.viewLine4 = null;
    target.ivBackAsk = null;
    target.viewBack = null;
    target.viewLine5 = null;
  }
}
