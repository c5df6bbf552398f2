/*
 * Connects each @BindView field of InformationPictureActivity to its view, and clears them again.
 * The constructors look up every view by id in a source view, with the activity's decor view as
 * the default, and store it on the target. unbind nulls the same fields and succeeds only once per
 * binding. ButterKnife.bind(this) in the activity reaches this class by its name.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InformationPictureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private InformationPictureActivity target;

  @UiThread
  public InformationPictureActivity_ViewBinding(InformationPictureActivity target) {
    // Uses the decor view as the source, so the lookup searches the whole window and any view in
    // the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationPictureActivity_ViewBinding(InformationPictureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted field name is used in that message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three fields are declared as plain View, so the lookup needs no type check.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.circleOne = Utils.findRequiredView(source, R.id.circle_one, "field 'circleOne'");
    target.userRead = Utils.findRequiredViewAsType(source, R.id.user_read, "field 'userRead'", TextView.class);
    target.circleTwo = Utils.findRequiredView(source, R.id.circle_two, "field 'circleTwo'");
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.llInterpreter = Utils.findRequiredViewAsType(source, R.id.ll_interpreter, "field 'llInterpreter'", LinearLayout.class);
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    target.llDiscuss = Utils.findRequiredViewAsType(source, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    target.llRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'llRead'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", ImageView.class);
    target.imageCode = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'imageCode'", ImageView.class);
    target.allBottom = Utils.findRequiredViewAsType(source, R.id.all_bottom, "field 'allBottom'", LinearLayout.class);
    target.svShare = Utils.findRequiredViewAsType(source, R.id.sv_share, "field 'svShare'", ScrollView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // Bound last, but the order has no effect since each lookup stands alone.
    target.ivVIcon = Utils.findRequiredViewAsType(source, R.id.iv_v_icon, "field 'ivVIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationPictureActivity target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the activity even while it
    // resets them.
    this.target = null;

    // Nulling every field drops the activity's references to its views; any use after unbind meets
    // null.
    target.tvBack = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.lineOne = null;
    target.circleOne = null;
    target.userRead = null;
    target.circleTwo = null;
    target.civHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.llInterpreter = null;
    target.tvDiscuss = null;
    target.llDiscuss = null;
    target.llRead = null;
    target.webView = null;
    target.iconCircle = null;
    target.imageCode = null;
    target.allBottom = null;
    target.svShare = null;
    target.llShare = null;
    target.llSave = null;
    target.llBottom = null;
    target.rlLoading = null;
    target.ivVIcon = null;
  }
}
