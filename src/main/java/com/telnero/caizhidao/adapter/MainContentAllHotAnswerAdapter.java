/*
 * Binds a list of top-level comments to rows that show the author (masking phone-style names), the
 * like count, the time and a nested reply list, and routes user actions to callbacks set by the
 * host. onBindViewHolder fills each row from its CommentAllBean and builds a fresh
 * MainContentChildHotAnswerAdapter for the replies, handing it the shared list, the row position
 * and the three reply-level listeners. Delete, reply and like taps go to the
 * MainContentHotFatherAnswerClickListener. A long press on the text opens a bubble popup from
 * clickComment that offers copy, or copy and delete for the user's own comment. Like taps update
 * the bean and the row at once, before the listener is notified.
 */
package com.telnero.caizhidao.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daasuu.bl.BubbleLayout;
import com.dev.rxnetmodule.enity.CommentAllBean;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.interfaces.MainContentHotFatherAnswerClickListener;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Desc: 回复
 */
public class MainContentAllHotAnswerAdapter extends RecyclerView.Adapter<MainContentAllHotAnswerAdapter.ViewHoder> {

    /**
     * This same list object is passed to each child adapter and returned by getList, so the host
     * and the nested adapters work on one shared collection.
     */
    private List<CommentAllBean> list;
    private Context context;
    /**
     * Read only when a delete, reply or like tap fires, so it must be set through
     * setHotClickListen before the user can tap.
     */
    private MainContentHotFatherAnswerClickListener mainContentHotFatherAnswerClickListener;
    /**
     * The three reply-level listeners are copied into each child adapter during binding, so they
     * must be set before rows are bound. Setting one later reaches only rows bound afterwards.
     */
    private MainHotContentSonAnswerClickListener mainHotContentSonAnswerClickListener;
    private MainHotContentBottomClickListener mainHotContentBottomClickListener;
    private MainHotChildDeleteCommentListener mainHotChildDeleteCommentListener;

    /**
     * Forwarded unchanged to every child adapter, together with id and type.
     */
    private int FATHERCLICK;
    private boolean isData;
    private String id;
    private String type;

    public MainContentAllHotAnswerAdapter(String id, List<CommentAllBean> list, Context context, int FATHERCLICK,
                                          boolean isData,String type) {
        this.list = list;
        this.context = context;
        this.FATHERCLICK = FATHERCLICK;
        this.isData = isData;
        this.id = id;
        this.type = type;
    }

