/*
 * Connects NewsDetails_ItemAdapter.MyViewHolder to its row layout. The constructor is reached
 * through ButterKnife.bind in the holder's constructor; it looks up each view in the inflated row
 * by id and stores it in the matching holder field. unbind releases those references. The two
 * calls pair up per holder, and unbind may succeed only once.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class NewsDetails_ItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsDetails_ItemAdapter.MyViewHolder target;

  @UiThread
  public NewsDetails_ItemAdapter$MyViewHolder_ViewBinding(NewsDetails_ItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field, such as "field
    // 'news_title'", when the id is absent from source. The item layout must therefore contain all
    // ten ids looked up here.
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    target.news_type = Utils.findRequiredViewAsType(source, R.id.news_type, "field 'news_type'", TextView.class);
    target.news_time = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'news_time'", TextView.class);
    // The field named view holds the view_line2 divider, not the row itself.
    target.view = Utils.findRequiredView(source, R.id.view_line2, "field 'view'");
    target.star_layout = Utils.findRequiredViewAsType(source, R.id.about_star_layout, "field 'star_layout'", RelativeLayout.class);
    target.news_image = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'news_image'", ImageView.class);
    target.type_layout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", RelativeLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.answer_content = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'answer_content'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetails_ItemAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_title = null;
    target.news_type = null;
    target.news_time = null;
    target.view = null;
    target.star_layout = null;
    target.news_image = null;
    target.type_layout = null;
    target.view_line = null;
    target.answer_content = null;
    target.comment_num = null;
  }
}
