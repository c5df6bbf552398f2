/*
 * Maps each adapter position to one of three row kinds by comparing it with the reply list's size.
 * Both comment layouts are built through one holder class, fed view ids in a fixed order. Binding
 * fills text, like state, avatar and delete visibility from the bean's string flags. It then
 * attaches click listeners that pass shared guards (login, network, deleted flag, a confirm
 * dialog) before calling the presenter. The row count is kept apart from the list in currentSize,
 * so it changes only when the constructor or a setter recomputes or overwrites it.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentItem;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.enity.CommentConfig;
import com.telnero.caizhidao.enity.CommentDialogBeanOther;
import com.telnero.caizhidao.enity.CommentUser;
import com.telnero.caizhidao.enity.TouchFatherCommentOther;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.presenter.CommentPresenter;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of LoadCommentDetailsActivity: the father comment at row 0, its replies at rows 1..n
 * (reply i at row i + 1) and, while setShowMore is on, a footer. Replies, likes and deletes go
 * through the CommentPresenter; long presses post TouchFatherCommentOther / CommentDialogBeanOther
 * for the activity's copy/delete pop-ups. The row count is set by the activity (setShowMore,
 * setCurrentSize).
 */
public class CommentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any type other
     * than the first two is built as a footer.
     */
    private static final int TYPE_FATHER = 0;
    private static final int TYPE_REPLY = 1;
    private static final int TYPE_FOOT = 2;

    private Context context;
    private CommentItem.CommentAllBean fatherComment;
    /**
     * The caller's list itself, not a copy; reply rows, their ids and the tap-time lookups all
     * index into it with position - 1.
     */
    private List<ChildBean> childList;
    /** The father's index in the article's comment list, passed on as circlePosition. */
    private int currentLocation;
    /**
     * Null until setCirclePresenter is called; until then like and reply taps do nothing and the
     * delete dialog skips its action.
     */
    private CommentPresenter presenter;
    /**
     * Row count reported to RecyclerView; it is not derived on each call, so after the reply list
     * changes it stays as it was until setShowMore or setCurrentSize updates it.
     */
    private int currentSize;
    /** Footer text: 0 while replies are shown in full, 1 once none is left. */
    private int footType;

    public CommentDetailsAdapter(Context context, CommentItem.CommentAllBean fatherComment, List<ChildBean> childList, int currentLocation) {
        this.context = context;
        this.fatherComment = fatherComment;
        this.childList = childList;
        this.currentLocation = currentLocation;
        // Father row plus one row per reply and no footer: three replies give 4 rows.
        this.currentSize = childList.size() + 1;
    }

    public void setCirclePresenter(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setCurrentSize(int currentSize) {
        // Takes the count as given; a value below childList.size() + 1 hides the last replies,
        // since positions past the count are never bound.
        this.currentSize = currentSize;
    }

    /**
     * Adds (showMore) or drops the footer row after the replies.
     */
    public void setShowMore(boolean showMore, int footType) {
        this.footType = footType;
        // Recomputed from the list's current size: with 3 replies, showMore gives 5 rows with the
        // footer at position 4, otherwise 4 rows.
        this.currentSize = childList.size() + (showMore ? 2 : 1);
    }

    @Override
    public int getItemCount() {
        return currentSize;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_FATHER;
        }
        // Positions 1..size are replies and anything past them is the footer; with 3 replies,
        // position 3 is a reply and 4 the footer. The footer type only appears when currentSize
        // exceeds size + 1.
        return position <= childList.size() ? TYPE_REPLY : TYPE_FOOT;
    }

    @Override
    public long getItemId(int position) {
        int type = getItemViewType(position);
        if (type == TYPE_REPLY) {
            // Replies are keyed by their comment id, so rows keep their ids when others are removed.
            return 2 + (childList.get(position - 1).getId().hashCode() & 0xffffffffL);
        }
        return type == TYPE_FATHER ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FATHER) {
            // The ten ids must follow RowHolder's field order: avatar, name, like count, like
            // icon, like area, content, time, reply, delete, extra.
            return new RowHolder(inflater.inflate(R.layout.comment_buju_item, parent, false),
                    R.id.user_image, R.id.user_name, R.id.agree_comments, R.id.agree_images, R.id.agree_images_layout,
                    R.id.commit_contents, R.id.commit_times, R.id.send_sure_person, R.id.delete_circle, R.id.commentList);
        } else if (viewType == TYPE_REPLY) {
            return new RowHolder(inflater.inflate(R.layout.main_content_body_comment_details_layout, parent, false),
                    R.id.main_comment_body, R.id.tv_comment_body_name, R.id.tv_body_like_details_number,
                    R.id.iv_main_body_details_like, R.id.ll_comment_body_like, R.id.tv_main_body_content,
                    R.id.tv_main_body_content_time, R.id.tv_main_body_content_ask, R.id.tv_main_body_content_delete,
                    R.id.view_body_details);
        }
        // Any type other than father or reply gets the footer layout.
        return new FootHolder(inflater.inflate(R.layout.main_content_foot_comment_details_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always the father; other rows are told apart by the holder's class rather
        // than by recomputing the view type.
        if (position == 0) {
            bindFather((RowHolder) holder);
        } else if (holder instanceof RowHolder) {
            bindReply((RowHolder) holder, position);
        } else {
            ((FootHolder) holder).text.setText(footType == 1 || childList.isEmpty()
                    ? R.string.come_commit : R.string.show_commit_all);
        }
    }

    private void bindFather(final RowHolder holder) {
        final CommentItem.CommentAllBean bean = fatherComment;
        holder.userName.setText(maskName(bean.getFrom_userName()));
        holder.content.setText(bean.getContent());
        // An is_del of "0" keeps the normal text colour; any other value, null included, uses the
        // deleted colour. The same string test drives the like icon and the delete button below.
        holder.content.setTextColor(context.getResources().getColor(
                "0".equals(bean.getIs_del()) ? R.color.color_333333 : R.color.deleteStatus));
        holder.time.setText(bean.getCreate_time());
        holder.likeNum.setText(bean.getLike_num());
        holder.likeImage.setImageResource("0".equals(bean.getIs_like()) ? R.drawable.question_btn_agree : R.drawable.question_btn_agreed);
        loadHead(bean.getFrom_head(), holder.userImage);
        // Delete shows only on the signed-in user's own comment that is not yet deleted.
        holder.delete.setVisibility(isOwn(bean.getFrom_userId()) && "0".equals(bean.getIs_del()) ? View.VISIBLE : View.GONE);
        // The replies are rows of this list, not the comment's own reply box.
        holder.extra.setVisibility(View.GONE);

        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAct(bean.getIs_del()) && presenter != null) {
                    presenter.agreeComment(bean, false);
                }
            }
        });
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks the father as the reply target in CommentConfig.commentPosition.
                showReplyBox(bean.getIs_del(), -1, bean.getFrom_userId(), bean.getFrom_userName());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after the dialog's network and presenter checks, so presenter
                        // is not null here; the father goes through deleteCircle with its position
                        // in the article's list, not through deleteComment.
                        presenter.deleteCircle(bean.getId(), currentLocation, false);
                    }
                });
            }
        });
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The activity restores the background when its pop-up closes.
                view.setBackgroundColor(context.getResources().getColor(R.color.praise_item_selector_default));
                // The event carries the view, presenter and position, so the activity's pop-up can
                // act on this comment without holding the adapter.
                EventBus.getDefault().post(new TouchFatherCommentOther(false, bean, view, presenter, currentLocation));
                return true;
            }
        });
    }

    private void bindReply(final RowHolder holder, int position) {
        // Reply i sits at row i + 1, so the row is shifted back by one.
        ChildBean bean = childList.get(position - 1);
        holder.userName.setText(maskName(bean.getFrom_userName()));
        SpannableStringBuilder text = new SpannableStringBuilder();
        // A reply to another reply reads 回复name:content, with the name in the link colour.
        if (!TextUtils.isEmpty(bean.getTo_userName())) {
            text.append("回复").append(maskName(bean.getTo_userName())).append(":");
            // Start 2 skips the two characters of 回复, so the colour covers the name and colon: for
            // the name Li the prefix is 5 chars and the span is 2..5. The content appended after
            // lies outside the exclusive span and keeps the default colour.
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.link_bgcolor)),
                    2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.append(bean.getContent());
        holder.content.setText(text);
        holder.content.setTextColor(context.getResources().getColor(
                "0".equals(bean.getIs_del()) ? R.color.color_333333 : R.color.deleteStatus));
        holder.time.setText(bean.getCreate_time());
        holder.likeNum.setText(bean.getLike_num());
        holder.likeImage.setImageResource("0".equals(bean.getIs_like()) ? R.drawable.question_btn_agree : R.drawable.question_btn_agreed);
        loadHead(bean.getFrom_head(), holder.userImage);
        holder.delete.setVisibility(isOwn(bean.getFrom_userId()) && "0".equals(bean.getIs_del()) ? View.VISIBLE : View.GONE);
        // The last reply (position == size) hides its divider; every other reply shows it.
        holder.extra.setVisibility(position == childList.size() ? View.GONE : View.VISIBLE);

        // Rows move when replies are added or removed, so listeners read the reply at tap time.
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChildBean child = childList.get(holder.getAdapterPosition() - 1);
                if (canAct(child.getIs_del()) && presenter != null) {
                    presenter.agreeChildComment(child, false);
                }
            }
        });
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition() - 1;
                ChildBean child = childList.get(index);
                // The reply's list index becomes commentPosition and its author becomes the reply
                // target.
                showReplyBox(child.getIs_del(), index, child.getFrom_userId(), child.getFrom_userName());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(new Runnable() {
                    @Override
                    public void run() {
                        // The index is read when the user confirms, so a row that moved while the
                        // dialog was open still maps to the right reply.
                        int index = holder.getAdapterPosition() - 1;
                        presenter.deleteComment(currentLocation, childList.get(index).getId(), index, false, holder.delete);
                    }
                });
            }
        });
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int index = holder.getAdapterPosition() - 1;
                view.setBackgroundColor(context.getResources().getColor(R.color.praise_item_selector_default));
                // Unlike the father's event, this one carries the reply, its list index and the
                // content view, so the pop-up can work on that reply.
                EventBus.getDefault().post(new CommentDialogBeanOther(null, context, presenter, childList.get(index),
                        currentLocation, index, false, holder.content, view));
                return true;
            }
        });
    }

    /**
     * Opens the activity's reply box for the father (commentPosition -1) or a reply; logged-out
     * users go to login first.
     */
    private void showReplyBox(String isDel, int commentPosition, String userId, String userName) {
        // The login check comes first, so a logged-out user is sent to login even for a deleted
        // comment.
        if (TextUtils.isEmpty(SPUtil.getFormKey(context, "userUuid"))) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if ("1".equals(isDel)) {
            DeafultToast.show("当前评论已被删除");
            return;
        }
        if (presenter != null) {
            CommentConfig config = new CommentConfig();
            config.isHaveHot = false;
            config.circlePosition = currentLocation;
            config.commentPosition = commentPosition;
            config.commentType = CommentConfig.Type.REPLY;
            config.replyUser = new CommentUser(userId, userName, null);
            presenter.showEditTextBody(config);
        }
    }

    /**
     * Likes need the network and a comment that is not deleted.
     */
    private boolean canAct(String isDel) {
        // The network is checked first, so offline a deleted comment shows the network toast, not
        // the deleted one.
        if (!NetworkUtils.isConnected()) {
            DeafultToast.show("请检查您的网络连接");
            return false;
        }
        if ("1".equals(isDel)) {
            DeafultToast.show("当前评论已被删除");
            return false;
        }
        return true;
    }

    private void confirmDelete(final Runnable delete) {
        final SharedDialog dialog = new SharedDialog(context, "", "是否删除？", "退出编辑");
        dialog.setDialogListener(new DialogListener() {
            @Override
            public void confirm(String s) {
                // The dialog closes in every case; the delete runs only when online and a
                // presenter is set.
                if (!NetworkUtils.isConnected()) {
                    DeafultToast.show("请检查您的网络连接");
                } else if (presenter != null) {
                    delete.run();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private boolean isOwn(String userId) {
        // equals returns false for a null author id, which hides the delete button.
        return SPUtil.getFormKey(context, "userUvid").equals(userId);
    }

    /**
     * Names that are phone numbers show as 138****5678.
     */
    private String maskName(String name) {
        // Names that are not phone numbers pass through unchanged; the check runs on every bind.
        return PhoneRegex.isChinaPhoneLegal(name) ? PhoneRegex.HideMobile(name) : name;
    }

    private void loadHead(String url, ImageView view) {
        // An empty or null address sets the default avatar directly without starting a Glide load;
        // otherwise the same drawable serves as placeholder and error image.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.ordinary_user);
        } else {
            GlideManager.loadCircleImage(context, url, R.drawable.ordinary_user, R.drawable.ordinary_user, view);
        }
    }

    /**
     * The father comment's row and a reply's row hold the same views under different ids; extra is
     * the father's reply box or a reply's divider.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView likeNum;
        ImageView likeImage;
        View likeLayout;
        TextView content;
        TextView time;
        TextView reply;
        TextView delete;
        View extra;

        RowHolder(View itemView, int... ids) {
            super(itemView);
            // ids is read at fixed indexes 0..9, so passing fewer than ten ids throws
            // ArrayIndexOutOfBoundsException.
            userImage = (ImageView) itemView.findViewById(ids[0]);
            userName = (TextView) itemView.findViewById(ids[1]);
            likeNum = (TextView) itemView.findViewById(ids[2]);
            likeImage = (ImageView) itemView.findViewById(ids[3]);
            likeLayout = itemView.findViewById(ids[4]);
            content = (TextView) itemView.findViewById(ids[5]);
            time = (TextView) itemView.findViewById(ids[6]);
            reply = (TextView) itemView.findViewById(ids[7]);
            delete = (TextView) itemView.findViewById(ids[8]);
            extra = itemView.findViewById(ids[9]);
        }
    }

    static class FootHolder extends RecyclerView.ViewHolder {
        TextView text;

        FootHolder(View itemView) {
            super(itemView);
            // The footer layout holds only this text view; its wording is set in onBindViewHolder.
            text = (TextView) itemView.findViewById(R.id.main_details_foot);
        }
    }
}
