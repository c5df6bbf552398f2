/*
 * Binds SelectionAreaActivity's back image and area list. Taps on the back image go to
 * onViewClicked through a debouncing listener, while the list gets no listener here. Unbind nulls
 * both fields and detaches the click listener from the saved view.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class SelectionAreaActivity_ViewBinding implements Unbinder {
  private SelectionAreaActivity target;

  /**
   * Saved so unbind can remove the click listener after the activity's field has been nulled.
   */
  private View backImageView;

  @UiThread
  public SelectionAreaActivity_ViewBinding(SelectionAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionAreaActivity_ViewBinding(final SelectionAreaActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup feeds both the field and the click binding; it throws if back_image is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Only the field is bound; the list's item click listener is set by the activity's init.
    target.areaListview = Utils.findRequiredViewAsType(source, R.id.area_listview, "field 'areaListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.areaListview = null;

    // Removing the listener releases the activity reference captured by the anonymous listener.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
