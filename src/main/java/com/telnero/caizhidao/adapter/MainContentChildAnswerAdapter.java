/*
 * Shows the replies under one top-level comment as a short RecyclerView list: at most two reply
 * rows followed by one footer row. Each reply row renders sender, optional recipient and content
 * as one styled string. Tapping or long-pressing a reply either opens a copy/delete bubble, hands
 * the reply to a listener type from MainContentAllAnswerAdapter, or sends the user to login. The
 * footer shows a see-more or collapse link that opens the comment detail screen; isData picks its
 * text and childClick skips its update for one bind. The listener setters must be called before
 * rows are clicked, since the click paths call the listeners directly.
 */
package com.telnero.caizhidao.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.rxnetmodule.enity.CommentAllBean;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.MainContentCommentDetailsActivity;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.PhoneRegex;

import java.util.List;

public class MainContentChildAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reply list of the parent comment at fatherPosition, read once in the constructor;
     * getItemCount and every reply bind index into it.
     */
    private List<MainAnswerChildBean> list;
    private static final int ITEMTYPE = 1;//正常的adapter
    private static final int FOOTTYPE = 2;//底部的adapter
    private String FatherId;
    private List<CommentAllBean> father_List;
    private int FatherClick;
    /**
     * Index of the parent comment in father_List; passed to the listeners and the detail screen so
     * they can locate the parent.
     */
    private int fatherPosition;
    private Context context;
    private MainContentAllAnswerAdapter.MainContentSonAnswerClickListener mainContentSonAnswerClickListener;
    private MainContentAllAnswerAdapter.MainContentBottomClickListener mainContentBottomClickListener;
    private MainContentAllAnswerAdapter.MainChildDeleteCommentListener mainChildDeleteCommentListener;
    private String oid;//文章或者帖子的id
    private String type;
    /**
     * Picks the footer text: true shows see_more, false shows take_up_more. It is read only when
     * the footer binds.
     */
    private boolean isData = true;//默认加载更多
    /**
     * When true, the next footer bind leaves the more link's visibility and text as they were and
     * then resets this to false, so it lasts for one bind only.
     */
    private boolean childClick = false;

    public boolean isData() {
        return isData;
    }

    public MainContentChildAnswerAdapter(String oid, int fatherClick, List<CommentAllBean> list_beanAll, Context context, int fatherPosition, String type) {
        super();
        // The parent's child list and sender id are read from list_beanAll at fatherPosition, so
        // fatherPosition must be a valid index there.
        this.list = list_beanAll.get(fatherPosition).getChild();
        FatherId = list_beanAll.get(fatherPosition).getFrom_userId();
        this.father_List = list_beanAll;
        this.fatherPosition = fatherPosition;
        this.context = context;
        FatherClick = fatherClick;
        this.oid = oid;
        this.type = type;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // viewType comes from getItemViewType; anything other than ITEMTYPE, which here means
        // FOOTTYPE, gets the footer layout.
        if (i == ITEMTYPE) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.main_content_answer_son_layout, viewGroup, false);
            return new MainContentChildAnswerAdapter.ItemViewhoder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.vcircle_comment_recycle_end, viewGroup, false);
            return new MainContentChildAnswerAdapter.FootViewhoder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof ItemViewhoder) {
            MainAnswerChildBean mainAnswerChildBean = list.get(i);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#1A2B3A"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#1A2B3A"));
            ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(Color.parseColor("#8C93A5"));
            StyleSpan styleSpanb = new StyleSpan(Typeface.BOLD);
            StyleSpan styleSpanc = new StyleSpan(Typeface.BOLD);
            String fromUserName = mainAnswerChildBean.getFrom_userName();
            // A name that PhoneRegex accepts keeps its first three characters and characters 8 to
            // 11, e.g. abcdefghijk becomes abc****hijk; substring(7, 11) needs at least 11
            // characters.
            if (PhoneRegex.isChinaPhoneLegal(fromUserName))
                fromUserName = fromUserName.substring(0, 3) + "****" + fromUserName.substring(7, 11);
            builder.append(fromUserName);
            // The span start uses the unmasked name's length; masking an 11-character name still
            // yields 11 characters (3 + 4 + 4), so the span starts at the name's first character.
            builder.setSpan(colorSpan1, builder.length() - mainAnswerChildBean.getFrom_userName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
            builder.setSpan(styleSpanb, builder.length() - mainAnswerChildBean.getFrom_userName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
            // With an empty to_userId the text is just sender, colon, content; otherwise '回复' and
            // the recipient name are inserted between sender and colon.
            if (!list.get(i).getTo_userId().equals("")) {
                builder.append("回复");
                // The span covers the two characters of '回复' just appended.
                builder.setSpan(colorSpan2, builder.length() - 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                String toUserName = mainAnswerChildBean.getTo_userName();
                if (PhoneRegex.isChinaPhoneLegal(toUserName))
                    toUserName = toUserName.substring(0, 3) + "****" + toUserName.substring(7, 11);
                builder.append(toUserName);
                builder.setSpan(colorSpan3, builder.length() - mainAnswerChildBean.getTo_userName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                builder.setSpan(styleSpanc, builder.length() - mainAnswerChildBean.getTo_userName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
            }
            builder.append("：");
            builder.append(mainAnswerChildBean.getContent());
            // Only the content gets the grey color; the full-width colon keeps the TextView's
            // default color.
            builder.setSpan(colorSpan4, builder.length() - mainAnswerChildBean.getContent().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
            ItemViewhoder itemViewhoder = (ItemViewhoder) holder;
            itemViewhoder.tvMainContentAnswerSon.setText(builder);
            // The listener captures position i and reads list.get(i) when tapped, so it acts on
            // whatever the list holds at that index at click time.
            itemViewhoder.tvMainContentAnswerSon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty stored userUuid lets the click through; otherwise LoginActivity
                    // starts. If the stored userUvid equals the reply's sender, the copy/delete
                    // bubble opens; any other reply goes to mainContentSonAnswerClickListener with
                    // the parent position and this adapter.
                    if (!TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))) {
                        if (SPUtil.getFormKey(context, "userUvid").equals(list.get(i).getFrom_userId()))
                            clickComment(((ItemViewhoder) holder), list.get(i));
                        else {
                            MainAnswerChildBean childBean = list.get(i);
                            mainContentSonAnswerClickListener.sonAnswerClickListen(childBean, fatherPosition, MainContentChildAnswerAdapter.this);
                        }
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            // A long press opens the bubble whether or not a user is stored; returning true
            // consumes the event so no click follows.
            itemViewhoder.tvMainContentAnswerSon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clickComment(((ItemViewhoder) holder), list.get(i));
                    return true;
                }
            });
        } else if (holder instanceof FootViewhoder) {
            FootViewhoder footViewhoder = (FootViewhoder) holder;
            // Of the footer's views, this adapter drives only the more link; the loading view is
            // hidden on every bind.
            footViewhoder.loadMoreLoadingView.setVisibility(View.GONE);
            if (!childClick) {
                // Two or more replies means rows are capped at two, so the link is shown; with 0
                // or 1 reply every reply is already on screen and the link is hidden.
                if (list.size() >= 2) {
                    footViewhoder.rl_tv_more.setVisibility(View.VISIBLE);
                    if (isData) {
                        footViewhoder.tv_more_answer.setText(R.string.see_more);
                    } else {
                        footViewhoder.tv_more_answer.setText(R.string.take_up_more);
                    }
                } else {
                    footViewhoder.rl_tv_more.setVisibility(View.GONE);
                }
            }
            childClick = false;
            footViewhoder.tv_more_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainContentCommentDetailsActivity.class);
                    intent.putExtra("commentAllBean", father_List.get(fatherPosition));
                    intent.putExtra("type", "2");
                    intent.putExtra("toBackType", type);
                    intent.putExtra("oid", oid);
                    intent.putExtra("fatherPosition", fatherPosition);
                    // childPosition is the footer's own position, which is 2 whenever the link is
                    // visible.
                    intent.putExtra("childPosition", i);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: 5 replies give reply rows at 0 and 1 and the
        // footer at 2; an empty list gives a lone footer at 0.
        if (position == getItemCount() - 1) return FOOTTYPE;
        else return ITEMTYPE;
    }

    @Override
    public int getItemCount() {
        // At most two replies plus one footer: 0 replies give 1 row, 1 gives 2, 2 or more give 3.
        if (list.size() >= 2)
            return 3;
        else
            return list.size() + 1;
    }

    /**
     * Must be set before a tap on another user's reply, which calls this listener.
     */
    public void setSonClickListen(MainContentAllAnswerAdapter.MainContentSonAnswerClickListener mainContentSonAnswerClickListener) {
        this.mainContentSonAnswerClickListener = mainContentSonAnswerClickListener;
    }

    public void setBottomClickListen(MainContentAllAnswerAdapter.MainContentBottomClickListener mainContentBottomClickListener) {
        this.mainContentBottomClickListener = mainContentBottomClickListener;
    }

    /**
     * Must be set before the bubble's delete button is tapped; the listener gets the reply, the
     * whole reply list, this adapter and fatherPosition.
     */
    public void setDelClickListen(MainContentAllAnswerAdapter.MainChildDeleteCommentListener mainChildDeleteCommentListener) {
        this.mainChildDeleteCommentListener = mainChildDeleteCommentListener;
    }

    /**
     * 长按点击复制
     *
     * @param itemViewhoder
     * @param mainAnswerChildBean 帖子主评论回复数据
     */
    private void clickComment(final ItemViewhoder itemViewhoder, final MainAnswerChildBean mainAnswerChildBean) {
        //利用定位来定位Popupwindow的位置
        final int[] location = new int[2];
        // Screen coordinates of the tapped reply; location[1] is its top edge, used to place the
        // bubble above it.
        itemViewhoder.tvMainContentAnswerSon.getLocationOnScreen(location);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_bubble_layout, null, false);
        String formKey = SPUtil.getFormKey(context, "userUvid");
        //如果就是自己评论的数据
        if (formKey != null && formKey.equals(mainAnswerChildBean.getFrom_userId())) {
            view.findViewById(R.id.copy_layout).setVisibility(View.GONE);
            view.findViewById(R.id.copy_or_delete_layout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.copy_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.copy_or_delete_layout).setVisibility(View.GONE);
        }
        // Measuring with unspecified specs gives the bubble's natural size before it is shown,
        // which the position math below needs.
        view.measure(0, 0);
        //获得PopupWindow对象
        final PopupWindow bubble = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow背景色透明
        bubble.setBackgroundDrawable(new ColorDrawable(0));
        // Outside touches dismiss the bubble; PopupWindow needs a background drawable for that on
        // older platforms, hence the transparent one set above.
        bubble.setOutsideTouchable(true);
        bubble.setTouchable(true);
        bubble.setAnimationStyle(R.style.showCopyAnimation);

        //调用点击复制
        view.findViewById(R.id.tv_copy_only).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("copy from caizhidao", mainAnswerChildBean.getContent());
                cbm.setPrimaryClip(clipData);
                bubble.dismiss();
            }
        });
        // Same copy action as tv_copy_only, for the own-reply layout; only the clip label differs.
        view.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("copy from demo", mainAnswerChildBean.getContent());
                cbm.setPrimaryClip(clipData);
                bubble.dismiss();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainChildDeleteCommentListener.mainChildDeleteComment(mainAnswerChildBean, list, MainContentChildAnswerAdapter.this, fatherPosition);
                // The bubble closes after the delete listener returns.
                bubble.dismiss();
            }
        });

        // The grey highlight marks the reply while the bubble is open; onDismiss sets #F3F3F5
        // again, covering both button taps and outside touches.
        itemViewhoder.tvMainContentAnswerSon.setBackgroundColor(Color.parseColor("#DDDDDD"));
        bubble.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                itemViewhoder.tvMainContentAnswerSon.setBackgroundColor(Color.parseColor("#F3F3F5"));
            }
        });

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // x centers the bubble on screen, e.g. a width of 1080 and a bubble of 300 give 540 - 150
        // = 390; y puts the bubble's bottom at the reply's top edge.
        bubble.showAtLocation(itemViewhoder.tvMainContentAnswerSon, Gravity.NO_GRAVITY, (screenWidth / 2) - (view.getMeasuredWidth() / 2), location[1] - view.getMeasuredHeight());

    }

    /**
     * Only read when the footer binds, so the new text appears after the footer is rebound.
     */
    public void setIsData(boolean data) {
        isData = data;
    }

    /**
     * Passing true keeps the footer link unchanged on its next bind only.
     */
    public void setChildClickListen(boolean childClick) {
        this.childClick = childClick;
    }

    /**
     * <item>回复监听</item>
     */
    class ItemViewhoder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor below, through
         * MainContentChildAnswerAdapter$ItemViewhoder_ViewBinding.
         */
        @BindView(R.id.tv_main_content_answer_son)
        TextView tvMainContentAnswerSon;

        public ItemViewhoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * <footer>加载更多</footer>
     */
    class FootViewhoder extends RecyclerView.ViewHolder {
        /**
         * All eight footer views are bound, though onBindViewHolder uses only rl_tv_more,
         * tv_more_answer and loadMoreLoadingView.
         */
        @BindView(R.id.rl_tv_more)
        RelativeLayout rl_tv_more;
        @BindView(R.id.tv_more_answer)
        TextView tv_more_answer;
        @BindView(R.id.loading_progress)
        ProgressBar loadingProgress;
        @BindView(R.id.loading_text)
        TextView loadingText;
        @BindView(R.id.load_more_loading_view)
        LinearLayout loadMoreLoadingView;
        @BindView(R.id.tv_prompt)
        TextView tvPrompt;
        @BindView(R.id.load_more_load_fail_view)
        FrameLayout loadMoreLoadFailView;
        @BindView(R.id.load_more_load_end_view)
        FrameLayout loadMoreLoadEndView;

        public FootViewhoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
