/*
 * Looks up sixteen views of a SearchResultActivity by resource id and stores each one in a field
 * of that activity, so the activity can use them without its own lookups. The constructors do all
 * the binding at once and unbind later clears the same sixteen fields. Each lookup goes through
 * Butterknife's Utils.findRequiredViewAsType, which fails when a view is missing or has another
 * type; its message carries the quoted field description. Once unbind has run, the binding cannot
 * be reused.
 */
package com.telnero.caizhidao.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.caizhidao.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    // The target is kept only so that unbind can later null the same fields.
    this.target = target;

    target.backsma = Utils.findRequiredViewAsType(source, R.id.backs_ima, "field 'backsma'", ImageView.class);
    target.searchtep = Utils.findRequiredViewAsType(source, R.id.search_step, "field 'searchtep'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.askQuestionBtn = Utils.findRequiredViewAsType(source, R.id.ask_question_btn, "field 'askQuestionBtn'", Button.class);
    target.emptyLin = Utils.findRequiredViewAsType(source, R.id.empty_lin, "field 'emptyLin'", LinearLayout.class);
    target.noneContentText = Utils.findRequiredViewAsType(source, R.id.none_content_text, "field 'noneContentText'", TextView.class);
    target.hotQuestionLv = Utils.findRequiredViewAsType(source, R.id.hot_question_lv, "field 'hotQuestionLv'", RecyclerView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.hotLl = Utils.findRequiredViewAsType(source, R.id.hot_ll, "field 'hotLl'", ScrollView.class);
    target.delSearchContent = Utils.findRequiredViewAsType(source, R.id.del_search_content, "field 'delSearchContent'", ImageView.class);
    target.searchLoginBtn = Utils.findRequiredViewAsType(source, R.id.search_login_btn, "field 'searchLoginBtn'", Button.class);
    target.searchLoginRl = Utils.findRequiredViewAsType(source, R.id.search_login_rl, "field 'searchLoginRl'", RelativeLayout.class);
    // The field name and the id differ here: bigHistoryText is bound to R.id.history_text, so
    // renaming either side must keep this pairing.
    target.bigHistoryText = Utils.findRequiredViewAsType(source, R.id.history_text, "field 'bigHistoryText'", TextView.class);
    target.searchResultRl = Utils.findRequiredViewAsType(source, R.id.search_result_rl, "field 'searchResultRl'", RelativeLayout.class);
    target.hotText = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'hotText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call is caught by the check above, even if
    // clearing the fields had been interrupted.
    this.target = null;

    target.backsma = null;
    target.searchtep = null;
    target.searchEdit = null;
    target.searchRv = null;
    target.askQuestionBtn = null;
    target.emptyLin = null;
    target.noneContentText = null;
    target.hotQuestionLv = null;
    target.historyRv = null;
    target.hotLl = null;
    target.delSearchContent = null;
    target.searchLoginBtn = null;
    target.searchLoginRl = null;
    target.bigHistoryText = null;
    target.searchResultRl = null;
    target.hotText = null;
  }
}