    public List<CommentAllBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_content_answer_layout
                , parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHoder holder, final int position) {
        // Rows are recycled, so text colour, delete visibility and bubble visibility are set on
        // both branches rather than left over from a previous item.
        holder.tvMainAnswerContent.setText(list.get(position).getContent());
        holder.tvMainAnswerContentTime.setText(list.get(position).getCreate_time());

        // is_del "1" marks a removed comment. Its text is drawn in lighter grey (#999999) instead
        // of dark grey (#333333), and the long-press, reply and like handlers below refuse to act
        // on it.
        if ("1".equals(list.get(position).getIs_del())) {
            holder.tvMainAnswerContent.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tvMainAnswerContent.setTextColor(Color.parseColor("#333333"));
        }

        String from_userName = list.get(position).getFrom_userName();

        String userName;
        // When the name passes the phone check, characters 0-2 and 7-10 are kept around four
        // asterisks, so an 11-character value ABCDEFGHIJK becomes ABC****HIJK. The substring
        // bounds require at least 11 characters.
        if (PhoneRegex.isChinaPhoneLegal(from_userName)) {
            userName = from_userName.substring(0, 3) + "****" + from_userName.substring(7, 11);
        } else {
            userName = from_userName;
        }

        holder.tvAnswerName.setText(userName);
        // like_num is shown as text and later parsed back as an integer by the like handler, so it
        // is expected to hold a decimal number.
        holder.tvAnswerLikeNumber.setText(list.get(position).getLike_num());

        // An empty head URL falls back to the bundled default avatar; any other value is passed to
        // Glide.
        if (!"".equals(list.get(position).getFrom_head())) {
            Glide.with(context).load(list.get(position).getFrom_head()).into(holder.mainAnswerHead);
        } else {
            holder.mainAnswerHead.setImageResource(R.drawable.ordinary_user);
        }
        // is_like "0" shows the unliked icon and "1" shows the liked one.
        if ("0".equals(list.get(position).getIs_like())) {
            holder.ivMainContentAnswerLike.setImageResource(R.drawable.question_btn_agree);
        } else if ("1".equals(list.get(position).getIs_like())) {
            holder.ivMainContentAnswerLike.setImageResource(R.drawable.question_btn_agreed);
        }

        // The bubble around the reply list is hidden when the comment has no replies, whether the
        // child list is null or empty.
        if (list.get(position).getChild() == null || list.get(position).getChild().isEmpty()) {
            holder.blMainContent.setVisibility(View.GONE);
        } else {
            holder.blMainContent.setVisibility(View.VISIBLE);
        }

        // The delete action is offered only for the user's own comment (is_user_comment "1") that
        // has not already been removed (is_del "0").
        if ("1".equals(list.get(position).getIs_user_comment()) && "0".equals(list.get(position).getIs_del())) {
            holder.tvMainAnswerContentDelete.setVisibility(View.VISIBLE);
            holder.tvMainAnswerContentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bean and this adapter, so the host has both the item and the
                    // adapter that displays it.
                    mainContentHotFatherAnswerClickListener.fatherDeleteClickListen(list.get(position)
                            , MainContentAllHotAnswerAdapter.this);
                }
            });
        } else {
            holder.tvMainAnswerContentDelete.setVisibility(View.GONE);
        }

        // A new child adapter is built on every bind. It receives the whole list plus this row's
        // position, not just the child list.
        final MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter = new MainContentChildHotAnswerAdapter
                (id, FATHERCLICK, list, context, position,type);
        mainContentChildHotAnswerAdapter.setSonClickListen(mainHotContentSonAnswerClickListener);
        mainContentChildHotAnswerAdapter.setBottomClickListen(mainHotContentBottomClickListener);
        mainContentChildHotAnswerAdapter.setDelHotClickListen(mainHotChildDeleteCommentListener);
        // A new LinearLayoutManager is attached on each bind, so the nested list lays out
        // vertically.
        holder.rvMainComment.setLayoutManager(new LinearLayoutManager(context));
        holder.rvMainComment.setAdapter(mainContentChildHotAnswerAdapter);


        holder.tvMainAnswerContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false for a removed comment leaves the long press unconsumed.
                // Returning true marks it handled once the bubble opens.
                if ("1".equals(list.get(position).getIs_del())) {
                    Toast.makeText(context, "该评论已删除", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    clickComment(holder, list.get(position), position);
                    return true;
                }

            }
        });

        holder.tvMainAnswerContentAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty stored "userUuid" counts as logged in; without it the tap opens
                // LoginActivity instead of replying.
                String token = SPUtil.getFormKey(context, "userUuid");
                if (!TextUtils.isEmpty(token)) {
                    if ("0".equals(list.get(position).getIs_del())) {
                        // Sends the position together with this row's child adapter and the
                        // author's name, so the host knows which nested list and which author the
                        // reply targets.
                        mainContentHotFatherAnswerClickListener.fatherAnswerClickListen(position,
                                mainContentChildHotAnswerAdapter, list.get(position).getFrom_userName());
                    } else {
                        Toast.makeText(context, "该评论已删除", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        holder.ivMainContentAnswerLike.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // The count is read back from the displayed text, not from the bean, and then
                // parsed. For example, "12" becomes 13 on a like and 11 on an unlike.
                String s = holder.tvAnswerLikeNumber.getText().toString().trim();
                int number = Integer.parseInt(s);

                // Without a connection nothing changes and only the no-network toast is shown.
                if (NetworkUtils.isConnected()) {

                    if ("1".equals(list.get(position).getIs_del())) {
                        Toast.makeText(context, "该评论已删除", Toast.LENGTH_SHORT).show();
                    } else {
                        // The bean, the icon and the count text are all updated before the
                        // listener is told, so the row reflects the tap at once. The boolean says
                        // whether the comment is now liked, and any is_like other than "0" is
                        // treated as liked.
                        if ("0".equals(list.get(position).getIs_like())) {
                            holder.ivMainContentAnswerLike.setImageResource(R.drawable.question_btn_agreed);
                            number++;
                            list.get(position).setIs_like("1");
                            list.get(position).setLike_num(number + "");
                            holder.tvAnswerLikeNumber.setText(number + "");
                            mainContentHotFatherAnswerClickListener.fatherLikeClickListen(position, true);
                        } else {
                            holder.ivMainContentAnswerLike.setImageResource(R.drawable.question_btn_agree);
                            number--;
                            list.get(position).setIs_like("0");
                            list.get(position).setLike_num(number + "");
                            holder.tvAnswerLikeNumber.setText(number + "");
                            mainContentHotFatherAnswerClickListener.fatherLikeClickListen(position, false);
                        }
                    }
                } else {
                    Toast.makeText(context, ResourceUtils.getString(context, R.string.NoIntent), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * _ViewBinding class, so every listed id must exist in main_content_answer_layout.
     */
    class ViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_answer_head)
        CircleImageView mainAnswerHead;
        @BindView(R.id.tv_answer_name)
        TextView tvAnswerName;
        @BindView(R.id.iv_main_content_answer_like)
        ImageView ivMainContentAnswerLike;
        @BindView(R.id.tv_answer_like_number)
        TextView tvAnswerLikeNumber;
        @BindView(R.id.tv_main_answer_content)
        TextView tvMainAnswerContent;
        @BindView(R.id.tv_main_answer_content_time)
        TextView tvMainAnswerContentTime;
        @BindView(R.id.tv_main_answer_content_ask)
        TextView tvMainAnswerContentAsk;
        @BindView(R.id.tv_main_answer_content_delete)
        TextView tvMainAnswerContentDelete;
        @BindView(R.id.rv_main_comment)
        RecyclerView rvMainComment;
        @BindView(R.id.bl_main_content)
        BubbleLayout blMainContent;



        public ViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passed to each child adapter. Receives a reply bean, the parent comment's position and the
     * child adapter showing that reply.
     */
    public interface MainHotContentSonAnswerClickListener {
        void mainHotContentSonAnswerClickListener(MainAnswerChildBean answerBean, int fatherPositon,
                                                  MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter);
    }

    /**
     * Also passed to each child adapter. Supplies the reply to delete, the list it belongs to, the
     * child adapter and the parent comment's position.
     */
    public interface MainHotChildDeleteCommentListener {
        void mainHotChildDeleteComment(MainAnswerChildBean mainAnswerChildBean, List<MainAnswerChildBean> childList,
                                       MainContentChildHotAnswerAdapter childHotAnswerAdapter, int fatherPositon);
    }

    /**
     * Passed to each child adapter. Carries the child adapter, a show-bottom flag, the parent
     * comment's position and a user name.
     */
    public interface MainHotContentBottomClickListener {
        void bottomHotClickListen(MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter, boolean isShowBottom,
                                  int fatherPositon, String userName);
    }

    public void setHotClickListen(MainContentHotFatherAnswerClickListener mainContentHotFatherAnswerClickListener) {
        this.mainContentHotFatherAnswerClickListener = mainContentHotFatherAnswerClickListener;
    }

    public void setHotMainSonClickListen(MainHotContentSonAnswerClickListener mainHotContentSonAnswerClickListener) {
        this.mainHotContentSonAnswerClickListener = mainHotContentSonAnswerClickListener;
    }

    public void setBottomHotClickListen(MainHotContentBottomClickListener mainHotContentBottomClickListener) {
        this.mainHotContentBottomClickListener = mainHotContentBottomClickListener;
    }

    public void setMainHotContentChildDelClickListen(MainHotChildDeleteCommentListener mainHotChildDeleteCommentListener) {
        this.mainHotChildDeleteCommentListener = mainHotChildDeleteCommentListener;
    }

    /**
     * 复制气泡弹窗
     */
    private void clickComment(final ViewHoder itemViewhoder, final CommentAllBean answerBean, final int position) {
        // The text view's screen coordinates are captured first; only the y value is used, as the
        // popup's vertical anchor.
        final int[] location = new int[2];
        itemViewhoder.tvMainAnswerContent.getLocationOnScreen(location);
        View contentView = LayoutInflater.from(context).inflate(R.layout.alert_bubble_layout, null, false);

        // The popup offers copy plus delete only when the stored "userUvid" equals the comment's
        // author id. A missing id or any other author gets copy alone.
        String uid = SPUtil.getFormKey(context, "userUvid");
        if (uid != null && uid.equals(answerBean.getFrom_userId())) {
            contentView.findViewById(R.id.copy_layout).setVisibility(View.GONE);
            contentView.findViewById(R.id.copy_or_delete_layout).setVisibility(View.VISIBLE);
        } else {
            contentView.findViewById(R.id.copy_layout).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.copy_or_delete_layout).setVisibility(View.GONE);
        }
        // Measuring with unspecified bounds gives the content its natural size before it is shown.
        // Without this, getMeasuredWidth and getMeasuredHeight would still be 0 when the position
        // is computed.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow bubble = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here transparent, together with setOutsideTouchable lets a tap
        // outside the popup dismiss it.
        bubble.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubble.setOutsideTouchable(true);
        bubble.setAnimationStyle(R.style.showCopyAnimation);
        bubble.setTouchable(true);

        contentView.findViewById(R.id.tv_copy_only).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both copy buttons put the comment text on the clipboard as plain text and close
                // the popup; they differ only in the clip label.
                @SuppressLint("ServiceCast") ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy from caizhidao", answerBean.getContent());
                cmb.setPrimaryClip(clip);
                bubble.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                @SuppressLint("ServiceCast") ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy from demo", answerBean.getContent());
                cmb.setPrimaryClip(clip);
                bubble.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uses the same delete callback as the row's delete button, looking the bean up by
                // the position captured at bind time.
                mainContentHotFatherAnswerClickListener.fatherDeleteClickListen(list.get(position)
                        , MainContentAllHotAnswerAdapter.this);
                bubble.dismiss();
            }
        });

        // The text stays highlighted while the popup is open. The dismiss listener restores white
        // whether the popup closes through a button or an outside tap.
        itemViewhoder.tvMainAnswerContent.setBackgroundColor(Color.parseColor("#DDDDDD"));
        bubble.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                itemViewhoder.tvMainAnswerContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // With a 1080 px screen and a 400 px popup, x is 540 - 200 = 340. y is the text's top
        // minus the popup height, for example 800 - 120 = 680.
        int screenW = dm.widthPixels;

        // centre the bubble horizontally, just above the comment text
        bubble.showAtLocation(itemViewhoder.tvMainAnswerContent, Gravity.NO_GRAVITY,
                (screenW / 2) - (contentView.getMeasuredWidth() / 2), location[1] - contentView.getMeasuredHeight());


    }

}
