/*
 * Binds a RecyclerView whose row 0 is an empty header and whose other rows each show one top-level
 * comment from list, so adapter position p reads list[p-1]. Each comment row shows the author's
 * avatar, a name masked when it is a phone number, the time, the like count and state, and a
 * nested CommentListView of child replies. Delete, like and reply clicks go through the
 * CommentPresenter given to setCirclePresenter, while long presses post TouchFatherComment or
 * CommentDialogBean events on the default EventBus for the host screen to handle. The handlers
 * read presenter, oid and bid when clicked rather than when bound, so setter calls made later
 * still reach rows already on screen.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentItem;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.LoadCommentDetailsActivity;
import com.telnero.caizhidao.customview.CommentListView;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.enity.CommentConfig;
import com.telnero.caizhidao.enity.CommentDialogBean;
import com.telnero.caizhidao.enity.CommentUser;
import com.telnero.caizhidao.enity.TouchFatherComment;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.presenter.CommentPresenter;
import com.telnero.caizhidao.utils.CustomToast;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:
 * 热门评论详情页适配器
 */
public class HotCommentsDetails_ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Top-level comments held by reference; the adapter reads it directly and never copies it.
     */
    private List<CommentItem.CommentAllBean> list;
    // 评论管理类
    private CommentPresenter presenter;
    private CustomToast toast;

    /**
     * oid, like_source, bid, type and source play no part in binding; they are only forwarded as
     * extras when a row's child list asks to load more.
     */
    private String oid;
    private String like_source;
    private String bid;
    private String type;
    private String source;

    /**
     * oid and bid stay null until setArticleOid and setArticleBid are called.
     */
    public HotCommentsDetails_ItemAdapter(Context context, List<CommentItem.CommentAllBean> list, String like_source, String type, String source) {
        this.context = context;
        this.list = list;
        this.like_source = like_source;
        this.type = type;
        this.source = source;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the backing list itself, so a caller's edits change what the adapter shows after the
     * next notify call.
     */
    public List<CommentItem.CommentAllBean> getList() {
        return list;
    }

    /**
     * Until this is called, delete, like and reply clicks do nothing, and the long-press and
     * child-dialog events carry a null presenter.
     */
    public void setCirclePresenter(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setArticleOid(String oid) {
        this.oid = oid;
    }

    public void setArticleBid(String bid) {
        this.bid = bid;
    }

    /**
     * With three comments, positions 1 to 3 are type 1 and getItemCount returns 4.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;       // 头部局的
        }
        else {
            return 1;      // 正文布局的
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.comment_buju_item, null);
            return new ViewHolder(view);
        }
        else {
            View view = inflater.inflate(R.layout.comment_recyclerview_headerlayout, null);
            return new headViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only comment rows are bound, because the header holder has no views; pos removes the
        // header offset, so position 1 reads list[0].
        int type = getItemViewType(position);
        if (type == 1) {
            final int pos = position - 1;
            ViewHolder holder1 = (ViewHolder) holder;
            final CommentItem.CommentAllBean comment = list.get(pos);
            commonMethod(holder1, comment, comment.getData(), pos);
        }
    }

    /**
     * circlePosition is the index into list, not the adapter position, and it is what the
     * presenter calls and posted events receive.
     */
    private void commonMethod(@NonNull final ViewHolder holder, final CommentItem.CommentAllBean commentItems, final List<ChildBean> commit_content, final int circlePosition) {

        // Content equal to the deleted-comment text is drawn in the deleteStatus colour; the else
        // branch restores the normal colour because holders are recycled.
        if (commentItems.getContent().equals("该评论已删除")) {
            holder.commitContents.setTextColor(context.getResources().getColor(R.color.deleteStatus));
        } else {
            holder.commitContents.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        // 最后一条数据去掉分割线
        if (circlePosition == list.size() - 1) {
            holder.view_lines.setVisibility(View.GONE);
        } else {
            holder.view_lines.setVisibility(View.VISIBLE);
        }

        holder.commitContents.setText(commentItems.getContent());
        holder.commitTimes.setText(commentItems.getCreate_time());
        String from_userName = commentItems.getFrom_userName();

        // 是否是手机号
        boolean phoneNO = PhoneRegex.isChinaPhoneLegal(from_userName);
        if (phoneNO) {
            from_userName = from_userName.substring(0, 3) + "****" + from_userName.substring(7, 11);
        }

        holder.userName.setText(from_userName);

        holder.agree_comments.setText(commentItems.getLike_num());
        // Is_like "0" shows the unliked icon; any other value shows the liked icon.
        if (commentItems.getIs_like().equals("0")) {

            holder.agree_images.setImageResource(R.drawable.question_btn_agree);
        } else {
            holder.agree_images.setImageResource(R.drawable.question_btn_agreed);
        }

        // 判断是不是自己的评论
        if (commentItems.getFrom_userId().equals(SPUtil.getFormKey(context, "userUvid"))) {
            if (commentItems.getIs_del().equals("0")) {
                holder.delete_circle.setVisibility(View.VISIBLE);
            } else {
                holder.delete_circle.setVisibility(View.GONE);
            }
        } else {
            holder.delete_circle.setVisibility(View.GONE);
        }

        // If loadCircleImage throws while being called, the placeholder drawable is set directly
        // instead.
        try {
            GlideManager.loadCircleImage(context,
                    commentItems.getFrom_head(),
                    R.drawable.ordinary_user,
                    R.drawable.ordinary_user,
                    holder.userImage);
        }catch (Exception e) {
            holder.userImage.setImageResource(R.drawable.ordinary_user);
        }
        // 删除评论
        holder.delete_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SharedDialog dialog = new SharedDialog(context,"","是否删除？","退出编辑");
                dialog.setDialogListener(new DialogListener() {
                    @Override
                    public void confirm(String content) {
                        if (!NetworkUtils.isConnected()) {
                            custromToast(context, "请检查您的网络连接", 1000);
                            dialog.dismiss();
                            return;
                        }
                        if (presenter != null){
                            presenter.deleteCircle(commentItems.getId(), circlePosition, true);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        //点赞
        holder.agree_images_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isConnected()) {
                    custromToast(context, "请检查您的网络连接", 1000);
                    return;
                }
                if (presenter != null) {
                    presenter.agreeComment(commentItems, true);
                }
            }
        });

        // Tints the comment text background and posts the bean, the pressed view, the presenter
        // and the list index; returning true consumes the press so no click follows it.
        holder.commitContents.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                holder.commitContents.setBackgroundColor(context.getResources().getColor(R.color.praise_item_selector_default));
                EventBus.getDefault().post(new TouchFatherComment(true, commentItems, view, presenter, circlePosition));
                return true;
            }
        });
        // 回复某人
        holder.send_sure_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (presenter != null) {
                        if (commentItems.getIs_del().equals("1")) {
                            custromToast(context, "当前评论已被删除", 1000);
                        }
                        else {
                            CommentConfig config = new CommentConfig();
                            config.isHaveHot = true;
                            config.circlePosition = circlePosition;
                            config.commentPosition = -1;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.replyUser = new CommentUser(commentItems.getFrom_userId(), commentItems.getFrom_userName(), null);
                            presenter.showEditTextBody(config);
                        }
                    }
                }
            }
        });

        // Listeners and data for the nested list are set only when there are child replies; with
        // none the nested view is hidden.
        if (commit_content.size() > 0) {

            // 点击评论列表内孙子评论
            holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int commentPosition) {

                    if (TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }

                    ChildBean comment = commit_content.get(commentPosition);
                    // 自己的评论，弹出操作对话框
                    if (SPUtil.getFormKey(context, "userUvid").equals(comment.getFrom_userId())) {
                        EventBus.getDefault().post(new CommentDialogBean(holder.commentList, context, presenter, comment, circlePosition, commentPosition, true,holder.commentList.getText()));
                    } else {
                        if (presenter != null) {
                            CommentConfig config = new CommentConfig();
                            config.isHaveHot = true;
                            config.circlePosition = circlePosition;
                            config.commentPosition = commentPosition;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.replyUser = new CommentUser(comment.getFrom_userId(), comment.getFrom_userName(), null);
                            presenter.showEditTextBody(config);
                        }
                    }
                }
            });

            // A long press posts the same CommentDialogBean as tapping one's own reply, whoever
            // wrote the child.
            holder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int commentPosition) {
                    ChildBean comment = commit_content.get(commentPosition);
                    EventBus.getDefault().post(new CommentDialogBean(holder.commentList, context, presenter, comment, circlePosition, commentPosition, true,holder.commentList.getText()));
                }
            });
            // Opens LoadCommentDetailsActivity with the parent comment, the current child list,
            // the page number reported by CommentListView and the identifiers stored on this
            // adapter; current_location is always 0 here.
            holder.commentList.setOnItemLoadMoreListener(new CommentListView.OnItemLoadMoreListener() {
                @Override
                public void onItemLoadMore(int current_page) {

                    Intent intent = new Intent(context, LoadCommentDetailsActivity.class);
                    intent.putExtra("fatherComment", commentItems);
                    intent.putExtra("childList", (Serializable) commit_content);
                    intent.putExtra("current_page", current_page);
                    intent.putExtra("current_location", 0);
                    intent.putExtra("oid", oid);
                    intent.putExtra("type", type);
                    intent.putExtra("bid", bid);
                    intent.putExtra("like_source", like_source);
                    intent.putExtra("source", source);
                    context.startActivity(intent);
                }
            });

            // The nested list receives both the parent bean and its children.
            holder.commentList.setDatas(commentItems, commit_content);
            holder.commentList.setVisibility(View.VISIBLE);
        } else {
            holder.commentList.setVisibility(View.GONE);
        }
    }
    //自定义Toast
    public void custromToast(Context context, String text, Integer duration) {
        ToastUtil.setGravity(Gravity.CENTER, 0, 0);
        ToastUtil.showShort(text);
    }

    /**
     * 正文布局的viewholder
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        CommentListView commentList;
        ImageView userImage;
        TextView userName;
        TextView commitContents;
        TextView commitTimes;
        TextView delete_circle;
        TextView send_sure_person;
        TextView agree_comments;
        ImageView agree_images;
        View view_lines;
        RelativeLayout agree_images_layout;

        public ViewHolder(View view) {
            super(view);
            userImage = (ImageView) view.findViewById(R.id.user_image);
            userName = (TextView) view.findViewById(R.id.user_name);
            commitContents = (TextView) view.findViewById(R.id.commit_contents);
            commitTimes = (TextView) view.findViewById(R.id.commit_times);
            commentList = (CommentListView) view.findViewById(R.id.commentList);
            delete_circle = (TextView) view.findViewById(R.id.delete_circle);
            send_sure_person = (TextView) view.findViewById(R.id.send_sure_person);
            agree_comments = (TextView) view.findViewById(R.id.agree_comments);
            agree_images = (ImageView) view.findViewById(R.id.agree_images);
            view_lines = view.findViewById(R.id.view_lines);
            agree_images_layout = (RelativeLayout) view.findViewById(R.id.agree_images_layout);
        }
    }

    /**
     * 整个数据列表的头部局
     */
    class headViewHolder extends RecyclerView.ViewHolder {
        public headViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        // With an empty list this still returns 1, so the header row is always present.
        return list.size() + 1;  // 总数 = 头部 + 正文
    }
}
