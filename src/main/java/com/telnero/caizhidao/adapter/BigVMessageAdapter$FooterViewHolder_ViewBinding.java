/*
 * Binds the three load-more footer views of BigVMessageAdapter.FooterViewHolder by id from its
 * root view, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails
 * if the id is absent or the view has another class, and names the field in its message. unbind
 * may run only once; a second call finds no target and throws.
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

public class BigVMessageAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private BigVMessageAdapter.FooterViewHolder target;

  @UiThread
  public BigVMessageAdapter$FooterViewHolder_ViewBinding(BigVMessageAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_more_loading_view, "field 'loadingView'", LinearLayout.class);
    target.loadFailView = Utils.findRequiredViewAsType(source, R.id.load_more_load_fail_view, "field 'loadFailView'", FrameLayout.class);
    target.loadEndView = Utils.findRequiredViewAsType(source, R.id.load_more_load_end_view, "field 'loadEndView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigVMessageAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means any later unbind stops at the guard above.
    this.target = null;

    target.loadingView = null;
    target.loadFailView = null;
    target.loadEndView = null;
  }
}
