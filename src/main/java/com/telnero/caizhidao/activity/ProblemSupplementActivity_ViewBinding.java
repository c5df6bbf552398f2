/*
 * Connects ProblemSupplementActivity's ten annotated fields to views found under a root view, and
 * routes clicks on five views to its onclick. The constructor finds each view and checks its type,
 * and it keeps a reference to every clickable view so unbind can detach its listener. unbind
 * clears the fields and listeners and can run only once.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class ProblemSupplementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ProblemSupplementActivity target;

  /**
   * References to the clicked views, kept only so unbind can remove their listeners.
   */
  private View addPhotosLinearView;
  private View currentLinearView;
  private View backLayoutView;
  private View nextStepView;
  private View errorImageView;

  @UiThread
  public ProblemSupplementActivity_ViewBinding(ProblemSupplementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemSupplementActivity_ViewBinding(ProblemSupplementActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view is not an EditText, and the quoted
    // name identifies the field in that message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.question_show, "field 'textView'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'editText'", EditText.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", CheckBox.class);
    target.add_picture = Utils.findRequiredViewAsType(source, R.id.add_picture, "field 'add_picture'", ImageView.class);
    target.about_image = Utils.findRequiredViewAsType(source, R.id.about_image, "field 'about_image'", ImageView.class);
    target.about_text = Utils.findRequiredViewAsType(source, R.id.about_text, "field 'about_text'", TextView.class);
    // Looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.add_photos_linear, "field 'add_photos_linear' and method 'onclick'");
    target.add_photos_linear = Utils.castView(view, R.id.add_photos_linear, "field 'add_photos_linear'", RelativeLayout.class);
    addPhotosLinearView = view;
    // The debouncing listener drops rapid repeat clicks, then hands the view to onclick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.relative_image = Utils.findRequiredViewAsType(source, R.id.relative_image, "field 'relative_image'", RelativeLayout.class);
    // Kept as a plain View, so no cast is needed.
    target.view_location = Utils.findRequiredView(source, R.id.view_location, "field 'view_location'");
    view = Utils.findRequiredView(source, R.id.current_linear, "field 'current_linear' and method 'onclick'");
    target.current_linear = Utils.castView(view, R.id.current_linear, "field 'current_linear'", LinearLayout.class);
    currentLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // next_step has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onclick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onclick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_image, "method 'onclick'");
    errorImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemSupplementActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.textView = null;
    target.editText = null;
    target.choose = null;
    target.add_picture = null;
    target.about_image = null;
    target.about_text = null;
    target.add_photos_linear = null;
    target.relative_image = null;
    target.view_location = null;
    target.current_linear = null;

    // Each listener is detached before its reference is dropped, so these views no longer call the
    // activity.
    addPhotosLinearView.setOnClickListener(null);
    addPhotosLinearView = null;
    currentLinearView.setOnClickListener(null);
    currentLinearView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    errorImageView.setOnClickListener(null);
    errorImageView = null;
  }
}
