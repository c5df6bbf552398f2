/*
 * Binds a RecyclerView whose first row is a header and whose later rows each show one top-level
 * comment with its nested replies, so adapter position p shows list entry p-1. Each comment row
 * shows the content, author, time and like count, masks a phone-number author name, and wires taps
 * for delete, like, reply, long press and loading more replies. These actions go to the
 * CommentPresenter set through setCirclePresenter, are posted on the default EventBus, or start
 * LoginActivity or LoadCommentDetailsActivity. The ids from setArticleOid and setArticleBid, and
 * the constructor's type and source strings, are only forwarded to the load-more screen, so they
 * need to be set before a row's load-more is tapped.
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

public class CommitsDetails_ItemAdapter extends RecyclerView.Adapter<CommitsDetails_ItemAdapter.ViewHolder> {
    /**
     * Returned by getItemViewType for every position after 0; the header row uses 0.
     */
    public static final int TYPE_COMMENT = 1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Top-level comments. The adapter shows one more row than this list holds, for the header, and
     * RefreshData swaps this reference rather than editing it.
     */
    private List<CommentItem.CommentAllBean> list;
    /**
     * Stays null until setCirclePresenter is called. The delete, like and reply handlers check for
     * null and then do nothing, but the long-press events still carry the null value.
     */
    private CommentPresenter presenter;//回复 点赞等事件
    private String oid;//文章ID
    private String bid; //专栏ID
    private CustomToast toast;//自定义Toast
    private String type;//评论类型
    /**
     * Holds only the holder most recently built by onCreateViewHolder; binding always works on the
     * holder passed in.
     */
    private ViewHolder viewHolder;
    private String like_source;//跳转那个fragment标识
    private String source;//跳转那个fragment标识

    public CommitsDetails_ItemAdapter(Context context, List<CommentItem.CommentAllBean> list, String like_source, String type, String source) {
        this.context = context;
        this.list = list;
        this.like_source = like_source;
        this.type = type;
        this.source = source;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Returns the list instance the adapter displays, so edits made through it appear after a
     * notify call.
     */
    public List<CommentItem.CommentAllBean> getList() {
        return list;
    }

    public void setCirclePresenter(CommentPresenter presenter){
        this.presenter = presenter;
    }

    public void setArticleOid(String oid){
        this.oid = oid;
    }

    public void setArticleBid(String bid){
        this.bid = bid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // TYPE_COMMENT is the view type for comment rows. Comment rows build
        // their holder with flag 0 and the header builds it with flag 1, so the two numbering
        // schemes are swapped.
        if (viewType==TYPE_COMMENT) {
            // Inflating with a null root leaves the row's root layout_ attributes without a parent
            // to apply them, so RecyclerView gives the row its default layout params.
            View view = inflater.inflate(R.layout.comment_buju_item, null);
            viewHolder = new ViewHolder(view,0);
        }else{
            View view = inflater.inflate(R.layout.comment_below_recyclerview_headerlayout,null);
            viewHolder = new ViewHolder(view,1);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Comment rows exist only at positions 1 to list.size(), so the position check below
        // always passes here. Position p maps to list index p-1; for example, adapter position 3
        // shows list.get(2).
        if (getItemViewType(position)==TYPE_COMMENT && list.size()>0) {
            if (position!=0){
                position = position-1;
                CommentItem.CommentAllBean commentItems = list.get(position);
                final List<ChildBean> commit_content = commentItems.getData();
                final CommentItem.CommentAllBean finalCommentItems = commentItems;
                // This is the list index, not the adapter position, and it is what the presenter
                // calls and posted events receive as the comment's location.
                final int finalI = position;
                commonMethod(holder, finalCommentItems, commit_content, finalI);
            }
        }else if (getItemViewType(position)==0){
            holder.relativeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 对布局中的控件进行赋值
     * @param holder
     * @param commentItems
     * @param commit_content
     * @param i
     */
    private void commonMethod(@NonNull final ViewHolder holder, final CommentItem.CommentAllBean commentItems, final List<ChildBean> commit_content, final int i) {
        // Greys out comments whose content equals a fixed marker text and uses the normal colour
        // otherwise. Both branches set a colour because holders are reused. getContent must not
        // return null.
        if (commentItems.getContent().equals("该评论已删除")){
            holder.commitContents.setTextColor(context.getResources().getColor(R.color.deleteStatus));
        }else{
            holder.commitContents.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        holder.commitContents.setText(commentItems.getContent());
        holder.commitTimes.setText(commentItems.getCreate_time());
        String from_userName = commentItems.getFrom_userName();
        if (PhoneRegex.isChinaPhoneLegal(from_userName)){
            // Keeps the first three and the last four of eleven characters; for example,
            // 12345678901 becomes 123****8901. The substring bounds need a name at least 11
            // characters long.
            from_userName = from_userName.substring(0,3)+"****"+from_userName.substring(7,11);
        }
        holder.userName.setText(from_userName);
        holder.agree_comments.setText(commentItems.getLike_num());
        // Any is_like value other than "0" shows the liked icon.
        if (commentItems.getIs_like().equals("0")){
            holder.agree_images.setImageResource(R.drawable.question_btn_agree);
        }else{
            holder.agree_images.setImageResource(R.drawable.question_btn_agreed);
        }
        // The delete button shows only when the comment belongs to the user id stored under
        // "userUvid" and is not yet deleted. Every other case hides it, which matters because a
        // reused holder may still show the button from a previous comment.
        if (commentItems.getFrom_userId().equals(SPUtil.getFormKey(context, "userUvid"))){
            if (commentItems.getIs_del().equals("0")){
                holder.delete_circle.setVisibility(View.VISIBLE);
            }else{
                holder.delete_circle.setVisibility(View.GONE);
            }
        }else{
            holder.delete_circle.setVisibility(View.GONE);
        }
        try {
            GlideManager.loadCircleImage(context, commentItems.getFrom_head(),R.drawable.ordinary_user, R.drawable.ordinary_user,holder.userImage);
        }catch (Exception e){
            // If image loading throws, the row falls back to the default avatar instead of keeping
            // an earlier picture.
            holder.userImage.setImageResource(R.drawable.ordinary_user);
        }
        //删除回复
        holder.delete_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedDialog dialog = new SharedDialog(context,"","是否删除？","退出编辑");
                dialog.setDialogListener(new DialogListener() {
                    @Override
                    public void confirm(String s) {
                        // The network check runs when the dialog is confirmed, not when delete is
                        // tapped, and the dialog is dismissed on both paths.
                        if (!NetworkUtils.isConnected()){
                            custromToast(context,"请检查您的网络连接",1000);
                            dialog.dismiss();
                            return;
                        }
                        if (presenter!=null){
                            // Passes the list index i, not the adapter position, together with the
                            // comment's id.
                            presenter.deleteCircle(commentItems.getId(),i,false);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        //评论点赞
        holder.agree_images_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, a tap only shows a toast. A comment with is_del "1" is refused
                // before the presenter is asked.
                if (!NetworkUtils.isConnected()){
                    custromToast(context,"请检查您的网络连接",1000);
                    return;
                }
                if (commentItems.getIs_del().equals("1")){
                    custromToast(context,"当前评论已被删除",1000);
                }else {
                    if (presenter!=null){
                        presenter.agreeComment(commentItems,false);
                    }
                }
            }
        });
        //父评论
        holder.commitContents.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Highlights the pressed text before posting the event. Returning true consumes
                // the long press so no normal click follows it.
                holder.commitContents.setBackgroundColor(context.getResources().getColor(R.color.praise_item_selector_default));
                EventBus.getDefault().post(new TouchFatherComment(false,commentItems,view,presenter,i));
                return true;
            }
        });
        //回复发送
        holder.send_sure_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replying needs a login: an empty "userUuid" value sends the user to
                // LoginActivity instead.
                if (TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))){
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (presenter!=null) {
                    if (commentItems.getIs_del().equals("1")){
                        custromToast(context,"当前评论已被删除",1000);
                    }else{
                        //回复
                        CommentConfig config = new CommentConfig();
                        config.isHaveHot=false;
                        config.circlePosition = i;
                        // -1 marks a reply to the parent comment itself. Child replies set the
                        // tapped child's index instead, so tapping the third child sends 2.
                        config.commentPosition = -1;
                        config.commentType = CommentConfig.Type.REPLY;
                        config.replyUser=new CommentUser(commentItems.getFrom_userId(),
                                commentItems.getFrom_userName(),null);
                        presenter.showEditTextBody(config);
                    }
                }
            }
        });
        //点击子评论回复
        if (commit_content.size()>0){
            holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int commentPosition) {
                    if (TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))){
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    ChildBean childcomment = commit_content.get(commentPosition);
                    // Tapping one's own child reply posts a CommentDialogBean event instead of
                    // opening the input. Other users' replies open the input aimed at that child's
                    // author.
                    if (SPUtil.getFormKey(context, "userUvid").equals(childcomment.getFrom_userId())){
                        EventBus.getDefault().post(new CommentDialogBean(holder.commentList,context,presenter, childcomment,i, commentPosition,false,holder.commentList.getText()));
                    }else{
                        if(presenter!=null) {
                            CommentConfig config = new CommentConfig();
                            config.isHaveHot=false;
                            config.circlePosition = i;
                            config.commentPosition = commentPosition;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.replyUser=new CommentUser(childcomment.getFrom_userId(),
                                    childcomment.getFrom_userName(),null);
                            presenter.showEditTextBody(config);
                        }
                    }
                }
            });
            //长按子评论
            holder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int commentPosition) {
                    // A long press posts the dialog event whoever wrote the child, and it has no
                    // login check.
                    ChildBean childcomment = commit_content.get(commentPosition);
                    EventBus.getDefault().post(new CommentDialogBean(holder.commentList,context,presenter, childcomment,i, commentPosition,false,holder.commentList.getText()));
                }
            });
            //点击加载更多
            holder.commentList.setOnItemLoadMoreListener(new CommentListView.OnItemLoadMoreListener() {
                @Override
                public void onItemLoadMore(int commentPosition) {
                    // Hands the parent, its children, the tapped position, the list index, the ids
                    // and the source strings to the detail screen. The child list is cast to
                    // Serializable, so the runtime list object must actually be serializable for
                    // putExtra to hold it.
                    Intent intent = new Intent(context, LoadCommentDetailsActivity.class);
                    intent.putExtra("fatherComment",commentItems);
                    intent.putExtra("childList",(Serializable)commit_content);
                    intent.putExtra("current_page",commentPosition);
                    intent.putExtra("current_location",i);
                    intent.putExtra("oid",oid);
                    intent.putExtra("type",type);
                    intent.putExtra("bid",bid);//专栏id
                    intent.putExtra("like_source",like_source);
                    intent.putExtra("source",source);
                    context.startActivity(intent);
                }
            });
            holder.commentList.setDatas(commentItems,commit_content);
            holder.commentList.setVisibility(View.VISIBLE);
        }else {
            holder.commentList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header at position 0, so an empty list still shows the header.
        return list.size()+1;
    }

    /**
     * 刷新数据
     */
    public void RefreshData(List<CommentItem.CommentAllBean> list){
        // Replaces the list reference and redraws every row, so later edits to the old list no
        // longer show.
        this.list = list;
        notifyDataSetChanged();
    }
    //自定义Toast
    public void custromToast(Context context,String content,Integer duration){
        // Only content is used: the toast is centred and shown with the short length, whatever
        // context and duration are passed.
        ToastUtil.setGravity(Gravity.CENTER, 0, 0);
        ToastUtil.showShort(content);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        //父评论 布局控件
        ImageView userImage;
        TextView userName;
        TextView agree_comments;
        ImageView agree_images;
        TextView commitContents;
        TextView commitTimes;
        TextView send_sure_person;
        CommentListView commentList;
        TextView delete_circle;
        View view_lines;
        RelativeLayout agree_images_layout;
        //头布局
        RelativeLayout relativeLayout;
        /**
         * Flag 0 looks up the comment-row views. Any other flag looks up only the header container
         * and leaves the comment fields null, so the flag must match the inflated layout.
         */
        public ViewHolder(View itemView,int flag) {
            super(itemView);
            if (flag==0){
                userImage = (ImageView) itemView.findViewById(R.id.user_image);
                userName = (TextView) itemView.findViewById(R.id.user_name);
                commitContents = (TextView) itemView.findViewById(R.id.commit_contents);
                commitTimes = (TextView) itemView.findViewById(R.id.commit_times);
                commentList = (CommentListView) itemView.findViewById(R.id.commentList);
                delete_circle = (TextView) itemView.findViewById(R.id.delete_circle);
                send_sure_person = (TextView) itemView.findViewById(R.id.send_sure_person);
                agree_comments = (TextView) itemView.findViewById(R.id.agree_comments);
                agree_images = (ImageView) itemView.findViewById(R.id.agree_images);
                view_lines = itemView.findViewById(R.id.view_lines);
                agree_images_layout = (RelativeLayout) itemView.findViewById(R.id.agree_images_layout);
            }else{
                relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relative_heads);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; every other position is a comment.
        if (position==0){
            return 0;
        }
        return TYPE_COMMENT;
    }
}
