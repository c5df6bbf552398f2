/*
 * Binds the two footer views, a `TextView` and its enclosing `LinearLayout`, into a footer
 * holder's fields. `unbind` clears them again. A second `unbind` throws because the stored target
 * is nulled on the first call.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MainContentCommentDetailsAdapter$FootViehoder_ViewBinding implements Unbinder {
  private MainContentCommentDetailsAdapter.FootViehoder target;

  @UiThread
  public MainContentCommentDetailsAdapter$FootViehoder_ViewBinding(
      MainContentCommentDetailsAdapter.FootViehoder target, View source) {
    this.target = target;

    // Throws at construction if either id is missing from `source` or has the wrong view class.
    target.mainDetailsFoot = Utils.findRequiredViewAsType(source, R.id.main_details_foot, "field 'mainDetailsFoot'", TextView.class);
    target.llMainDetailsFoot = Utils.findRequiredViewAsType(source, R.id.ll_main_details_foot, "field 'llMainDetailsFoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the member first makes any later call hit the `IllegalStateException` check.
    MainContentCommentDetailsAdapter.FootViehoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainDetailsFoot = null;
    target.llMainDetailsFoot = null;
  }
}
