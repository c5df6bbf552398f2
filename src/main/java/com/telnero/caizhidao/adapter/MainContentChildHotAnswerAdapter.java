/*
 * Shows the replies under one top-level comment as a short list of at most two reply rows,
 * followed by a footer with a link to the full comment detail screen. The constructor takes the
 * reply list from the parent at fatherPosition, and the row count, view types and binding all read
 * that list. A tap opens the login screen, shows a copy/delete bubble for the user's own reply, or
 * passes the reply to an owner-supplied listener. A long-press always shows the bubble. The owner
 * steers the footer through setIsData and setChildClickListen.
 */
package com.telnero.caizhidao.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class MainContentChildHotAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replies of the parent comment, taken once in the constructor; only the first two entries
     * ever get a row.
     */
    private List<MainAnswerChildBean> list;
    private Context context;
    private String FatherId;
    private int fatherPosition;
    /**
     * All top-level comments; the parent at fatherPosition is read from it again when the footer
     * link is clicked.
     */
    private List<CommentAllBean> father_List;

    /**
     * The last adapter position always gets FOOTTYPE, and every other position gets ITEMTYPE.
     */
    private static final int ITEMTYPE = 1;
    private static final int FOOTTYPE = 2;
    private boolean isData = true;//是否有更多

    private MainContentAllHotAnswerAdapter.MainHotContentSonAnswerClickListener mainHotContentSonAnswerClickListener;
    private MainContentAllHotAnswerAdapter.MainHotContentBottomClickListener mainHotContentBottomClickListener;
    private MainContentAllHotAnswerAdapter.MainHotChildDeleteCommentListener mainHotChildDeleteCommentListener;
    private int FatherClick;
    /**
     * When setChildClickListen sets this to true, the next footer bind leaves the link's
     * visibility and text as they are, then resets it to false.
     */
    private boolean childClick = false;
    private String oid;
    private String type;

    /**
     * list is the top-level comment list, not the replies; fatherPosition must be a valid index
     * into it, or the first get throws before any field is set.
     */
    public MainContentChildHotAnswerAdapter(String oid, int FatherClick, List<CommentAllBean> list, Context context, int fatherPosition,String type) {
        this.list = list.get(fatherPosition).getChild();
        FatherId = list.get(fatherPosition).getFrom_userId();
        this.father_List = list;
        this.fatherPosition = fatherPosition;
        this.context = context;
        this.FatherClick = FatherClick;
        this.oid = oid;
        this.type =type;
    }

    public boolean isData() {
        return isData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEMTYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_content_answer_son_layout, parent, false);
            return new ItemViewhoder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.vcircle_comment_recycle_end, parent, false);
            return new FootViewhoder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewhoder) {
            // position is always inside list here, because getItemCount gives item rows only to
            // positions that have a reply, at most 0 and 1.
            final MainAnswerChildBean listAllBean = list.get(position);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            ForegroundColorSpan fatherSpan = new ForegroundColorSpan(Color.parseColor("#1A2B3A"));
            ForegroundColorSpan commentSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            ForegroundColorSpan toUserSpan = new ForegroundColorSpan(Color.parseColor("#1A2B3A"));
            //这是评论内容的字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#8C93A5"));
            StyleSpan fatherStyleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            StyleSpan toUserStyleSpan = new StyleSpan(android.graphics.Typeface.BOLD);

            String orginUserName1 = listAllBean.getFrom_userName();

            // A name that is an 11-digit phone number is shown as its first three and last four
            // digits with four asterisks between them; substring(7, 11) needs at least 11
            // characters.
            if (PhoneRegex.isChinaPhoneLegal(orginUserName1)) {
                orginUserName1 = orginUserName1.substring(0, 3) + "****" + orginUserName1.substring(7, 11);
            }

            builder.append(orginUserName1);
            // The span start is computed from the unmasked name's length. For an 11-character
            // number the masked text has the same length, so both spans still cover exactly the
            // appended name.
            builder.setSpan(fatherSpan, builder.length() - listAllBean.getFrom_userName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(fatherStyleSpan, builder.length() - listAllBean.getFrom_userName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With an empty to_userId, only the sender's name comes before the colon; otherwise
            // the text reads sender 回复 recipient：content.
            if (!list.get(position).getTo_userId().equals("")) {
                builder.append("回复");
                // length() - 2 is where the two-character 回复 just appended begins.
                builder.setSpan(commentSpan, builder.length() - 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String originUserName2 = listAllBean.getTo_userName();

                if (PhoneRegex.isChinaPhoneLegal(originUserName2)) {
                    originUserName2 = originUserName2.substring(0, 3) + "****" + originUserName2.substring(7, 11);
                }

                builder.append(originUserName2);
                builder.setSpan(toUserSpan, builder.length() - listAllBean.getTo_userName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(toUserStyleSpan, builder.length() - listAllBean.getTo_userName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append("："); //这是冒号
            builder.append(listAllBean.getContent());
            // Only the content gets this colour span; the colon between name and content keeps the
            // default style.
            builder.setSpan(colorSpan, builder.length() - listAllBean.getContent().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            final ItemViewhoder viewhoder = (ItemViewhoder) holder;
            viewhoder.tvMainContentAnswerSon.setText(builder);

            // position is captured at bind time, so the click reads whatever list holds at that
            // index when the tap happens.
            viewhoder.tvMainContentAnswerSon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A non-empty userUuid counts as logged in. The id stored under userUvid is
                    // then compared with the reply's sender: a match opens the copy/delete bubble,
                    // and anything else goes to the son-answer listener, which must be set through
                    // setSonClickListen first.
                    if (!TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))) {
                        if (SPUtil.getFormKey(context, "userUvid").equals(list.get(position).getFrom_userId())) {
                            clickComment((ItemViewhoder) holder, list.get(position));
                        } else {
                            MainAnswerChildBean  bean = list.get(position);
                            mainHotContentSonAnswerClickListener.mainHotContentSonAnswerClickListener(bean, fatherPosition,MainContentChildHotAnswerAdapter.this);
                        }
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                }
            });

            // Returning true consumes the long-press so the tap handler does not also run; unlike
            // a tap, no login check happens here.
            viewhoder.tvMainContentAnswerSon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    clickComment(((ItemViewhoder) holder), list.get(position));
                    return true;
                }
            });
        } else if (holder instanceof FootViewhoder) {
            FootViewhoder viewhoder = (FootViewhoder) holder;
            // The loading area is hidden on every bind; this footer only ever shows the more link.
            viewhoder.loadMoreLoadingView.setVisibility(View.GONE);
            if (!childClick) {
                // Example: with 5 replies the link shows see_more while isData is true, and
                // take_up_more after setIsData(false); with 0 or 1 reply the link row is hidden.
                if (list.size() >= 2) {
                    viewhoder.rl_tv_more.setVisibility(View.VISIBLE);
                    if (isData) {
                        viewhoder.tv_more_answer.setText(R.string.see_more);
                    } else {
                        viewhoder.tv_more_answer.setText(R.string.take_up_more);
                    }
                } else {
                    viewhoder.rl_tv_more.setVisibility(View.GONE);
                }
            }
            // Reset after every footer bind, so a skip requested through setChildClickListen
            // covers one bind only.
            childClick = false;
            // Opens the detail screen for the parent comment; childPosition carries the footer's
            // own position, which is 2 whenever there are two or more replies.
            viewhoder.tv_more_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MainContentCommentDetailsActivity.class);
                    intent.putExtra("commentAllBean", father_List.get(fatherPosition));
                    intent.putExtra("type", "1");
                    intent.putExtra("oid", oid);
                    intent.putExtra("fatherPosition", fatherPosition);
                    intent.putExtra("childPosition",position);
                    intent.putExtra("toBackType",type);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items the footer is position 2, and with an empty reply list it is
        // position 0.
        if (position == (getItemCount() - 1)) {
            return FOOTTYPE;
        } else {
            return ITEMTYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Two or more replies give two reply rows plus the footer; fewer give one row per reply
        // plus the footer, so the count is always 1, 2 or 3.
        if (list.size() >= 2) {
            return 3;
        } else {
            return list.size() + 1;
        }
    }

    /**
     * Needed before any tap on another user's reply, because that tap calls this listener.
     */
    public void setSonClickListen(MainContentAllHotAnswerAdapter.MainHotContentSonAnswerClickListener mainHotContentSonAnswerClickListener) {
        this.mainHotContentSonAnswerClickListener = mainHotContentSonAnswerClickListener;
    }

    public void setBottomClickListen(MainContentAllHotAnswerAdapter.MainHotContentBottomClickListener mainHotContentBottomClickListener) {
        this.mainHotContentBottomClickListener = mainHotContentBottomClickListener;
    }

    /**
     * Needed before the bubble's delete button is pressed; that press passes the reply, the reply
     * list, this adapter and fatherPosition to the listener.
     */
    public void setDelHotClickListen(MainContentAllHotAnswerAdapter.MainHotChildDeleteCommentListener mainHotChildDeleteCommentListener) {
        this.mainHotChildDeleteCommentListener = mainHotChildDeleteCommentListener;
    }




    /**
     * Row that holds one reply as a single styled text; ButterKnife fills tvMainContentAnswerSon
     * in the constructor.
     */
    class ItemViewhoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_main_content_answer_son)
        TextView tvMainContentAnswerSon;
        public ItemViewhoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row whose views ButterKnife fills in the constructor; onBindViewHolder uses the more
     * link and hides the loading view.
     */
    class FootViewhoder extends RecyclerView.ViewHolder {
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

        public FootViewhoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * false switches the footer text from see_more to take_up_more on the next footer bind; the
     * item count does not change.
     */
    public void setIsData(boolean isData) {
        this.isData = isData;
    }

    public void setChildClickListen(boolean isClick) {
        this.childClick = isClick;
    }

    /**
     * Shows a copy or copy/delete bubble centred horizontally just above the pressed reply, and
     * greys the reply while the bubble is open.
     */
    private void clickComment(final ItemViewhoder itemViewhoder, final MainAnswerChildBean bean) {
        int[] location = new int[2];
        //控件在屏幕中的X Y坐标
        itemViewhoder.tvMainContentAnswerSon.getLocationOnScreen(location);
        //准备弹出的气泡
        final View bubble = LayoutInflater.from(context).inflate(R.layout.alert_bubble_layout, null, false);

        String userUvid = SPUtil.getFormKey(context, "userUvid");
        // Own replies get the copy-or-delete layout and other replies get the copy-only layout; a
        // null stored id falls to copy-only.
        if (userUvid != null && userUvid.equals(bean.getFrom_userId())) {
            bubble.findViewById(R.id.copy_layout).setVisibility(View.GONE);
            bubble.findViewById(R.id.copy_or_delete_layout).setVisibility(View.VISIBLE);
        } else {
            bubble.findViewById(R.id.copy_layout).setVisibility(View.VISIBLE);
            bubble.findViewById(R.id.copy_or_delete_layout).setVisibility(View.GONE);
        }

        //先测量气泡的尺寸，用于计算弹出位置
        bubble.measure(0, 0);

        final PopupWindow alert = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable, together with setOutsideTouchable, lets taps outside
        // the bubble close it.
        alert.setBackgroundDrawable(new ColorDrawable(0));
        alert.setOutsideTouchable(true);
        alert.setAnimationStyle(R.style.showCopyAnimation);
        alert.setTouchable(true);
        // The copy-only button, and the copy button in the own-reply layout, both put the plain
        // reply text on the clipboard and close the bubble.
        bubble.findViewById(R.id.tv_copy_only).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("copy from caizhidao", bean.getContent());
                cm.setPrimaryClip(mClipData);
                alert.dismiss();
            }
        });

        bubble.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("copy from demo", bean.getContent());
                cm.setPrimaryClip(mClipData);
                alert.dismiss();
            }
        });

        // Deletion is left to the listener from setDelHotClickListen; the bubble closes right
        // after that call.
        bubble.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainHotChildDeleteCommentListener.mainHotChildDeleteComment(bean, list, MainContentChildHotAnswerAdapter.this,fatherPosition);
                alert.dismiss();
            }
        });

        // The row stays grey while the bubble is open; the dismiss listener sets #F3F3F5 back
        // whether a button or an outside tap closes the popup.
        itemViewhoder.tvMainContentAnswerSon.setBackgroundColor(Color.parseColor("#DDDDDD"));

        alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                itemViewhoder.tvMainContentAnswerSon.setBackgroundColor(Color.parseColor("#F3F3F5"));
            }
        });

        //获取_windowManager的缺省显示对象。
        WindowManager _windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics _displayMetrics = new DisplayMetrics();
        _windowManager.getDefaultDisplay().getMetrics(_displayMetrics);
        // Example: a 1080-pixel-wide screen and a 300-pixel bubble give x = 540 - 150 = 390, which
        // centres it; y is the row's top on screen minus the bubble height, so the bubble sits
        // just above the pressed text.
        int windowWidth = _displayMetrics.widthPixels;
        //设置气泡出现的位置 X为屏幕中间
        alert.showAtLocation(itemViewhoder.tvMainContentAnswerSon, Gravity.NO_GRAVITY, windowWidth / 2 - bubble.getMeasuredWidth() / 2, location[1] - bubble.getMeasuredHeight());
    }

}
