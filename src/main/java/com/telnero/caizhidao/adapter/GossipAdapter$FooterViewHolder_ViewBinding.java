/*
 * Looks up the three load-more footer views of a GossipAdapter.FooterViewHolder in the given root
 * view and stores them on the holder, and unbind clears them again. Each binding object can be
 * unbound only once, because unbind nulls its own target before it clears the fields.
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

public class GossipAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private GossipAdapter.FooterViewHolder target;

  @UiThread
  public GossipAdapter$FooterViewHolder_ViewBinding(GossipAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_more_loading_view, "field 'loadingView'", LinearLayout.class);
    target.loadFailView = Utils.findRequiredViewAsType(source, R.id.load_more_load_fail_view, "field 'loadFailView'", FrameLayout.class);
    target.loadEndView = Utils.findRequiredViewAsType(source, R.id.load_more_load_end_view, "field 'loadEndView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GossipAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.loadFailView = null;
    target.loadEndView = null;
  }
}
