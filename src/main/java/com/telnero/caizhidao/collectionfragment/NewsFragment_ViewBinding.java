/*
 * Binds NewsFragment's six view fields from an inflated layout and clears them again later. The
 * constructor looks up each id in source and fails with an error naming the field when a view is
 * missing or has the wrong type. unbind sets every field back to null so the fragment no longer
 * holds the views.
 */
package com.telnero.caizhidao.collectionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup needs both the id and the class to match. The quoted field name appears only in
    // the failure message.
    target.newsRl = Utils.findRequiredViewAsType(source, R.id.news_rl, "field 'newsRl'", RecyclerView.class);
    target.newsSrl = Utils.findRequiredViewAsType(source, R.id.news_srl, "field 'newsSrl'", SwipeRefreshLayout.class);
    target.newsEmptyImage = Utils.findRequiredViewAsType(source, R.id.news_empty_image, "field 'newsEmptyImage'", ImageView.class);
    target.newsEmptyText = Utils.findRequiredViewAsType(source, R.id.news_empty_text, "field 'newsEmptyText'", TextView.class);
    target.newsEmptyTextTwo = Utils.findRequiredViewAsType(source, R.id.news_empty_text_two, "field 'newsEmptyTextTwo'", TextView.class);
    target.emptyImageLl = Utils.findRequiredViewAsType(source, R.id.mine_question_empty_img, "field 'emptyImageLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRl = null;
    target.newsSrl = null;
    target.newsEmptyImage = null;
    target.newsEmptyText = null;
    target.newsEmptyTextTwo = null;
    target.emptyImageLl = null;
  }
}
