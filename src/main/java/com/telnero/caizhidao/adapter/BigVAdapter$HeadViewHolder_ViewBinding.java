/*
 * Fills the eight view fields of a BigVAdapter header holder from the inflated row and clears them
 * again on unbind. Every lookup is required, so the constructor needs the header layout. unbind
 * nulls target first, so only the first call succeeds and a second one throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class BigVAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private BigVAdapter.HeadViewHolder target;

  @UiThread
  public BigVAdapter$HeadViewHolder_ViewBinding(BigVAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing or the
    // view has another type, so a layout change fails here instead of as a later null.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
    target.tvVipSignature = Utils.findRequiredViewAsType(source, R.id.tv_vip_signature, "field 'tvVipSignature'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivVIcon = Utils.findRequiredViewAsType(source, R.id.iv_v_icon, "field 'ivVIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigVAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail fast instead of silently
    // running again.
    this.target = null;

    target.civHead = null;
    target.tvUsername = null;
    target.tvSignature = null;
    target.ivAsk = null;
    target.tvVipSignature = null;
    target.tvActive = null;
    target.tvNumber = null;
    target.ivVIcon = null;
  }
}
