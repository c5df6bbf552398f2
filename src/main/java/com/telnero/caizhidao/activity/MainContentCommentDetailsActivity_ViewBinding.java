/*
 * Binds the comment-details screen's views to the activity's fields and clears them again. The
 * constructor looks up each view by its resource id inside the source view and stores it on the
 * target. unbind nulls the same fields and can run only once per binding.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnero.caizhidao.R;

public class MainContentCommentDetailsActivity_ViewBinding implements Unbinder {
  private MainContentCommentDetailsActivity target;

  @UiThread
  public MainContentCommentDetailsActivity_ViewBinding(MainContentCommentDetailsActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainContentCommentDetailsActivity_ViewBinding(MainContentCommentDetailsActivity target,
      View source) {
    this.target = target;

    target.ivMainContentBack = Utils.findRequiredViewAsType(source, R.id.iv_main_content_back, "field 'ivMainContentBack'", ImageView.class);
    target.llCommentDetails = Utils.findRequiredViewAsType(source, R.id.ll_comment_details, "field 'llCommentDetails'", LinearLayout.class);
    // viewCommentDetails is bound as a plain View, so no type is checked for it.
    target.viewCommentDetails = Utils.findRequiredView(source, R.id.view_comment_details, "field 'viewCommentDetails'");
    target.rlCommentDetails = Utils.findRequiredViewAsType(source, R.id.rl_comment_details, "field 'rlCommentDetails'", RecyclerView.class);
    target.smartMainContent = Utils.findRequiredViewAsType(source, R.id.smart_main_content, "field 'smartMainContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    MainContentCommentDetailsActivity target = this.target;
    // A second call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainContentBack = null;
    target.llCommentDetails = null;
    target.viewCommentDetails = null;
    target.rlCommentDetails = null;
    target.smartMainContent = null;
  }
}
