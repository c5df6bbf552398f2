/*
 * Connects a CollectionActivity to its layout. The constructor fills the back image, tab strip,
 * pager, two container and header text fields. It also routes taps on the back image to
 * onViewClicked, passing the tapped view. unbind nulls those fields and detaches the listener.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View view2131230849;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so one lookup serves both, and castView
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onViewClicked chooses its action by view id.
        target.onViewClicked(p0);
      }
    });
    target.collectionLl = Utils.findRequiredViewAsType(source, R.id.collection_ll, "field 'collectionLl'", LinearLayout.class);
    target.collectionTabLayout = Utils.findRequiredViewAsType(source, R.id.collection_tabLayout, "field 'collectionTabLayout'", SlidingTabLayout.class);
    target.collectionVp = Utils.findRequiredViewAsType(source, R.id.collection_vp, "field 'collectionVp'", ViewPager.class);
    target.collectionContent = Utils.findRequiredViewAsType(source, R.id.collection_content, "field 'collectionContent'", LinearLayout.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Once cleared, the target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.collectionLl = null;
    target.collectionTabLayout = null;
    target.collectionVp = null;
    target.collectionContent = null;
    target.textTv = null;

    // Removing the listener drops the anonymous class's reference to the activity it captured.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
