/*
 * Binds the view fields of ReleaseActivity to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor accepts any root view. Every lookup is required: Butter Knife's Utils throws if an
 * id is absent under the source, or if the view is not of the requested class. No click listeners
 * are attached here, so unbind only nulls fields. Construct the binding after the layout is
 * inflated, and call unbind at most once.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays set until unbind, and null afterwards marks the
   * binding as already cleared.
   */
  private ReleaseActivity target;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The decor view is the root of the whole window, so this only finds the ids after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view is missing or has
    // the wrong type.
    target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    target.tvAddLink = Utils.findRequiredViewAsType(source, R.id.tv_add_link, "field 'tvAddLink'", TextView.class);
    target.ivAnalysisLink = Utils.findRequiredViewAsType(source, R.id.iv_analysis_link, "field 'ivAnalysisLink'", ImageView.class);
    target.tvAnalysisText = Utils.findRequiredViewAsType(source, R.id.tv_analysis_text, "field 'tvAnalysisText'", TextView.class);
    target.ivAnalysisDel = Utils.findRequiredViewAsType(source, R.id.iv_analysis_del, "field 'ivAnalysisDel'", ImageView.class);
    target.rlReleaseLinkLayout = Utils.findRequiredViewAsType(source, R.id.rl_release_linkLayout, "field 'rlReleaseLinkLayout'", RelativeLayout.class);
    target.rlProgressBack = Utils.findRequiredViewAsType(source, R.id.rl_progress_back, "field 'rlProgressBack'", RelativeLayout.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvReleaseCancel = Utils.findRequiredViewAsType(source, R.id.tv_release_cancel, "field 'tvReleaseCancel'", TextView.class);
    target.tvReleaseThis = Utils.findRequiredViewAsType(source, R.id.tv_release_this, "field 'tvReleaseThis'", TextView.class);
    target.idEditorRelease = Utils.findRequiredViewAsType(source, R.id.id_editor_release, "field 'idEditorRelease'", EditText.class);
    target.idEditorReleaseCount = Utils.findRequiredViewAsType(source, R.id.id_editor_release_count, "field 'idEditorReleaseCount'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    // Bound as a plain View with no cast, so any View subclass with this id in the layout is
    // accepted.
    target.releaseView = Utils.findRequiredView(source, R.id.release_view, "field 'releaseView'");
    target.rlRelease = Utils.findRequiredViewAsType(source, R.id.rl_release, "field 'rlRelease'", RelativeLayout.class);
    target.gvRelease = Utils.findRequiredViewAsType(source, R.id.gv_release, "field 'gvRelease'", GridView.class);
    target.ivReleasePic = Utils.findRequiredViewAsType(source, R.id.iv_release_pic, "field 'ivReleasePic'", ImageView.class);
    target.ivReleaseLink = Utils.findRequiredViewAsType(source, R.id.iv_release_link, "field 'ivReleaseLink'", ImageView.class);
    target.llReleaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_release_bottom, "field 'llReleaseBottom'", LinearLayout.class);
    target.rlReleasePic = Utils.findRequiredViewAsType(source, R.id.rl_release_pic, "field 'rlReleasePic'", RelativeLayout.class);
    target.rlReleaseLink = Utils.findRequiredViewAsType(source, R.id.rl_release_link, "field 'rlReleaseLink'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivVideoDel = Utils.findRequiredViewAsType(source, R.id.iv_video_del, "field 'ivVideoDel'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before nulling views, so a second unbind
    // fails fast instead of nulling a stale activity.
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field in the activity reads null, so activity code that still
    // touches these views once unbound will get a NullPointerException.
    target.tvAddPic = null;
    target.tvAddLink = null;
    target.ivAnalysisLink = null;
    target.tvAnalysisText = null;
    target.ivAnalysisDel = null;
    target.rlReleaseLinkLayout = null;
    target.rlProgressBack = null;
    target.loadingProgress = null;
    target.rlProgress = null;
    target.tvReleaseCancel = null;
    target.tvReleaseThis = null;
    target.idEditorRelease = null;
    target.idEditorReleaseCount = null;
    target.llOne = null;
    target.releaseView = null;
    target.rlRelease = null;
    target.gvRelease = null;
    target.ivReleasePic = null;
    target.ivReleaseLink = null;
    target.llReleaseBottom = null;
    target.rlReleasePic = null;
    target.rlReleaseLink = null;
    target.ivVideo = null;
    target.ivVideoDel = null;
    target.rlVideo = null;
  }
}
