/*
 * Connects a Question_StatusAdapter.viewHolder to the views of one inflated row. The constructor
 * looks up each required child view by id and stores it, typed, in the holder's fields, and unbind
 * later clears them. The description strings passed to each lookup name the field in the error
 * ButterKnife raises when a view is missing or has the wrong type.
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

public class Question_StatusAdapter$viewHolder_ViewBinding implements Unbinder {
  private Question_StatusAdapter.viewHolder target;

  @UiThread
  public Question_StatusAdapter$viewHolder_ViewBinding(Question_StatusAdapter.viewHolder target,
      View source) {
    // Kept so that unbind can tell whether it has already run.
    this.target = target;

    target.userNames = Utils.findRequiredViewAsType(source, R.id.user_names, "field 'userNames'", TextView.class);
    target.userTag = Utils.findRequiredViewAsType(source, R.id.user_tag, "field 'userTag'", TextView.class);
    target.userPhotos = Utils.findRequiredViewAsType(source, R.id.user_photos, "field 'userPhotos'", ImageView.class);
    target.invite_now = Utils.findRequiredViewAsType(source, R.id.invite_now, "field 'invite_now'", TextView.class);
    target.user_activity_description = Utils.findRequiredViewAsType(source, R.id.user_activity_description, "field 'user_activity_description'", TextView.class);
    target.bigVImage = Utils.findRequiredViewAsType(source, R.id.big_v_image, "field 'bigVImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question_StatusAdapter.viewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNames = null;
    target.userTag = null;
    target.userPhotos = null;
    target.invite_now = null;
    target.user_activity_description = null;
    target.bigVImage = null;
  }
}
