/*
 * Fills a `RecyclerView` with one parent comment as the header row, its replies as body rows, and
 * a closing footer row. `getItemCount` adds two rows to the reply count. `getItemViewType` maps
 * position 0 to the header, the last position to the footer and every other position to a body
 * row. Each bind reads from `commentAllBean` or a reply bean. A like tap flips that bean's
 * `is_like` and `like_num` in place, redraws the row, posts a `MainDetailsLikeNum` event on the
 * default `EventBus` and then calls the father or child listener. Long presses open a copy/delete
 * bubble over the comment text. Both listeners must be set through their setters before the user
 * taps, since the handlers call them directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dev.rxnetmodule.enity.CommentAllBean;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.enity.MainDetailsLikeNum;
import com.telnero.caizhidao.interfaces.MainContentDetailsChildClickListen;
import com.telnero.caizhidao.interfaces.MainContentDetailsFatherClickListen;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MainContentCommentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The replies; the body row at adapter position p shows element p - 1. Its size is read on
     * each count and bind, so changes appear only after the adapter is notified.
     */
    private ArrayList<MainAnswerChildBean> list;
    /**
     * The parent comment shown in the header. It is also passed along when a reply is deleted.
     */
    private CommentAllBean commentAllBean;
    private Context context;
    /**
     * Copied into every like event this adapter posts.
     */
    private String type;
    /**
     * Compared with "VISIBLE" and "GONE" to show or hide the header's all-comments label. The
     * header bind sets it from the reply count just before comparing.
     */
    private String visibleType = "VISIBLE";
    private MainContentDetailsFatherClickListen mainContentDetailsFatherClickListen;
    private MainContentDetailsChildClickListen mainContentDetailsChildClickListen;

    /**
     * View type codes. `onCreateViewHolder` treats any code other than 1 or 2 as the footer.
     */
    private int HEADVIEW = 1;
    private int BOTYVIEW = 2;
    private int FOOTVIEW = 3;
    /**
     * When true, the footer bind makes no changes, so the footer keeps its layout's or last bind's
     * state.
     */
    private boolean isFirst;

    public MainContentCommentDetailsAdapter(boolean isFirst, ArrayList<MainAnswerChildBean> list, CommentAllBean commentAllBean, Context context, String type) {
        this.list = list;
        this.commentAllBean = commentAllBean;
        this.context = context;
        this.type = type;
        this.isFirst = isFirst;
    }

    /**
     * Inflates the header, body or footer layout without attaching it, as `RecyclerView` requires;
     * the holder constructors then bind the views.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //HeadView
        if (viewType == HEADVIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_content_answer_comment_details_layout, parent, false);
            return new HeadViewhoder(view);
            //BodyView
        } else if (viewType == BOTYVIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_content_body_comment_details_layout, parent, false);
            return new BodyViehoder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.main_content_foot_comment_details_layout, parent, false);
            return new FootViehoder(view);
        }

    }

    /**
     * Dispatches on the holder's class rather than on position. Position is used only to pick the
     * reply and the divider.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HeadViewhoder) {

            final HeadViewhoder viewhoder = (HeadViewhoder) holder;

            viewhoder.tvAnswerLikeDetailsNumber.setText(commentAllBean.getLike_num());
            viewhoder.tvMainAnswerContent.setText(commentAllBean.getContent());
            viewhoder.tvMainAnswerContentTime.setText(commentAllBean.getCreate_time());

            // Returns false, so the long press is reported as not consumed. The bubble opens only
            // while `is_del` is "0"; otherwise a toast says the comment was deleted.
            viewhoder.tvMainAnswerContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ("0".equals(commentAllBean.getIs_del())) {
                        clickFatherComment((HeadViewhoder) holder);
                    } else {
                        Toast.makeText(context, "该评论已删除", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            });

            String from_userName = commentAllBean.getFrom_userName();

            // Masks a number `PhoneRegex` accepts, keeping the first 3 and last 4 of 11 digits:
            // "13912345678" becomes "139****5678". The substring calls need at least 11
            // characters.
            if (PhoneRegex.isChinaPhoneLegal(from_userName)) {
                from_userName = from_userName.substring(0, 3) + "****" + from_userName.substring(7, 11);

            }
            viewhoder.tvCommentName.setText(from_userName);

            // An empty avatar URL shows the default user drawable. Any other value, including
            // null, goes to Glide.
            if (!"".equals(commentAllBean.getFrom_head())) {
                Glide.with(context).load(commentAllBean.getFrom_head()).into(viewhoder.mainCommentHead);
            } else {
                viewhoder.mainCommentHead.setImageResource(R.drawable.ordinary_user);
            }

            // Deleted comments ("is_del" not "0") are drawn in a lighter grey.
            if ("0".equals(commentAllBean.getIs_del())) {
                viewhoder.tvMainAnswerContent.setTextColor(Color.parseColor("#333333"));
            } else {
                viewhoder.tvMainAnswerContent.setTextColor(Color.parseColor("#999999"));
            }

            // Hides the all-comments label when there are no replies, overriding any value given
            // to `setVisible`.
            if (list.size() == 0) {

                visibleType = "GONE";

            } else {

                visibleType = "VISIBLE";

            }

            if ("VISIBLE".equals(visibleType)) {
                viewhoder.tvAllComment.setVisibility(View.VISIBLE);
            } else if ("GONE".equals(visibleType)) {
                viewhoder.tvAllComment.setVisibility(View.GONE);
            }

            // The delete button appears only for the user's own comment that is not yet deleted.
            if ("1".equals(commentAllBean.getIs_user_comment()) && "0".equals(commentAllBean.getIs_del())) {
                viewhoder.tvMainAnswerContentDelete.setVisibility(View.VISIBLE);
            } else {
                viewhoder.tvMainAnswerContentDelete.setVisibility(View.GONE);
            }

            // Only "0" and "1" change the icon; any other value leaves the image the layout or an
            // earlier bind set.
            if ("0".equals(commentAllBean.getIs_like())) {
                viewhoder.ivMainContentDetailsLike.setImageResource(R.drawable.question_btn_agree);
            } else if ("1".equals(commentAllBean.getIs_like())) {
                viewhoder.ivMainContentDetailsLike.setImageResource(R.drawable.question_btn_agreed);
            }


            // Replying requires a stored "userUuid"; an empty or missing value opens
            // `LoginActivity` instead. A deleted parent shows a toast rather than calling the
            // listener.
            viewhoder.tvMainAnswerContentAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String userId = SPUtil.getFormKey(MainContentCommentDetailsAdapter.this.context, "userUuid");

                    if (!TextUtils.isEmpty(userId)) {
                        if ("0".equals(commentAllBean.getIs_del())) {
                            mainContentDetailsFatherClickListen.MainContentDetailsAnswerClickListen(commentAllBean);
                        } else {
                            Toast.makeText(context, ResourceUtils.getString(context, R.string.comment_has_bean_deleted), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });

            // Delete goes straight to the father listener with no confirmation step.
            viewhoder.tvMainAnswerContentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainContentDetailsFatherClickListen.MainContentDetailsDelListen(commentAllBean);
                }
            });

            viewhoder.llCommentLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The count comes from the displayed text, not the bean. `parseInt` throws
                    // `NumberFormatException` if that text is empty or not an integer.
                    String number = viewhoder.tvAnswerLikeDetailsNumber.getText().toString().trim();

                    int likeNum = Integer.parseInt(number);

                    // Offline taps only show a toast and change nothing.
                    if (NetworkUtils.isConnected()) {

                        // A deleted comment cannot be liked or unliked; the tap stops here.
                        if ("1".equals(commentAllBean.getIs_del())) {

                            Toast.makeText(context, ResourceUtils.getString(context, R.string.comment_has_bean_deleted), Toast.LENGTH_SHORT).show();

                            return;
                        }

                        // Toggles the like. For example, with "5" shown and `is_like` "0", the
                        // icon becomes agreed, `is_like` becomes "1", `like_num` becomes "6", an
                        // event (id, "1", "6", type) is posted, and the listener gets true. The
                        // else branch does the reverse, so "5" becomes "4".
                        if ("0".equals(commentAllBean.getIs_like())) {

                            ((HeadViewhoder) holder).ivMainContentDetailsLike.setImageResource(R.drawable.question_btn_agreed);
                            likeNum++;
                            commentAllBean.setIs_like("1");

                            commentAllBean.setLike_num(likeNum + "");

                            ((HeadViewhoder) holder).tvAnswerLikeDetailsNumber.setText(commentAllBean.getLike_num() + "");

                            MainDetailsLikeNum mainDetailsLikeNum = new MainDetailsLikeNum();

                            mainDetailsLikeNum.setId(commentAllBean.getId());
                            mainDetailsLikeNum.setIsLike("1");
                            mainDetailsLikeNum.setLikeNum(likeNum + "");
                            mainDetailsLikeNum.setType(type);
                            // The event is posted before the listener is called, so subscribers
                            // see the new count first.
                            EventBus.getDefault().post(mainDetailsLikeNum);

                            mainContentDetailsFatherClickListen.MainContentDetailsLikeListen(commentAllBean, true);
                        } else {

                            ((HeadViewhoder) holder).ivMainContentDetailsLike.setImageResource(R.drawable.question_btn_agree);
                            likeNum--;
                            commentAllBean.setIs_like("0");

                            commentAllBean.setLike_num(likeNum + "");
                            ((HeadViewhoder) holder).tvAnswerLikeDetailsNumber.setText(commentAllBean.getLike_num() + "");

                            MainDetailsLikeNum mainDetailsLikeNum = new MainDetailsLikeNum();

                            mainDetailsLikeNum.setId(commentAllBean.getId());
                            mainDetailsLikeNum.setIsLike("0");
                            mainDetailsLikeNum.setLikeNum(likeNum + "");
                            mainDetailsLikeNum.setType(type);
                            EventBus.getDefault().post(mainDetailsLikeNum);

                            mainContentDetailsFatherClickListen.MainContentDetailsLikeListen(commentAllBean, false);

                        }
                    } else {
                        Toast.makeText(context, ResourceUtils.getString(context, R.string.NoIntent), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (holder instanceof BodyViehoder) {

            // Subtracts one because position 0 is the header; body positions run from 1 to
            // `list.size()`.
            final MainAnswerChildBean mainAnswerChildBean = list.get(position - 1);

            BodyViehoder viehoder = (BodyViehoder) holder;

            viehoder.tvBodyLikeDetailsNumber.setText(mainAnswerChildBean.getLike_num());

            viehoder.tvMainBodyContentTime.setText(mainAnswerChildBean.getCreate_time());

            String from_userName = mainAnswerChildBean.getFrom_userName();

            // Same phone masking as the header: first 3 and last 4 characters kept, which needs at
            // least 11 characters.
            if (PhoneRegex.isChinaPhoneLegal(from_userName)) {
                from_userName = from_userName.substring(0, 3) + "****" + from_userName.substring(7, 11);

            }

            viehoder.tvCommentBodyName.setText(from_userName);

            if (!"".equals(mainAnswerChildBean.getFrom_head())) {
                Glide.with(context).load(mainAnswerChildBean.getFrom_head()).into(viehoder.mainCommentBody);
            } else {
                viehoder.mainCommentBody.setImageResource(R.drawable.ordinary_user);
            }

            // Hides the divider on the last reply. With 3 replies, body positions are 1 to 3, and
            // only position 3 equals `list.size()`.
            if (position == list.size()) {
                viehoder.viewBodyDetails.setVisibility(View.GONE);
            } else {
                viehoder.viewBodyDetails.setVisibility(View.VISIBLE);
            }

            // The delete button shows only on the user's own, undeleted reply.
            if ("1".equals(mainAnswerChildBean.getIs_user_comment()) && "0".equals(mainAnswerChildBean.getIs_del())) {
                viehoder.tvMainBodyContentDelete.setVisibility(View.VISIBLE);
            } else {
                viehoder.tvMainBodyContentDelete.setVisibility(View.GONE);
            }

            if ("0".equals(mainAnswerChildBean.getIs_like())) {
                viehoder.ivMainBodyDetailsLike.setImageResource(R.drawable.question_btn_agree);
            } else if ("1".equals(mainAnswerChildBean.getIs_like())) {
                viehoder.ivMainBodyDetailsLike.setImageResource(R.drawable.question_btn_agreed);
            }

            //点赞
            viehoder.llCommentBodyLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the count from this row's text. A non-integer text makes `parseInt`
                    // throw.
                    String number = ((BodyViehoder) holder).tvBodyLikeDetailsNumber.getText().toString().trim();

                    int likeNum = Integer.parseInt(number);

                    if (NetworkUtils.isConnected()) {

                        // Deleted replies reject like toggles with a toast.
                        if ("1".equals(mainAnswerChildBean.getIs_del())) {

                            Toast.makeText(MainContentCommentDetailsAdapter.this.context, ResourceUtils.getString(context, R.string.comment_has_bean_deleted), Toast.LENGTH_SHORT).show();

                            return;
                        }

                        // Same toggle as the header, but on the reply bean, and it reports to the
                        // child listener.
                        if ("0".equals(mainAnswerChildBean.getIs_like())) {

                            ((BodyViehoder) holder).ivMainBodyDetailsLike.setImageResource(R.drawable.question_btn_agreed);

                            likeNum++;

                            mainAnswerChildBean.setIs_like("1");
                            mainAnswerChildBean.setLike_num(likeNum + "");
                            ((BodyViehoder) holder).tvBodyLikeDetailsNumber.setText(mainAnswerChildBean.getLike_num() + "");

                            MainDetailsLikeNum mainDetailsLikeNum = new MainDetailsLikeNum();

                            mainDetailsLikeNum.setId(mainAnswerChildBean.getId());
                            mainDetailsLikeNum.setIsLike("1");
                            mainDetailsLikeNum.setLikeNum(likeNum + "");
                            mainDetailsLikeNum.setType(type);
                            // The event carries the reply's id, so subscribers can tell it apart
                            // from a parent like.
                            EventBus.getDefault().post(mainDetailsLikeNum);

                            mainContentDetailsChildClickListen.MainContentChildDetailsLikeListen(mainAnswerChildBean, true);
                        } else {

                            ((BodyViehoder) holder).ivMainBodyDetailsLike.setImageResource(R.drawable.question_btn_agree);

                            likeNum--;

                            mainAnswerChildBean.setIs_like("0");
                            mainAnswerChildBean.setLike_num(likeNum + "");
                            ((BodyViehoder) holder).tvBodyLikeDetailsNumber.setText(mainAnswerChildBean.getLike_num() + "");

                            MainDetailsLikeNum mainDetailsLikeNum = new MainDetailsLikeNum();

                            mainDetailsLikeNum.setId(mainAnswerChildBean.getId());
                            mainDetailsLikeNum.setIsLike("0");
                            mainDetailsLikeNum.setLikeNum(likeNum + "");
                            mainDetailsLikeNum.setType(type);
                            EventBus.getDefault().post(mainDetailsLikeNum);

                            mainContentDetailsChildClickListen.MainContentChildDetailsLikeListen(mainAnswerChildBean, false);

                        }
                    } else {
                        Toast.makeText(context, ResourceUtils.getString(context, R.string.NoIntent), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            SpannableStringBuilder style = new SpannableStringBuilder();

            final ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#3A6386"));

            final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

            // An empty `to_userId` shows the content alone. Otherwise "回复" plus the target name
            // and a colon comes before the content.
            if (mainAnswerChildBean.getTo_userId().equals("")) {
                style.append(mainAnswerChildBean.getContent());
                viehoder.tvMainBodyContent.setText(style);
            } else {
                style.append("回复");
                style.append(mainAnswerChildBean.getTo_userName() + ":");
                style.append(mainAnswerChildBean.getContent());

                // The spans start after the two-character "回复" and end where the content starts,
                // so only the name and colon are blue and bold. For example, "回复abc:ok" has length
                // 8, and the span covers indices 2 to 6, that is "abc:".
                style.setSpan(blueSpan, 2, style.length() - mainAnswerChildBean.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(boldSpan, 2, style.length() - mainAnswerChildBean.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                viehoder.tvMainBodyContent.setText(style);
            }

            // Unlike the header, this opens the bubble without checking `is_del`.
            viehoder.tvMainBodyContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clickChildComment((BodyViehoder) holder, mainAnswerChildBean);
                    return false;
                }
            });

            // Replying to a reply checks only the login key, not `is_del`.
            viehoder.tvMainBodyContentAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String userId = SPUtil.getFormKey(MainContentCommentDetailsAdapter.this.context, "userUuid");

                    if (!TextUtils.isEmpty(userId)) {
                        mainContentDetailsChildClickListen.MainContentChildDetailsAnswerClickListen(mainAnswerChildBean);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });

            // Passes both the reply and its parent, so the listener knows which thread the deleted
            // reply belongs to.
            viehoder.tvMainBodyContentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainContentDetailsChildClickListen.MainContentChildDetailsDelListen(mainAnswerChildBean, commentAllBean);
                }
            });

        } else if (holder instanceof FootViehoder) {

            FootViehoder viehoder = (FootViehoder) holder;

            // Edits the footer's existing layout params object in place.
            ViewGroup.LayoutParams layoutParams = viehoder.llMainDetailsFoot.getLayoutParams();

            if (!isFirst) {

                // Fewer than 10 replies: the footer is shown full width. With 0 replies it shows
                // the come_commit text, and with 1 to 9 it shows show_commit_all. At 10 or more it
                // is hidden.
                if (list.size() < 10) {

                    if (list.size() == 0) {

                        viehoder.mainDetailsFoot.setText(ResourceUtils.getString(context, R.string.come_commit));
                    } else {
                        viehoder.mainDetailsFoot.setText(ResourceUtils.getString(context, R.string.show_commit_all));
                    }

                    viehoder.llMainDetailsFoot.setVisibility(View.VISIBLE);

                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {

                    viehoder.llMainDetailsFoot.setVisibility(View.GONE);
                    // Collapses the hidden footer to 0 by 1 pixels as well as setting it `GONE`.
                    layoutParams.width = 0;
                    layoutParams.height = 1;
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Always two more than the reply count, so an empty list still yields a header and a
        // footer (count 2).
        return list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 replies the count is 5: position 0 is the header, 4 is the footer, and 1 to 3 are
        // body rows.
        if (position == 0) {
            return HEADVIEW;
        } else if (position == getItemCount() - 1) {
            return FOOTVIEW;
        }

        return BOTYVIEW;
    }

    /**
     * Holds the parent comment's views; the bind call in its constructor fills every annotated
     * field from the row view.
     */
    class HeadViewhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_comment_head)
        CircleImageView mainCommentHead;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.iv_main_content_details_like)
        ImageView ivMainContentDetailsLike;
        @BindView(R.id.tv_answer_like_details_number)
        TextView tvAnswerLikeDetailsNumber;
        @BindView(R.id.ll_comment_like)
        LinearLayout llCommentLike;
        @BindView(R.id.tv_main_answer_content)
        TextView tvMainAnswerContent;
        @BindView(R.id.tv_main_answer_content_time)
        TextView tvMainAnswerContentTime;
        @BindView(R.id.tv_main_answer_content_ask)
        TextView tvMainAnswerContentAsk;
        @BindView(R.id.tv_main_answer_content_delete)
        TextView tvMainAnswerContentDelete;
        @BindView(R.id.tv_all_comment)
        TextView tvAllComment;

        public HeadViewhoder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one reply row's views, including the divider that is hidden on the last reply.
     */
    class BodyViehoder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_comment_body)
        CircleImageView mainCommentBody;
        @BindView(R.id.tv_comment_body_name)
        TextView tvCommentBodyName;
        @BindView(R.id.iv_main_body_details_like)
        ImageView ivMainBodyDetailsLike;
        @BindView(R.id.tv_body_like_details_number)
        TextView tvBodyLikeDetailsNumber;
        @BindView(R.id.ll_comment_body_like)
        LinearLayout llCommentBodyLike;
        @BindView(R.id.tv_main_body_content)
        TextView tvMainBodyContent;
        @BindView(R.id.tv_main_body_content_time)
        TextView tvMainBodyContentTime;
        @BindView(R.id.tv_main_body_content_ask)
        TextView tvMainBodyContentAsk;
        @BindView(R.id.tv_main_body_content_delete)
        TextView tvMainBodyContentDelete;
        @BindView(R.id.view_body_details)
        View viewBodyDetails;

        public BodyViehoder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer text and its container, whose visibility and size the footer bind changes.
     */
    class FootViehoder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_details_foot)
        TextView mainDetailsFoot;
        @BindView(R.id.ll_main_details_foot)
        LinearLayout llMainDetailsFoot;

        public FootViehoder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置Father接口
     *
     * @param mainContentDetailsFatherClickListen 事件监听
     */
    public void setFatherCommentInterface(MainContentDetailsFatherClickListen mainContentDetailsFatherClickListen) {

        this.mainContentDetailsFatherClickListen = mainContentDetailsFatherClickListen;
    }

    /**
     * 接口监听
     *
     * @param mainContentDetailsChildClickListen 事件
     */
    public void setChildCommentInterface(MainContentDetailsChildClickListen mainContentDetailsChildClickListen) {

        this.mainContentDetailsChildClickListen = mainContentDetailsChildClickListen;

    }

    /**
     * 设置底部文字是否显示
     *
     * @param visibility 状态
     */
    public void setVisible(String visibility) {
        visibleType = visibility;
    }

    /**
     * 设置isFirst标记，为true时不更新底部布局
     *
     * @param isFirst 状态
     */
    public void setIsFirst(boolean isFirst) {
        // Takes effect on the footer's next bind; the adapter must be notified for an already
        // shown footer to update.
        this.isFirst = isFirst;
    }

    /**
     * 点击父布局
     *
     * @param headViewhoder 传递viewholder
     */

    private void clickFatherComment(final HeadViewhoder headViewhoder) {
        // The text's screen y-coordinate is used to place the bubble just above it.
        int[] location = new int[2];
        headViewhoder.tvMainAnswerContent.getLocationOnScreen(location);


        View popupView = LayoutInflater.from(context).inflate(R.layout.alert_bubble_layout, null, false);

        // Reads the stored value under this key. If it matches the comment author's id, the
        // copy-or-delete layout is shown; a null or different value shows the copy-only layout.
        String userUuid = SPUtil.getFormKey(context, "userUvid");
        if (userUuid != null && userUuid.equals(commentAllBean.getFrom_userId())){
            popupView.findViewById(R.id.copy_layout).setVisibility(View.GONE);
            popupView.findViewById(R.id.copy_or_delete_layout).setVisibility(View.VISIBLE);
        }else {
            popupView.findViewById(R.id.copy_layout).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.copy_or_delete_layout).setVisibility(View.GONE);
        }
        // Measuring with unspecified bounds gives the bubble a size before it is shown, and that
        // size positions it below.
        popupView.measure(0, 0);

        final PopupWindow bubble = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent background together with outside touches lets a tap elsewhere dismiss
        // the bubble.
        bubble.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubble.setOutsideTouchable(true);
        bubble.setTouchable(true);
        bubble.setAnimationStyle(R.style.showCopyAnimation);

        // Both copy buttons put the comment content on the clipboard and close the bubble; only
        // the clip labels differ.
        popupView.findViewById(R.id.tv_copy_only).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("copy from caizhidao", commentAllBean.getContent());
                clipboardManager.setPrimaryClip(cd);
                bubble.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("copy from demo", commentAllBean.getContent());
                clipboardManager.setPrimaryClip(cd);
                bubble.dismiss();
            }
        });

        // Deleting from the bubble calls the same father listener as the header's delete button.
        popupView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainContentDetailsFatherClickListen.MainContentDetailsDelListen(commentAllBean);
                bubble.dismiss();
            }
        });

        // Greys the text while the bubble is open. The dismiss listener resets it to white
        // whatever its earlier background was.
        headViewhoder.tvMainAnswerContent.setBackgroundColor(Color.parseColor("#DDDDDD"));

        bubble.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                headViewhoder.tvMainAnswerContent.setBackgroundColor(Color.WHITE);
            }
        });

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();//获取宽高
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // Centres the bubble horizontally and sets its bottom at the text's top. For example, with
        // a 1080-pixel screen and a 300-pixel bubble, x = 390. Text near the top of the screen
        // gives a negative y.
        bubble.showAtLocation(headViewhoder.tvMainAnswerContent, Gravity.NO_GRAVITY, screenWidth / 2 - popupView.getMeasuredWidth() / 2, location[1] - popupView.getMeasuredHeight());
    }

    /**
     * 点击子布局
     *
     * @param bodyViehoder 传递viewholder
     */

    private void clickChildComment(final BodyViehoder bodyViehoder, final MainAnswerChildBean mainAnswerChildBean) {
        // Works like the parent bubble but acts on a single reply: copying copies that reply's
        // content, and deleting goes to the child listener.
        int[] location = new int[2];
        bodyViehoder.tvMainBodyContent.getLocationOnScreen(location);

        View popupView = LayoutInflater.from(context).inflate(R.layout.alert_bubble_layout, null, false);

        // Uses the same stored key and comparison as the parent bubble, here against the reply
        // author's id.
        String userUuid = SPUtil.getFormKey(context, "userUvid");
        if (userUuid != null && userUuid.equals(mainAnswerChildBean.getFrom_userId())){
            popupView.findViewById(R.id.copy_layout).setVisibility(View.GONE);
            popupView.findViewById(R.id.copy_or_delete_layout).setVisibility(View.VISIBLE);
        }else {
            popupView.findViewById(R.id.copy_layout).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.copy_or_delete_layout).setVisibility(View.GONE);
        }


        popupView.measure(0, 0);

        final PopupWindow bubble = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bubble.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubble.setOutsideTouchable(true);
        bubble.setTouchable(true);
        bubble.setAnimationStyle(R.style.showCopyAnimation);

        popupView.findViewById(R.id.tv_copy_only).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("copy from caizhidao", mainAnswerChildBean.getContent());
                clipboardManager.setPrimaryClip(cd);
                bubble.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("copy from demo", mainAnswerChildBean.getContent());
                clipboardManager.setPrimaryClip(cd);
                bubble.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainContentDetailsChildClickListen.MainContentChildDetailsDelListen(mainAnswerChildBean, commentAllBean);
                bubble.dismiss();
            }
        });

        // Highlights the reply text while the bubble is open; the dismiss listener resets it to
        // white.
        bodyViehoder.tvMainBodyContent.setBackgroundColor(Color.parseColor("#DDDDDD"));

        bubble.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bodyViehoder.tvMainBodyContent.setBackgroundColor(Color.WHITE);
            }
        });

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();//获取宽高
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // Uses the same placement as the parent bubble: centred horizontally, directly above the
        // reply text.
        bubble.showAtLocation(bodyViehoder.tvMainBodyContent, Gravity.NO_GRAVITY, screenWidth / 2 - popupView.getMeasuredWidth() / 2, location[1] - popupView.getMeasuredHeight());
    }

}
