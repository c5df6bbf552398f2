/*
 * Fills a FooterViewHolder's three load-more views by looking up their ids in the row view, and
 * nulls them again on unbind. The loading view must be a LinearLayout and the fail and end views
 * FrameLayouts, or the lookup throws.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class MomentsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private MomentsAdapter.FooterViewHolder target;

  @UiThread
  public MomentsAdapter$FooterViewHolder_ViewBinding(MomentsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the id is missing from the
    // layout, so a failed lookup names the holder field it was meant for.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_more_loading_view, "field 'loadingView'", LinearLayout.class);
    target.loadFailView = Utils.findRequiredViewAsType(source, R.id.load_more_load_fail_view, "field 'loadFailView'", FrameLayout.class);
    target.loadEndView = Utils.findRequiredViewAsType(source, R.id.load_more_load_end_view, "field 'loadEndView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsAdapter.FooterViewHolder target = this.target;
    // Calling unbind twice throws, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.loadFailView = null;
    target.loadEndView = null;
  }
}
