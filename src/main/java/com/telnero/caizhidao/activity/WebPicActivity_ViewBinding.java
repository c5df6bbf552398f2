/*
 * Connects WebPicActivity's four annotated fields to views in its layout. Each id is looked up
 * under the source view and cast to the field's type. No click listeners are set here, since the
 * activity wires its own listeners in code. unbind nulls the fields, and a second call throws
 * IllegalStateException.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class WebPicActivity_ViewBinding implements Unbinder {
  private WebPicActivity target;

  @UiThread
  public WebPicActivity_ViewBinding(WebPicActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPicActivity_ViewBinding(WebPicActivity target, View source) {
    this.target = target;

    target.llBackWeb = Utils.findRequiredViewAsType(source, R.id.ll_back_web, "field 'llBackWeb'", RelativeLayout.class);
    target.llWebTitle = Utils.findRequiredViewAsType(source, R.id.ll_web_title, "field 'llWebTitle'", RelativeLayout.class);
    target.webPicContent = Utils.findRequiredViewAsType(source, R.id.web_pic_content, "field 'webPicContent'", LinearLayout.class);
    target.llWebShare = Utils.findRequiredViewAsType(source, R.id.ll_web_share, "field 'llWebShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackWeb = null;
    target.llWebTitle = null;
    target.webPicContent = null;
    target.llWebShare = null;
  }
}
