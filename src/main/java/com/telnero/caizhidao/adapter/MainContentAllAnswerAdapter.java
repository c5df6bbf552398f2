/*
 * Fills a RecyclerView with top-level answers, each row showing an avatar, name, content, time,
 * like count and a nested list of replies. Each bind builds a fresh MainContentChildAnswerAdapter
 * over the same shared list and passes it the son, bottom and child-delete listeners held at that
 * moment, so their setters must run before rows are bound. Like, reply, delete and the long-press
 * copy/delete bubble update the shared CommentAllBean where needed and report to the father
 * listener, which must be set before any such tap. Answers with is_del "1" are greyed and refuse
 * like, reply and copy actions.
 */
package com.telnero.caizhidao.adapter;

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
import android.widget.LinearLayout;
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
import com.telnero.caizhidao.interfaces.MainContentFatherAnswerClickListener;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainContentAllAnswerAdapter extends RecyclerView.Adapter<MainContentAllAnswerAdapter.ViewHoder>{
    /**
     * This list is shared with the host and with every child adapter. Like taps change its items
     * in place, and getItemCount reads its size directly.
     */
    private List<CommentAllBean> list;
    private Context context;
    private MainContentFatherAnswerClickListener mainContentFatherAnswerClickListener;
    private MainContentSonAnswerClickListener mainContentSonAnswerClickListener;
    private MainContentBottomClickListener mainContentBottomClickListener;
    /**
     * Stored only to be returned by isData(); binding never reads it.
     */
    private boolean isData;
    /**
     * Passed unchanged, along with type and the childPosition argument held in FATHERCLICK, to
     * each child adapter built in onBindViewHolder.
     */
    private String id;
    private int FATHERCLICK;
    private MainChildDeleteCommentListener mainChildDeleteCommentListener;
    private String type;
    public MainContentAllAnswerAdapter(String id,List<CommentAllBean> list, Context context, int childPosition, boolean isData,String type) {
        this.list = list;
        this.context = context;
        FATHERCLICK = childPosition;
        this.isData = isData;
        this.id = id;
        this.type = type;
    }

    public boolean isData() {
        return isData;
    }

    @NonNull
    @Override
    public MainContentAllAnswerAdapter.ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.main_content_answer_layout, parent, false);
        ViewHoder itemViewHoder = new ViewHoder(v);
        return itemViewHoder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MainContentAllAnswerAdapter.ViewHoder holder, final int position) {
        holder.tvMainAnswerContent.setText(list.get(position).getContent());
        holder.tvMainAnswerContentTime.setText(list.get(position).getCreate_time());
        // Grey #999999 marks a deleted answer (is_del "1"); any other value gets the normal
        // #333333.
        if ("1".equals(list.get(position).getIs_del())) {
            holder.tvMainAnswerContent.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.tvMainAnswerContent.setTextColor(Color.parseColor("#333333"));
        }
        // mask the middle digits of user names that are phone numbers
        String name = list.get(position).getFrom_userName();
        if (PhoneRegex.isChinaPhoneLegal(name)) {
            // For example, 12345678901 becomes 123****8901. Indices 3 to 6 are replaced, and
            // substring(7,11) needs the name to have at least 11 characters.
            name = name.substring(0,3) + "****" +name.substring(7,11);
        }
        holder.tvAnswerName.setText(name);
        // like_num is shown as given. The like handler later parses this text back, so it must be
        // an integer string.
        holder.tvAnswerLikeNumber.setText(list.get(position).getLike_num());

        // An empty avatar URL shows the bundled default image. Any other value, including null,
        // goes to Glide.
        if (!"".equals(list.get(position).getFrom_head())) {
            Glide.with(context).load(list.get(position).getFrom_head()).into(holder.mainAnswerHead);
        } else {
            holder.mainAnswerHead.setImageResource(R.drawable.ordinary_user);
        }

        // Only is_like "0" or "1" changes the icon. Any other value keeps whatever icon the layout
        // or an earlier bind left.
        if ("0".equals(list.get(position).getIs_like())) {
            holder.ivMainContentAnswerLike.setImageResource(R.drawable.question_btn_agree);
        } else if ("1".equals(list.get(position).getIs_like())) {
            holder.ivMainContentAnswerLike.setImageResource(R.drawable.question_btn_agreed);
        }
        // The reply bubble is hidden when the child list is null or empty.
        if (list.get(position).getChild() == null || list.get(position).getChild().isEmpty()) {
            holder.blMainContent.setVisibility(View.GONE);
        }else {
            holder.blMainContent.setVisibility(View.VISIBLE);
        }

        // Delete is offered only on the user's own answer (is_user_comment "1") that is not
        // already deleted. The listener receives the bean, this adapter and the shared list.
        if ("1".equals(list.get(position).getIs_user_comment()) && "0".equals(list.get(position).getIs_del())) {
            holder.tvMainAnswerContentDelete.setVisibility(View.VISIBLE);
            holder.tvMainAnswerContentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainContentFatherAnswerClickListener.fatherDeleteClickListen(list.get(position),MainContentAllAnswerAdapter.this,list);
                }
            });
        }else {
            holder.tvMainAnswerContentDelete.setVisibility(View.GONE);
        }
        // A new child adapter is created on every bind. It receives the whole list plus this row's
        // position, not just the row's children.
        final MainContentChildAnswerAdapter mainContentChildAnswerAdapter = new MainContentChildAnswerAdapter(id,FATHERCLICK,list,context,position,type);
        mainContentChildAnswerAdapter.setSonClickListen(mainContentSonAnswerClickListener);
        mainContentChildAnswerAdapter.setBottomClickListen(mainContentBottomClickListener);
        mainContentChildAnswerAdapter.setDelClickListen(mainChildDeleteCommentListener);
        holder.rvMainComment.setLayoutManager(new LinearLayoutManager(context));
        holder.rvMainComment.setAdapter(mainContentChildAnswerAdapter);
        // The reply button is wired in a separate method because its handler also needs this row's
        // child adapter.
        setAnswerReplyClickListen(position, holder, mainContentChildAnswerAdapter);
        holder.tvMainAnswerContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // For a deleted answer, returning false after the toast leaves the long press
                // unconsumed. Otherwise the copy/delete bubble opens and the press is consumed.
                if ("1".equals(list.get(position).getIs_del())) {
                    Toast.makeText(context,ResourceUtils.getString(context,R.string.comment_has_bean_deleted),Toast.LENGTH_SHORT).show();
                    return false;
                }else {
                    clickComment(holder,list.get(position),position);
                }
                return true;
            }
        });
        holder.llAnswerLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current count is read back from the TextView, not from the bean. Example:
                // with "5" showing, a like sets is_like "1" and like_num "6"; an unlike from "6"
                // sets "5".
                int likeNum = Integer.parseInt(holder.tvAnswerLikeNumber.getText().toString().trim());
                // With no connection nothing changes and only the no-network toast is shown. The
                // bean is updated before the father listener is told, so a rebind already shows
                // the tap.
                if (NetworkUtils.isConnected()) {
                    if ("1".equals(list.get(position).getIs_del())) {
                        Toast.makeText(context,ResourceUtils.getString(context,R.string.comment_has_bean_deleted),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(list.get(position).getIs_like())) {
                        holder.ivMainContentAnswerLike.setImageResource(R.drawable.question_btn_agreed);
                        list.get(position).setIs_like("1");
                        list.get(position).setLike_num("" + (likeNum + 1));
                        holder.tvAnswerLikeNumber.setText("" + list.get(position).getLike_num());
                        // The listener gets the row position and true for a new like; the unlike
                        // branch passes false.
                        mainContentFatherAnswerClickListener.fatherLikeClickListen(position,true);
                    }else {
                        holder.ivMainContentAnswerLike.setImageResource(R.drawable.question_btn_agree);
                        likeNum--;
                        list.get(position).setIs_like("0");
                        list.get(position).setLike_num("" + likeNum);
                        holder.tvAnswerLikeNumber.setText("" + list.get(position).getLike_num());
                        mainContentFatherAnswerClickListener.fatherLikeClickListen(position,false);
                    }
                }else {
                    Toast.makeText(context,ResourceUtils.getString(context,R.string.NoIntent),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Logged-in state is judged only by a non-empty stored "userUuid". Without it, the tap opens
     * LoginActivity instead of replying. A logged-in tap on a live answer passes the row position,
     * this row's child adapter and the author's unmasked name to the father listener.
     */
    private void setAnswerReplyClickListen(final int position, MainContentAllAnswerAdapter.ViewHoder holder, final MainContentChildAnswerAdapter mainContentChildAnswerAdapter) {
        holder.tvMainAnswerContentAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean loggedOut = TextUtils.isEmpty(SPUtil.getFormKey(context,"userUuid"));
                if (!loggedOut) {
                    if ("0".equals(list.get(position).getIs_del())) {
                        mainContentFatherAnswerClickListener.fatherAnswerClickListen(position,mainContentChildAnswerAdapter,list.get(position).getFrom_userName());
                    }else {
                        Toast.makeText(context,ResourceUtils.getString(context,R.string.comment_has_bean_deleted),Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class.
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
        @BindView(R.id.ll_answer_like)
        LinearLayout llAnswerLike;
        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Child adapters report to this listener, which each receives through setSonClickListen on
     * every bind.
     */
    public interface MainContentSonAnswerClickListener {
        void sonAnswerClickListen(MainAnswerChildBean mainAnswerChildBean,int childPosition,MainContentChildAnswerAdapter mainContentChildAnswerAdapter);
    }

    /**
     * Must be set before any delete, like or reply tap in a row, since those handlers call this
     * listener without a null check.
     */
    public void setClickListen(MainContentFatherAnswerClickListener mainContentFatherAnswerClickListener) {
        this.mainContentFatherAnswerClickListener = mainContentFatherAnswerClickListener;
    }

    public void setMainSonClickListen(MainContentSonAnswerClickListener mainSonClickListen) {
        this.mainContentSonAnswerClickListener = mainSonClickListen;
    }

    public interface MainContentBottomClickListener {
        void bottomClickListen(MainContentChildAnswerAdapter mainContentChildAnswerAdapter, boolean b,int position,String type);
    }

    public void setBottomClickListen(MainContentBottomClickListener bottomClickListen) {
        mainContentBottomClickListener = bottomClickListen;
    }


    /**
     * Handed to each child adapter through setDelClickListen. It carries the child bean, its list,
     * the child adapter and a position.
     */
    public interface MainChildDeleteCommentListener {
        void mainChildDeleteComment(MainAnswerChildBean mainAnswerChildBean, List<MainAnswerChildBean> list, MainContentChildAnswerAdapter mainContentChildAnswerAdapter,int position);
    }


    public void setMainContentChildDelClickListen(MainChildDeleteCommentListener mainChildDeleteCommentListener) {
        this.mainChildDeleteCommentListener = mainChildDeleteCommentListener;
    }
    /**
     * Shows a bubble popup above the long-pressed answer text, offering either copy alone or copy
     * plus delete. Ownership is judged by comparing the stored "userUvid" with the answer's
     * from_userId; a missing stored value counts as not the owner.
     */
    private void clickComment(final ViewHoder itemViewhoder, final CommentAllBean bean, final int position) {
        int[] location = new int[2];
        itemViewhoder.tvMainAnswerContent.getLocationOnScreen(location);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_bubble_layout,null,false);

        String userUvid = SPUtil.getFormKey(context,"userUvid");
        if (userUvid != null && userUvid.equals(bean.getFrom_userId())) {
            view.findViewById(R.id.copy_layout).setVisibility(View.GONE);
            view.findViewById(R.id.copy_or_delete_layout).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.copy_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.copy_or_delete_layout).setVisibility(View.GONE);
        }

        // Measuring with zero specs, meaning unspecified with no limit, gives the popup's natural
        // size before it is shown. The placement at the end needs that size.
        view.measure(0,0);
        final PopupWindow bubble = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // Setting a background drawable, transparent here, together with setOutsideTouchable lets
        // outside touches dismiss the popup.
        bubble.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubble.setOutsideTouchable(true);
        bubble.setTouchable(true);
        bubble.setAnimationStyle(R.style.showCopyAnimation);

        // tv_copy_only sits in the copy-only layout and tv_copy in the owner layout. Both put the
        // answer text on the clipboard as plain text and close the bubble.
        view.findViewById(R.id.tv_copy_only).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy from caizhidao",bean.getContent());
                clipboard.setPrimaryClip(clip);
                bubble.dismiss();
            }
        });
        view.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy from demo",bean.getContent());
                clipboard.setPrimaryClip(clip);
                bubble.dismiss();
            }
        });
        // Delete passes the item at the bound position to the father listener. That is the same
        // bean as long as the list is unchanged.
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainContentFatherAnswerClickListener.fatherDeleteClickListen(list.get(position),MainContentAllAnswerAdapter.this,list);
                bubble.dismiss();
            }
        });
        // The text stays highlighted while the bubble is open. The dismiss listener resets it to
        // white, whether a button or an outside touch closes it.
        itemViewhoder.tvMainAnswerContent.setBackgroundColor(Color.parseColor("#DDDDDD"));
        bubble.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                itemViewhoder.tvMainAnswerContent.setBackgroundColor(Color.WHITE);
            }
        });
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // x centres the bubble on the screen width, and y puts the bubble's bottom at the text's
        // top edge. Example: a 1080-pixel screen, a 300x120 bubble and a text top at 800 give x
        // 390 and y 680.
        bubble.showAtLocation(itemViewhoder.tvMainAnswerContent, Gravity.NO_GRAVITY,(width/2)-(view.getMeasuredWidth()/2),location[1] -view.getMeasuredHeight());
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
