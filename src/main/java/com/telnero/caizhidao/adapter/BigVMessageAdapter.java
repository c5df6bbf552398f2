/*
 * Feeds a RecyclerView with a list of BigVMessageBean rows followed by one load-more footer.
 * getItemCount reports the list size plus one, and getItemViewType marks the last position as the
 * footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either a
 * message row or the footer. The footer's look follows loadState, which callers change through
 * changeLoadState. The constructor keeps the caller's list by reference, so changes to it appear
 * at the next refresh.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dev.rxnetmodule.enity.BigVMessageBean;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.DetailMomentActivity;
import com.telnero.caizhidao.utils.PhoneRegex;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BigVMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values for changeLoadState. The footer switch shows one panel for LOADING, LOAD_FAILED or
     * LOAD_END and hides all three for UNLOADING. Any other int matches no case and leaves the
     * panels as they were.
     */
    public static final int UNLOADING = 0;
    public static final int LOADING = 1;
    public static final int LOAD_END = 2;
    public static final int LOAD_FAILED = 3;
    /**
     * getItemViewType returns only these two values, and any type other than FOOTER_TYPE is
     * inflated as a message row.
     */
    private static final int ITEM_TYPE = 1;
    private static final int FOOTER_TYPE = 2;

    private Context mContext;
    private int loadState = UNLOADING;
    private List<BigVMessageBean> messageBeans;

    public BigVMessageAdapter(List<BigVMessageBean> messageBeans) {
        this.messageBeans = messageBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused for inflating, for Glide loads and for
        // starting DetailMomentActivity.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == FOOTER_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.footer_layout, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bigv_message_recycle_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Only the positions before the last get an ItemViewHolder, so position here is always
            // below messageBeans.size().
            final BigVMessageBean messageBean = messageBeans.get(position);
            // Both branches set the listener because holders are reused; without the else, a row
            // with no lId would keep the previous row's click target.
            if (messageBean.getlId() != null) {
                itemHolder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DetailMomentActivity.class);
                        intent.putExtra("id", messageBean.getlId());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                itemHolder.parent.setOnClickListener(null);
            }
            if (messageBean.getHead() != null && messageBean.getHead().length() > 0) {
                Glide.with(mContext).load(messageBean.getHead()).into(itemHolder.civHead);
            } else {
                // Loading null still goes through Glide, so a recycled CircleImageView drops the
                // previous row's picture.
                Glide.with(mContext).load((String) null).into(itemHolder.civHead);
            }

            if (messageBean.getNickName() != null) {
                String phone = messageBean.getNickName();
                // A nickname that passes isChinaPhoneLegal keeps chars 0-2 and 7-10 with four
                // asterisks between; for example, 13812345678 becomes 138****5678.
                if (PhoneRegex.isChinaPhoneLegal(phone)) {
                    phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                }
                itemHolder.tvUsername.setText(phone);
            } else {
                itemHolder.tvUsername.setText(null);
            }

            if (messageBean.getCreateTime() != null) {
                itemHolder.tvTime.setText(messageBean.getCreateTime());
            } else {
                itemHolder.tvTime.setText(null);
            }

            // isDel is checked first, so a deleted message shows only tvDelete whatever its type.
            // Otherwise type "1" shows the comment text, type "2" only the like icon, and any
            // other type hides all three.
            if ("1".equals(messageBean.getIsDel())) {
                itemHolder.tvDelete.setVisibility(View.VISIBLE);
                itemHolder.tvComment.setVisibility(View.GONE);
                itemHolder.ivLike.setVisibility(View.GONE);
            } else if ("1".equals(messageBean.getType())) {
                itemHolder.tvDelete.setVisibility(View.GONE);
                itemHolder.tvComment.setVisibility(View.VISIBLE);
                itemHolder.ivLike.setVisibility(View.GONE);
                if (messageBean.getContent() != null) {
                    itemHolder.tvComment.setText(messageBean.getContent());
                } else {
                    itemHolder.tvComment.setText(null);
                }
            } else if ("2".equals(messageBean.getType())) {
                itemHolder.tvDelete.setVisibility(View.GONE);
                itemHolder.tvComment.setVisibility(View.GONE);
                itemHolder.ivLike.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvDelete.setVisibility(View.GONE);
                itemHolder.tvComment.setVisibility(View.GONE);
                itemHolder.ivLike.setVisibility(View.GONE);
            }

            // tvPicture is shown and loaded only for a non-empty image URL and is hidden
            // otherwise, so a reused row without an image keeps it hidden.
            if (messageBean.getImage() != null && messageBean.getImage().length() > 0) {
                itemHolder.tvPicture.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(messageBean.getImage()).into(itemHolder.tvPicture);
            } else {
                itemHolder.tvPicture.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Each known state sets all three panels, so a reused footer holder drops the previous
            // state's panel.
            switch (loadState) {
                case LOADING:
                    footerHolder.loadingView.setVisibility(View.VISIBLE);
                    footerHolder.loadFailView.setVisibility(View.GONE);
                    footerHolder.loadEndView.setVisibility(View.GONE);
                    break;
                case LOAD_FAILED:
                    footerHolder.loadFailView.setVisibility(View.VISIBLE);
                    footerHolder.loadEndView.setVisibility(View.GONE);
                    footerHolder.loadingView.setVisibility(View.GONE);
                    break;
                case LOAD_END:
                    footerHolder.loadEndView.setVisibility(View.VISIBLE);
                    footerHolder.loadFailView.setVisibility(View.GONE);
                    footerHolder.loadingView.setVisibility(View.GONE);
                    break;
                case UNLOADING:
                    footerHolder.loadEndView.setVisibility(View.GONE);
                    footerHolder.loadFailView.setVisibility(View.GONE);
                    footerHolder.loadingView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still yields a count of 1 with only the
        // footer shown.
        return messageBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 messages the count is 6; position 5 is the footer and positions 0 to 4 are rows.
        if (position == getItemCount() - 1) {
            return FOOTER_TYPE;
        } else {
            return ITEM_TYPE;
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible holder, not only the footer.
     */
    public void changeLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields. parent keeps the row root so onBindViewHolder
     * can put the click listener on the whole row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.fl_content)
        FrameLayout flContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_picture)
        ImageView tvPicture;

        View parent;

        ItemViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
            this.parent = parent;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_more_loading_view)
        LinearLayout loadingView;
        @BindView(R.id.load_more_load_fail_view)
        FrameLayout loadFailView;
        @BindView(R.id.load_more_load_end_view)
        FrameLayout loadEndView;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
