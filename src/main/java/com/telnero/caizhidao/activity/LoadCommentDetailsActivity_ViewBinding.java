/*
 * Binds the comment-details screen's views into fields of a LoadCommentDetailsActivity and routes
 * clicks on the send button and the back area to its onclick method; unbind reverses this. The
 * two-argument constructor does every lookup against the given root view, and unbind may run only
 * once, after which the target and the views holding listeners are released.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnero.caizhidao.R;

public class LoadCommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private LoadCommentDetailsActivity target;

  /**
   * Kept so unbind can detach the click listeners the constructor attached.
   */
  private View dialogCommentSendView;
  private View backLayoutView;

  @UiThread
  public LoadCommentDetailsActivity_ViewBinding(LoadCommentDetailsActivity target) {
    // Uses the window's decor view as root, so every ID below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadCommentDetailsActivity_ViewBinding(final LoadCommentDetailsActivity target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", TextView.class);
    target.details_recycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'details_recycler'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.send_comment_dialogs = Utils.findRequiredViewAsType(source, R.id.send_comment_dialogs, "field 'send_comment_dialogs'", RelativeLayout.class);
    target.dialog_comment_content = Utils.findRequiredViewAsType(source, R.id.dialog_comment_content, "field 'dialog_comment_content'", EditText.class);
    View view;
    // The send button is both a bound field and a click source; findRequiredView throws when the
    // ID is absent, and the quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.dialog_comment_send, "field 'dialog_comment_send' and method 'onclick'");
    target.dialog_comment_send = Utils.castView(view, R.id.dialog_comment_send, "field 'dialog_comment_send'", TextView.class);
    dialogCommentSendView = view;
    // Debouncing ignores a click that follows another before the listener is re-enabled, so a fast
    // double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back area has no field; both listeners pass the clicked view, so onclick receives the
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onclick'");
    backLayoutView = view;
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
    LoadCommentDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.nextStep = null;
    target.details_recycler = null;
    target.smart_refresh = null;
    target.send_comment_dialogs = null;
    target.dialog_comment_content = null;
    target.dialog_comment_send = null;

    dialogCommentSendView.setOnClickListener(null);
    dialogCommentSendView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
