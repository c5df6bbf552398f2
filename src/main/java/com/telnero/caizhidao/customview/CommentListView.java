/*
 * Renders the second-level replies of one top-level comment as a vertical stack of styled text
 * rows, showing at most the first two replies followed by a footer. setDatas stores the replies
 * and the parent comment, normalizes the parent's child page and calls notifyDataSetChanged. That
 * method rebuilds every row from scratch through getView and appends the footer through
 * getFootView. Row taps and long presses go to optional listeners by row position, and footer taps
 * go to the load-more listener with the parent's current child page.
 */
package com.telnero.caizhidao.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentItem;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.spannable.CircleMovementMethod;
import com.telnero.caizhidao.spannable.SpannableClickable;
import com.telnero.caizhidao.utils.DisposeUrlUtils;
import com.telnero.caizhidao.utils.PhoneRegex;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends LinearLayout {

    /**
     * Child page of the parent comment as of the last setDatas; a hidden footer is still added for
     * two or fewer replies only when this is 1.
     */
    private int currentPage;
    /**
     * Number of reply rows shown after the last rebuild, at most 2; it is also the child index
     * where the footer is inserted.
     */
    private int currentLocation;
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {

        void onItemLongClick(int position);
    }

    private OnItemLongClickListener onItemLongClickListener;

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Receives the parent comment's current child page as stored on it, not a next page number,
     * when the more-replies footer is tapped.
     */
    public interface OnItemLoadMoreListener {
        void onItemLoadMore(int pager);
    }

    private OnItemLoadMoreListener onItemLoadMoreListener;

    public OnItemLoadMoreListener getOnItemLoadMoreListener() {
        return onItemLoadMoreListener;
    }

    public void setOnItemLoadMoreListener(OnItemLoadMoreListener onItemLoadMoreListener) {
        this.onItemLoadMoreListener = onItemLoadMoreListener;
    }

    /**
     * Footer label from the most recent getFootView call; it is replaced on every rebuild that
     * adds a footer.
     */
    private TextView text;
    private List<ChildBean> mDatas;

    /**
     * A null reply list becomes an empty list, so the rebuild shows nothing. commentAllItem must
     * be non-null because its child page is read and, when it is 0, written back as 1. Example: a
     * fresh parent with page 0 ends with page 1 and currentPage 1.
     */
    public void setDatas(CommentItem.CommentAllBean commentAllItem, List<ChildBean> childBean) {
        if (childBean == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas = childBean;
        }
        this.commentAllBean = commentAllItem;
        if (this.commentAllBean.getCurrentChildPager() == 0) {
            this.commentAllBean.setCurrentChildPager(1);
            currentPage = 1;
        } else {
            currentPage = this.commentAllBean.getCurrentChildPager();
        }
        notifyDataSetChanged();
    }

    public List<ChildBean> getDatas() {
        return mDatas;
    }

    private LayoutInflater layoutInflater;
    private CommentItem.CommentAllBean commentAllBean;


    /**
     * Skips initAttrs, so itemColor and itemSelectorColor stay 0 for views built only from a
     * context.
     */
    public CommentListView(Context context) {
        super(context);

    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private int itemColor;
    private int itemSelectorColor;

    /**
     * Reads attribute indexes 0 and 1 of the PraiseListView styleable and falls back to the link
     * and selector color resources. The TypedArray is recycled in finally even if reading throws.
     */
    protected void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = a.getColor(0, getResources().getColor(R.color.link_bgcolor));
            itemSelectorColor = a.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            a.recycle();
        }
    }

    /**
     * Removes all existing children before rebuilding, so repeated calls never duplicate rows.
     */
    public void notifyDataSetChanged() {
        removeAllViews();

        if (mDatas == null || mDatas.size() == 0) {
            return;
        }

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Caps rows at two. Example: 5 replies give rows 0 and 1 and a visible footer at index 2;
        // 2 replies on page 1 give rows 0 and 1 plus a hidden footer; 1 reply on page 3 gives one
        // row and no footer.
        if (mDatas.size() > 2) {
            currentLocation = 2;
        } else {
            currentLocation = mDatas.size();
        }
        for (int i = 0; i < currentLocation; i++) {
            View commentItemView = getView(i);
            if (commentItemView == null) {
                throw new NullPointerException("ListView item layout is null, please check getView()...");
            }
            addView(commentItemView, i, lp);
        }
        if (mDatas.size() > 2) {
            getFootView(currentLocation, "0");//有多布评论
        } else if (currentPage == 1 && mDatas.size() <= 2) {
            getFootView(currentLocation, "2");//仅有两条评论没有更多评论
        }
    }

    /**
     * Flag "0" shows the more-replies label, and flag "2" blanks and hides it; any other flag
     * leaves the layout's own text. Inserting at position places the footer directly after the
     * reply rows.
     */
    private void getFootView(int position, String flag) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        View view = layoutInflater.inflate(R.layout.detailscomments_footview, null);
        text = ((TextView) view.findViewById(R.id.tv_more));
        if (flag.equals("0")) {
            text.setText("查看更多评论");
        } else if (flag.equals("2")) {
            text.setText("");
            text.setVisibility(GONE);
        }
        addView(view, position, lp);
        // The handler reads the shared text field when tapped, not the local view it was built
        // with. It loads more only while the label reads 查看更多评论, so a blank hidden footer never
        // triggers loading.
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.getText().toString().equals("查看更多评论")) {//加载更多数据
                    if (onItemLoadMoreListener != null) {
                        onItemLoadMoreListener.onItemLoadMore(commentAllBean.getCurrentChildPager());
                    }
                }
            }
        });
    }

    /**
     * Builds one row: the sender name in bold, then, when a distinct target exists, 回复 and the
     * bold target name, then a full-width colon and the content passed through
     * DisposeUrlUtils.formatUrlString.
     */
    private View getView(final int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        View view = layoutInflater.inflate(R.layout.item_comment, null, false);

        TextView commentTv = ((TextView) view.findViewById(R.id.commentTv));

        // Each row gets its own movement method because the tap handlers below ask that same
        // instance whether to pass the touch on to the row.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        final ChildBean childItem = mDatas.get(position);
        final String from_userName = childItem.getFrom_userName();
        String to_userName = "";
        final String from_userId = childItem.getFrom_userId();
        String to_userId = childItem.getTo_userId();
        // The target name is read only when a target id is present; otherwise it stays empty and
        // the reply part is skipped.
        if (to_userId != null) {
            to_userName = childItem.getTo_userName();
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
        // The sender and target ranges need separate span objects, because setting the same span
        // object again moves it instead of adding a second range.
        StyleSpan bss2 = new StyleSpan(android.graphics.Typeface.BOLD);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#1A2B3A"));
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#1A2B3A"));
        ForegroundColorSpan fcs3 = new ForegroundColorSpan(Color.parseColor("#333333"));
        String userNmae = from_userName;
        // Names that pass the phone check are masked, keeping characters 0–2 and 7–10. Example:
        // 13812345678 becomes 138****5678.
        if (PhoneRegex.isChinaPhoneLegal(from_userName)) {
            userNmae = from_userName.substring(0, 3) + "****" + from_userName.substring(7, 11);
        }
        spanBuilder.append(userNmae);
        spanBuilder.setSpan(bss, 0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(fcs, 0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(to_userName)) {
            // When the sender and target ids match, only an empty clickable span is appended, so a
            // reply to oneself shows no 回复 part. from_userId must be non-null whenever a target
            // name exists.
            if (from_userId.equals(to_userId)) {
                spanBuilder.append("");
                spanBuilder.append(setClickableSpan("", to_userId));
            } else {
                int tintStart = spanBuilder.length();
                spanBuilder.append("回复");
                int tintEnd = spanBuilder.length();
                spanBuilder.setSpan(fcs3, tintStart, tintEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int tintStart2 = spanBuilder.length();
                if (PhoneRegex.isChinaPhoneLegal(to_userName)) {
                    to_userName = to_userName.substring(0, 3) + "****" + to_userName.substring(7, 11);
                }
                spanBuilder.append(to_userName);
                spanBuilder.setSpan(bss2, tintStart2, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanBuilder.setSpan(fcs2, tintStart2, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        spanBuilder.append("：");
        spanBuilder.append(DisposeUrlUtils.formatUrlString(childItem.getContent()));
        commentTv.setText(spanBuilder);
        commentTv.setMovementMethod(circleMovementMethod);

        // Row taps reach the listener only when this row's movement method returns true from
        // isPassToTv.
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }

            }
        });
        commentTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when the long press was forwarded; otherwise false leaves the
                // event unconsumed.
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    @NonNull
    private SpannableString setClickableSpan(String nextUser, final String nextUserId) {
        SpannableString subjectSpanText = new SpannableString(nextUser);
        subjectSpanText.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
            }
        }, 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

    /**
     * Returns the footer label from the latest rebuild, or null before any footer has been added.
     */
    public TextView getText() {
        return text;
    }

    public void setText(TextView text) {
        this.text = text;
    }
}
