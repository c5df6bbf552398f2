/*
 * Looks up the XBanner with id banner in the row view and stores it in the holder's banner field,
 * and nulls that field again on unbind.
 */
package com.telnero.caizhidao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.telnero.caizhidao.R;

public class MomentsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private MomentsAdapter.BannerViewHolder target;

  @UiThread
  public MomentsAdapter$BannerViewHolder_ViewBinding(MomentsAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsAdapter.BannerViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the stored target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
