/*
 * Drives a RecyclerView for the comments of one moment: an optional like header at position 0, one
 * row per comment, and a footer row at the end. getItemCount adds one or two extra rows to the
 * comment count, and onBindViewHolder turns a row position back into a comment index by
 * subtracting the header. setLikePerson, setShowLike, setLikeEntities and changeLoadState refresh
 * the list themselves; setFlag, setMomentPosition and the listener setters do not. Tapping or
 * long-pressing a comment either shows a copy/delete bubble or forwards to the listeners set
 * through setCommentListener and setDeleteCommentListener.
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
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.rxnetmodule.enity.CommentBean;
import com.dev.rxnetmodule.enity.DetailMomentBean;
import com.dev.rxnetmodule.enity.MomentBean;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.DetailMomentActivity;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.PhoneRegex;

import java.util.ArrayList;
import java.util.List;

public class VCircleCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder. Click handlers, the bubble and
     * activity launches all use it, so it is null until a row has been created.
     */
    private Context mContext = null;
    private static final int TYPE_HEAD = 0; //表头
    private static final int TYPE_ITEM = 1; //列表项
    private static final int TYPE_END = 2; //加载区

    /**
     * Footer states set through changeLoadState; they are read only when flag is 1 and at least
     * one comment exists.
     */
    public static final int UNLOADING = 0; // 未加载 （区域隐藏）
    public static final int LOADING = 1; // 加载中   （区域显示）
    public static final int LOAD_END = 2; // 加载完毕  （区域提示）
    public static final int LOAD_FAILED = 3; // 加载失败  （区域提示）

    /**
     * Binding compares this to 0 and 1. With 0 the comment icon is hidden, the header uses
     * likePerson and the footer can show a "more" link. With 1 the header is built from
     * likeEntities and the footer follows loadState.
     */
    private int flag = 1;
    private boolean showLike = true;        //显示点赞布局
    private int loadState = UNLOADING;
    /**
     * Passed unchanged to both listeners along with the comment; it stays 0 unless
     * setMomentPosition is called.
     */
    private int momentPosition;     //该动态的position

    /**
     * Replaced by the list given to the constructor rather than copied, so the caller's changes
     * show after a refresh. The delete listener receives this same list.
     */
    private List<CommentBean> commentList = new ArrayList<>();
    private List<DetailMomentBean.LikeEntity> likeEntities = new ArrayList<>();
    /**
     * Finished header text used whenever flag is not 1.
     */
    private SpannableStringBuilder likePerson;
    private MomentsAdapter.CommentListener commentListener;
    private MomentsAdapter.DeleteCommentListener deleteCommentListener;

    private MomentBean moment;

    /**
     * commentList must not be null, since getItemCount and binding call size() and get() on it
     * directly.
     */
    public VCircleCommentAdapter(MomentBean moment, List<CommentBean> commentList) {
        this.moment = moment;
        this.commentList = commentList;
    }

    // Header、Footer、Normal  三种类型
    @Override
    public int getItemViewType(int position) {
        //第一个item应该加载Header
        if (position == 0) {
            // Position 0 is the header only when showLike is set; otherwise the first comment
            // takes it. With showLike and 3 comments the count is 5: 0 is the header, 1 to 3 are
            // comments, 4 is the footer.
            if (showLike) {
                return TYPE_HEAD;
            } else {
                return TYPE_ITEM;
            }
        }
        //最后一个,应该加载Footer
        if (position == getItemCount() - 1) {
            return TYPE_END;
        }
        return TYPE_ITEM;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured once here, which is why the later click code can rely on
        // mContext.
        if (mContext==null){
            mContext = parent.getContext();
        }
        View view;
        // Any type other than head or end, including TYPE_ITEM, inflates the comment layout.
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.vcircle_comment_recycle_like, parent, false);
            LikePersonViewHolder likePersonViewHolder = new LikePersonViewHolder(view);
            return likePersonViewHolder;
        } else if (viewType == TYPE_END) {
            view = LayoutInflater.from(mContext).inflate(R.layout.vcircle_comment_recycle_end, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.vcircle_comment_recycle_comment, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            return itemViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            CommentBean bean;
            // The header occupies position 0 when showLike is set, so row 1 maps to comment 0.
            // Without the header the row index is the comment index.
            if (showLike) {
                bean = commentList.get(position - 1);
            } else {
                bean = commentList.get(position);
            }
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing or empty userUuid counts as not logged in, and the tap opens the
                    // login screen instead of acting on the comment.
                    String login = SPUtil.getFormKey(mContext, "userUuid");
                    String userId = SPUtil.getFormKey(mContext, "userUvid");
                    if (login == null || "".equals(login)) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        // When userUvid equals the comment's sender id, the tap opens the
                        // copy/delete bubble. For anyone else's comment it starts a reply through
                        // commentListener, which must have been set by then.
                        if (userId != null && userId.equals(bean.getFromUserId())) {
                            clickComment(itemViewHolder, bean);
                        } else {
                            commentListener.comment(moment, bean, momentPosition);
                        }
                    }
                }
            });
            // A long press opens the bubble whoever wrote the comment. Returning true consumes the
            // press, so no tap is handled after it.
            itemViewHolder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    clickComment(itemViewHolder, bean);
                    return true;
                }
            });

            itemViewHolder.llComment.setVisibility(View.VISIBLE);
            // Builds "sender[回复recipient]：content", with bold colored names and a separate color
            // for the connecting word and the content.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            //动态评论人
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#454E69"));
            ForegroundColorSpan commentContentSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            ForegroundColorSpan commentPersonSpan = new ForegroundColorSpan(Color.parseColor("#454E69"));
            //评论内容
            ForegroundColorSpan commentToPersonSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            StyleSpan blackStyleSpan = new StyleSpan(Typeface.BOLD);
            StyleSpan blackStyleSpan2 = new StyleSpan(Typeface.BOLD);
            String fromUserName = bean.getFromUserName();
            if (PhoneRegex.isChinaPhoneLegal(fromUserName)) {
                // Names that pass the phone check keep their first three characters and characters
                // 7 to 10, with four stars in between: "12345678901" becomes "123****8901".
                fromUserName = fromUserName.substring(0, 3) + "****" + fromUserName.substring(7, 11);
            }

            builder.append(fromUserName);
            // Each span start is counted back from the current end, so it covers exactly the text
            // just appended.
            builder.setSpan(blackSpan, builder.length() - fromUserName.length(), builder.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blackStyleSpan, builder.length() - fromUserName.length(), builder.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            // The reply part is added only when toUserName is non-null and non-empty.
            if (bean.getToUserName() != null && bean.getToUserName().length() > 0) {
                builder.append("回复");
                // length - 2 covers the two characters of 回复.
                builder.setSpan(commentContentSpan, builder.length() - 2, builder.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                String toUserName = bean.getToUserName();
                if (PhoneRegex.isChinaPhoneLegal(toUserName)) {
                    toUserName = toUserName.substring(0, 3) + "****" + toUserName.substring(7, 11);
                }
                builder.append(toUserName);
                builder.setSpan(commentPersonSpan, builder.length() - toUserName.length(), builder.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(blackStyleSpan2, builder.length() - toUserName.length(), builder.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append("：").append(bean.getContent());
            // Starting one before the content makes the span cover the full-width colon as well.
            // With content "hi" and a final length of 10, the span runs from 7 to 10.
            builder.setSpan(commentToPersonSpan, builder.length() - bean.getContent().length() - 1, builder.length
                    (), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            itemViewHolder.tvContent.setText(builder);


            if (flag == 0) {
                itemViewHolder.ivComment.setVisibility(View.GONE);
            } else {
                // Only the first comment row shows the icon. Later rows use INVISIBLE rather than
                // GONE, so they keep the icon's space.
                if ((showLike && position == 1) || (!showLike && position == 0)) {
                    itemViewHolder.ivComment.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.ivComment.setVisibility(View.INVISIBLE);
                }
            }

        } else if (holder instanceof LikePersonViewHolder) {
            final LikePersonViewHolder likePersonViewHolder = (LikePersonViewHolder) holder;
            TextView tvLikePerson = likePersonViewHolder.tvLikePerson;
            // With flag 1 the names are rebuilt from likeEntities on every bind, and likePerson is
            // ignored.
            if (flag == 1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                if (likeEntities != null) {
                    for (int i = 0; i < likeEntities.size(); i++) {
                        String userName = likeEntities.get(i).getUserName();
                        if (PhoneRegex.isChinaPhoneLegal(userName)) {
                            userName = userName.substring(0, 3) + "****" + userName.substring(7, 11);
                        }
                        spannableStringBuilder.append(userName);
                        // Separators go only between names: three likes give two full-width
                        // commas, each with its own color span and the names left uncolored.
                        if (i != likeEntities.size() - 1) {
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
                            spannableStringBuilder.append("，");
                            spannableStringBuilder.setSpan(span, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                tvLikePerson.setText(spannableStringBuilder);
            } else {
                // Only the string "1" from getIsLike selects the filled icon; any other value,
                // including null, shows the silver one.
                if ("1".equals(moment.getIsLike())) {
                    likePersonViewHolder.ivLike.setImageResource(R.drawable.fabulous_fill);
                } else {
                    likePersonViewHolder.ivLike.setImageResource(R.drawable.love_icon_silver);
                }
                tvLikePerson.setText(likePerson);
                // The whole header row opens the detail screen, passing the moment's id and the
                // moment serialized to JSON with Gson.
                likePersonViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DetailMomentActivity.class);
                        intent.putExtra("id", moment.getId());
                        intent.putExtra("momentString", new Gson().toJson(moment));
                        mContext.startActivity(intent);
                    }
                });
            }
            // The divider under the header appears only when at least one comment follows it.
            if (commentList == null || commentList.size() == 0) {
                likePersonViewHolder.viewLine.setVisibility(View.GONE);
            } else {
                likePersonViewHolder.viewLine.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            //根据状态改变来改变显示状态
            if (flag == 0) {
                // The "more" link appears only from 10 comments up; at 9 it stays hidden.
                if (commentList.size() >= 10) {
                    footerViewHolder.rl_tv_more.setVisibility(View.VISIBLE);
                    footerViewHolder.rl_tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, DetailMomentActivity.class);
                            intent.putExtra("id", moment.getId());
                            intent.putExtra("momentString", new Gson().toJson(moment));
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    footerViewHolder.rl_tv_more.setVisibility(View.GONE);
                }
                footerViewHolder.loadEndView.setVisibility(View.GONE);
                footerViewHolder.loadFailView.setVisibility(View.GONE);
                footerViewHolder.loadingView.setVisibility(View.GONE);
            } else if (flag == 1) {
                footerViewHolder.rl_tv_more.setVisibility(View.GONE);
                // With no comments the footer shows nothing, whatever loadState holds.
                if (commentList.size() == 0) {
                    footerViewHolder.loadEndView.setVisibility(View.GONE);
                    footerViewHolder.loadFailView.setVisibility(View.GONE);
                    footerViewHolder.loadingView.setVisibility(View.GONE);
                } else {
                    // Each case makes at most one area visible. Values other than the four
                    // constants change nothing, so the views keep their last visibility.
                    switch (loadState) {
                        case UNLOADING://隐藏区域
                            footerViewHolder.loadEndView.setVisibility(View.GONE);
                            footerViewHolder.loadFailView.setVisibility(View.GONE);
                            footerViewHolder.loadingView.setVisibility(View.GONE);
                            break;
                        case LOAD_END://显示没有更多数据区域
                            footerViewHolder.loadEndView.setVisibility(View.VISIBLE);
                            footerViewHolder.loadFailView.setVisibility(View.GONE);
                            footerViewHolder.loadingView.setVisibility(View.GONE);
                            break;
                        case LOAD_FAILED://显示加载失败区域
                            footerViewHolder.loadFailView.setVisibility(View.VISIBLE);
                            footerViewHolder.loadEndView.setVisibility(View.GONE);
                            footerViewHolder.loadingView.setVisibility(View.GONE);
                            break;
                        case LOADING://显示加载中区域
                            footerViewHolder.loadingView.setVisibility(View.VISIBLE);
                            footerViewHolder.loadFailView.setVisibility(View.GONE);
                            footerViewHolder.loadEndView.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }


    }

    private void clickComment(final ItemViewHolder itemViewHolder, final CommentBean bean) {
        // Screen coordinates of the comment container; only the y value is used, to place the
        // bubble above it.
        int[] location = new int[2];
        itemViewHolder.llComment.getLocationOnScreen(location);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.alert_bubble_layout, null, false);
        String userId = SPUtil.getFormKey(mContext, "userUvid");
        // The sender sees the copy-and-delete layout; anyone else sees the copy-only layout.
        if (userId != null && userId.equals(bean.getFromUserId())) {
            contentView.findViewById(R.id.copy_layout).setVisibility(View.GONE);
            contentView.findViewById(R.id.copy_or_delete_layout).setVisibility(View.VISIBLE);
        } else {
            contentView.findViewById(R.id.copy_layout).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.copy_or_delete_layout).setVisibility(View.GONE);
        }

        // Measuring with zero specs, which means unspecified, fills in the bubble's natural width
        // and height before it is shown, and the position math below needs them.
        contentView.measure(0, 0);
        final PopupWindow bubble = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background and outside touches let a tap elsewhere close the bubble, which
        // triggers the dismiss listener below.
        bubble.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubble.setOutsideTouchable(true);
        bubble.setTouchable(true);
        bubble.setAnimationStyle(R.style.showCopyAnimation);

        // The copy-only button copies the content without a toast; the other copy button also
        // shows a success toast.
        contentView.findViewById(R.id.tv_copy_only).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData
                        .newPlainText
                                ("copy from caizhidao", bean.getContent()));
                bubble.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData
                        .newPlainText
                                ("copy from demo", bean.getContent()));
                bubble.dismiss();
                DeafultToast.show(R.string.copy_success);
            }
        });
        contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting is handed to the listener with the adapter's live list and
                // momentPosition; nothing is removed or refreshed here.
                deleteComment(bean, commentList);
                bubble.dismiss();
            }
        });

        // The comment stays highlighted while the bubble is open, and the dismiss listener
        // restores the normal background.
        itemViewHolder.tvContent.setBackgroundColor(Color.parseColor("#DDDDDD"));
        bubble.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                itemViewHolder.tvContent.setBackgroundColor(Color.parseColor("#F3F3F5"));
            }
        });

        // 气泡水平居中，显示在评论区域上方
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // The bubble is centered on the screen width and sits just above the container. For
        // example, a 1080-pixel screen and a 300-pixel bubble give x = 540 - 150 = 390.
        bubble.showAtLocation(itemViewHolder.tvContent, Gravity.NO_GRAVITY, width / 2 - contentView
                .getMeasuredWidth() / 2, location[1] - contentView
                .getMeasuredHeight());
    }


    @Override
    public int getItemCount() {
        // With flag 1 and neither likes nor comments the list shows nothing, not even a header or
        // footer. likeEntities must not be null here.
        if (flag == 1 && likeEntities.size() == 0 && commentList.size() == 0) {
            return 0;
        }
        // The extra rows are the footer plus, when showLike is set, the header: 3 comments give 5
        // rows, or 4 without the header.
        if (showLike) {
            return commentList.size() + 2;
        } else {
            return commentList.size() + 1;
        }
    }


    /**
     * No refresh follows, so the change shows only on the next bind or notify.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    class LikePersonViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row's root view, kept so that a tap anywhere on the header opens the detail screen.
         */
        View parent;

        @BindView(R.id.tv_like_person)
        TextView tvLikePerson;

        @BindView(R.id.iv_like)
        ImageView ivLike;

        @BindView(R.id.view_line)
        View viewLine;

        LikePersonViewHolder(View view) {
            super(view);
            this.parent = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Refreshes the whole list; the text is shown only while flag is not 1.
     */
    public void setLikePerson(SpannableStringBuilder likePerson) {
        this.likePerson = likePerson;
        notifyDataSetChanged();
    }


    /**
     * Switching this moves every comment row by one position and changes the count, so the whole
     * list is refreshed.
     */
    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
        notifyDataSetChanged();
    }


    /**
     * Footer holder; binding picks between the "more" link and the three load-state areas.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more_answer)
        TextView tv_more_answer;

        @BindView(R.id.rl_tv_more)
        RelativeLayout rl_tv_more;

        //正在加载
        @BindView(R.id.load_more_loading_view)
        LinearLayout loadingView;
        //加载失败
        @BindView(R.id.load_more_load_fail_view)
        FrameLayout loadFailView;
        //加载完毕，暂无更多数据
        @BindView(R.id.load_more_load_end_view)
        FrameLayout loadEndView;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Comment row holder: the leading icon, the text that takes the click handlers, and the
     * container used to place the bubble.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_comment)
        ImageView ivComment;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.ll_comment)
        LinearLayout llComment;


        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCommentListener(MomentsAdapter.CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * A null list here would make getItemCount fail when flag is 1, because it reads the size
     * directly.
     */
    public void setLikeEntities(List<DetailMomentBean.LikeEntity> likeEntities) {
        this.likeEntities = likeEntities;
        notifyDataSetChanged();
    }

    public void setDeleteCommentListener(MomentsAdapter.DeleteCommentListener deleteCommentListener) {
        this.deleteCommentListener = deleteCommentListener;
    }

    /**
     * Refreshes the whole list even though only the footer reads the new state.
     */
    public void changeLoadState(int LoadState) {
        this.loadState = LoadState;
        notifyDataSetChanged();
    }


    private void deleteComment(CommentBean bean, List<CommentBean> commentList) {
        // deleteCommentListener must have been set before a delete button is pressed.
        deleteCommentListener.deleteComment(bean, commentList, momentPosition);
    }

    public void setMomentPosition(int momentPosition) {
        // Stored without a refresh; handlers read it only when they run.
        this.momentPosition = momentPosition;
    }
}
