/*
 * Looks up the six views of the feedback screen inside a root view and assigns them to the
 * activity's fields, checking each view's type. No listeners are attached here, because the
 * activity registers its own click and text listeners in init. unbind sets the fields back to null
 * and can run only once.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  private UserFeedbackActivity target;

  @UiThread
  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.ivBackView = Utils.findRequiredViewAsType(source, R.id.iv_back_view, "field 'ivBackView'", ImageView.class);
    target.idEditorDetailPhone = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_phone, "field 'idEditorDetailPhone'", EditText.class);
    target.idEditorDetailOpinion = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_opinion, "field 'idEditorDetailOpinion'", EditText.class);
    target.btCommitOpinion = Utils.findRequiredViewAsType(source, R.id.bt_commit_opinion, "field 'btCommitOpinion'", TextView.class);
    target.feedbackGrid = Utils.findRequiredViewAsType(source, R.id.feedback_grid, "field 'feedbackGrid'", GridView.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'addImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFeedbackActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackView = null;
    target.idEditorDetailPhone = null;
    target.idEditorDetailOpinion = null;
    target.btCommitOpinion = null;
    target.feedbackGrid = null;
    target.addImage = null;
  }
}
