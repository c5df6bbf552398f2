/*
 * Connects an activity's view fields and click handling to the inflated layout, and later
 * disconnects them. The constructor looks up each required view under a root view and stores it
 * into the activity's field. For ten views it also attaches a click listener that forwards to the
 * activity's single onclick method. Those ten views are also kept in this object's own fields,
 * because unbind needs them to remove the listeners. unbind clears the activity's fields and the
 * listeners, and calling it a second time throws.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.telnero.caizhidao.R;

public class InformationSelectionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and its null value is
   * what marks the bindings as already cleared.
   */
  private InformationSelectionDetailsActivity target;

  /**
   * Each of the ten view fields below keeps one view that got a click listener, so unbind can
   * detach that listener. They are only written in the constructor and nulled in unbind.
   */
  private View view2131230981;

  private View view2131230939;

  private View view2131230984;

  private View view2131230850;

  private View view2131230799;

  private View view2131231563;

  private View view2131231564;

  private View view2131230928;

  private View view2131230933;

  private View view2131230938;

  @UiThread
  public InformationSelectionDetailsActivity_ViewBinding(
      InformationSelectionDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the whole window can be
    // found. The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationSelectionDetailsActivity_ViewBinding(
      final InformationSelectionDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for every view that is a click source, whether or not it is also a
    // field.
    View view;
    // Butter Knife's required lookup throws IllegalStateException if the id is absent under source
    // or the view is not of the given class. The quoted text names the field in that message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", TextView.class);
    target.agree_ima = Utils.findRequiredViewAsType(source, R.id.agree_ima, "field 'agree_ima'", ImageView.class);
    target.agree_text = Utils.findRequiredViewAsType(source, R.id.agree_text, "field 'agree_text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.new_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.new_time, "field 'time'", TextView.class);
    target.none_image = Utils.findRequiredViewAsType(source, R.id.none_image_layout, "field 'none_image'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.user_common = Utils.findRequiredViewAsType(source, R.id.user_common, "field 'user_common'", TextView.class);
    target.from_where = Utils.findRequiredViewAsType(source, R.id.from_where, "field 'from_where'", TextView.class);
    // Split into a plain lookup and a cast because this view is needed twice: as a typed field and
    // as the untyped view kept for the listener. The description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.details_user_image, "field 'details_user_image' and method 'onclick'");
    target.details_user_image = Utils.castView(view, R.id.details_user_image, "field 'details_user_image'", ImageView.class);
    view2131230981 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onclick, so the activity must tell the sources apart
        // by the passed view, for example by its id.
        target.onclick(p0);
      }
    });
    target.details_user_name = Utils.findRequiredViewAsType(source, R.id.details_user_name, "field 'details_user_name'", TextView.class);
    target.details_user_description = Utils.findRequiredViewAsType(source, R.id.details_user_description, "field 'details_user_description'", TextView.class);
    target.answer_content = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'answer_content'", TextView.class);
    target.user_layout_top = Utils.findRequiredViewAsType(source, R.id.user_layout_top, "field 'user_layout_top'", RelativeLayout.class);
    target.user_layout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", LinearLayout.class);
    target.loading_pager = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'loading_pager'", LinearLayout.class);
    target.recycler_hot_list = Utils.findRequiredViewAsType(source, R.id.recycler_hot_list, "field 'recycler_hot_list'", RecyclerView.class);
    target.recycler_commit = Utils.findRequiredViewAsType(source, R.id.recycler_commit, "field 'recycler_commit'", RecyclerView.class);
    target.bottom_comment_layout = Utils.findRequiredViewAsType(source, R.id.bottom_comment_layout, "field 'bottom_comment_layout'", LinearLayout.class);
    target.send_comment_dialogs = Utils.findRequiredViewAsType(source, R.id.send_comment_dialogs, "field 'send_comment_dialogs'", RelativeLayout.class);
    target.dialog_comment_content = Utils.findRequiredViewAsType(source, R.id.dialog_comment_content, "field 'dialog_comment_content'", EditText.class);
    target.bga_refresh = Utils.findRequiredViewAsType(source, R.id.bga_refresh, "field 'bga_refresh'", BGARefreshLayout.class);
    target.recycler_hot_comments = Utils.findRequiredViewAsType(source, R.id.recycler_hot_comments, "field 'recycler_hot_comments'", RecyclerView.class);
    // Same pattern as the user image above: typed field, saved view, forwarding listener.
    view = Utils.findRequiredView(source, R.id.comment_star, "field 'comment_star' and method 'onclick'");
    target.comment_star = Utils.castView(view, R.id.comment_star, "field 'comment_star'", ImageView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.comment_location_number = Utils.findRequiredViewAsType(source, R.id.comment_location_number, "field 'comment_location_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_comment_send, "field 'dialog_comment_send' and method 'onclick'");
    target.dialog_comment_send = Utils.castView(view, R.id.dialog_comment_send, "field 'dialog_comment_send'", TextView.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.measure_relative = Utils.findRequiredViewAsType(source, R.id.measure_relative, "field 'measure_relative'", RelativeLayout.class);
    target.ll404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'll404'", LinearLayout.class);
    target.ivVIcon = Utils.findRequiredViewAsType(source, R.id.iv_v_icon, "field 'ivVIcon'", ImageView.class);
    // Two separate WebViews are bound, under the fields new_web and content.
    target.new_web = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'new_web'", WebView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.new_content, "field 'content'", WebView.class);
    // From here on the views are only click sources, not activity fields, so no cast is made and
    // the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onclick'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_layout, "method 'onclick'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onclick'");
    view2131231563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_moment_layout, "method 'onclick'");
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onclick'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_location_layout, "method 'onclick'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_share, "method 'onclick'");
    view2131230938 = view;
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
    // Reads the target into a local so this.target can be cleared before the activity's fields are
    // reset.
    InformationSelectionDetailsActivity target = this.target;
    // Guards against a second unbind, because after the first one target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are no longer reached through the
    // activity after unbinding.
    target.commonTitle = null;
    target.nextStep = null;
    target.agree_ima = null;
    target.agree_text = null;
    target.title = null;
    target.time = null;
    target.none_image = null;
    target.scroll_view = null;
    target.user_common = null;
    target.from_where = null;
    target.details_user_image = null;
    target.details_user_name = null;
    target.details_user_description = null;
    target.answer_content = null;
    target.user_layout_top = null;
    target.user_layout = null;
    target.loading_pager = null;
    target.recycler_hot_list = null;
    target.recycler_commit = null;
    target.bottom_comment_layout = null;
    target.send_comment_dialogs = null;
    target.dialog_comment_content = null;
    target.bga_refresh = null;
    target.recycler_hot_comments = null;
    target.comment_star = null;
    target.comment_location_number = null;
    target.dialog_comment_send = null;
    target.measure_relative = null;
    target.ll404 = null;
    target.ivVIcon = null;
    target.new_web = null;
    target.content = null;

    // Each anonymous listener holds the final target, so removing the listener cuts the view's
    // path back to the activity. The saved view reference is dropped right after.
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231563.setOnClickListener(null);
    view2131231563 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
  }
}
