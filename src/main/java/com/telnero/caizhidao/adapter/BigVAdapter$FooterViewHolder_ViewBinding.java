/*
 * Connects a FooterViewHolder to its three load-more views: the constructor looks each one up by
 * id in the row view and stores it in the holder, and unbind sets those fields back to null so the
 * holder no longer references the views.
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

public class BigVAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private BigVAdapter.FooterViewHolder target;

  @UiThread
  public BigVAdapter$FooterViewHolder_ViewBinding(BigVAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class, and the quoted field name
    // appears in that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_more_loading_view, "field 'loadingView'", LinearLayout.class);
    target.loadFailView = Utils.findRequiredViewAsType(source, R.id.load_more_load_fail_view, "field 'loadFailView'", FrameLayout.class);
    target.loadEndView = Utils.findRequiredViewAsType(source, R.id.load_more_load_end_view, "field 'loadEndView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigVAdapter.FooterViewHolder target = this.target;
    // unbind works once: target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.loadFailView = null;
    target.loadEndView = null;
  }
}
