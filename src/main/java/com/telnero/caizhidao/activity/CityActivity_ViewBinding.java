/*
 * Connects a CityActivity to its layout. The constructor looks up the city text view and list view
 * and stores them in the activity's fields. It also routes taps on the back image to
 * onViewClicked. unbind later releases all of these and must be called at most once.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View view2131230909;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.cityTextTv = Utils.findRequiredViewAsType(source, R.id.city_text_tv, "field 'cityTextTv'", TextView.class);
    target.cityListview = Utils.findRequiredViewAsType(source, R.id.city_listview, "field 'cityListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.city_back_image, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener from this same view.
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTextTv = null;
    target.cityListview = null;

    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
