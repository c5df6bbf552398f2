/*
 * Connects an EditProfileActivity to its layout. Six views are each stored in a field and given a
 * debouncing click listener: the back image, the avatar row, and the name, sex, age and country
 * rows. Each listener forwards the tapped view to the single onViewClicked method, which tells
 * them apart by id. Five more views, the red-package icon and four value texts, are plain lookups.
 * unbind nulls all eleven fields and detaches the six listeners.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * The six view fields below each keep one clickable view so that unbind can remove its listener
   * later.
   */
  private View view2131231002;

  private View view2131230897;

  private View view2131231823;

  private View view2131231833;

  private View view2131231808;

  private View view2131231812;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click: findRequiredView fails on a missing id, then
    // castView checks the view's type before it is stored.
    view = Utils.findRequiredView(source, R.id.edit_user_back_image, "field 'editUserBackImage' and method 'onViewClicked'");
    target.editUserBackImage = Utils.castView(view, R.id.edit_user_back_image, "field 'editUserBackImage'", ImageView.class);
    view2131231002 = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the same way, so onViewClicked must branch on the view's id to
        // tell the six sources apart.
        target.onViewClicked(p0);
      }
    });
    // The avatar row is a RelativeLayout, as are the four rows after it; only the back control is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.change_user_image_rl, "field 'changeUserImageRl' and method 'onViewClicked'");
    target.changeUserImageRl = Utils.castView(view, R.id.change_user_image_rl, "field 'changeUserImageRl'", RelativeLayout.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_rl, "field 'userNameRl' and method 'onViewClicked'");
    target.userNameRl = Utils.castView(view, R.id.user_name_rl, "field 'userNameRl'", RelativeLayout.class);
    view2131231823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_rl, "field 'userSexRl' and method 'onViewClicked'");
    target.userSexRl = Utils.castView(view, R.id.user_sex_rl, "field 'userSexRl'", RelativeLayout.class);
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_age_rl, "field 'userAgeRl' and method 'onViewClicked'");
    target.userAgeRl = Utils.castView(view, R.id.user_age_rl, "field 'userAgeRl'", RelativeLayout.class);
    view2131231808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_ctry_rl, "field 'userCtryRl' and method 'onViewClicked'");
    target.userCtryRl = Utils.castView(view, R.id.user_ctry_rl, "field 'userCtryRl'", RelativeLayout.class);
    view2131231812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views have no listeners, so only their fields need clearing in unbind.
    target.ivRedPackage = Utils.findRequiredViewAsType(source, R.id.iv_red_package, "field 'ivRedPackage'", ImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.userSexText = Utils.findRequiredViewAsType(source, R.id.user_sex_text, "field 'userSexText'", TextView.class);
    target.userAgeText = Utils.findRequiredViewAsType(source, R.id.user_age_text, "field 'userAgeText'", TextView.class);
    target.userCtryText = Utils.findRequiredViewAsType(source, R.id.user_ctry_text, "field 'userCtryText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A repeated unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, since this.target is already null.
    target.editUserBackImage = null;
    target.changeUserImageRl = null;
    target.userNameRl = null;
    target.userSexRl = null;
    target.userAgeRl = null;
    target.userCtryRl = null;
    target.ivRedPackage = null;
    target.userNameText = null;
    target.userSexText = null;
    target.userAgeText = null;
    target.userCtryText = null;

    // Setting each listener to null breaks the anonymous classes' hold on the final target
    // captured by the constructor.
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131231823.setOnClickListener(null);
    view2131231823 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231808.setOnClickListener(null);
    view2131231808 = null;
    view2131231812.setOnClickListener(null);
    view2131231812 = null;
  }
}
