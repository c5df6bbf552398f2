/*
 * Shows a list of recommended reads in a RecyclerView using two row layouts, one with a picture
 * and one without. `getItemViewType` picks the picture layout when a row's images list is
 * non-empty, and `onCreateViewHolder` inflates the layout for that type. `onBindViewHolder` fills
 * in the title, user, text, counts, avatar and a badge chosen from `vip_status`. A tap on any row
 * starts MainContentActivity with the item's id, vid and username. Only rows without a picture
 * also notify the listener passed to the constructor before the activity starts.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dev.rxnetmodule.enity.MainContentBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.interfaces.MainContentRecommendItemClickListen;

import java.util.List;

public class MainContentRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor stores the caller's list reference, not a copy. Changes the caller makes to
     * it show up in `getItemCount` and in binding.
     */
    private List<MainContentBean.RecommendReadBean> list;
    /**
     * View-type codes returned by `getItemViewType` and compared in `onCreateViewHolder`.
     */
    private static int ISPIC = 1;
    private static int NOPIC = 2;
    /**
     * Set to the newest holder of each type every time one is created. Binding does not read these
     * fields; it casts the holder it is given.
     */
    private PicViewHoder picViewHoder;
    private NoPicViewHoder noPicViewHoder;
    /**
     * Called only from clicks on rows without a picture.
     */
    private MainContentRecommendItemClickListen mainContentRecommendItemClickListen;

    public MainContentRecommendAdapter(List<MainContentBean.RecommendReadBean> list, Context context,
                                       MainContentRecommendItemClickListen mainContentRecommendItemClickListen) {
        this.list = list;
        this.context = context;
        this.mainContentRecommendItemClickListen = mainContentRecommendItemClickListen;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than ISPIC falls through to the no-picture layout.
        if (viewType == ISPIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_content_recommend_adapter_layout, parent, false);
            picViewHoder = new PicViewHoder(view);
            return picViewHoder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.main_content_recommend_noic_adapter_layout, parent, false);
            noPicViewHoder = new NoPicViewHoder(view);
            return noPicViewHoder;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PicViewHoder) {
            // bind into the holder being bound, not the last one created
            PicViewHoder picViewHoder = (PicViewHoder) holder;
            picViewHoder.tvItemTitleIs.setText(list.get(position).getTitle());
            picViewHoder.tvUsernameIs.setText(list.get(position).getUsername());
            picViewHoder.tvUserJobIs.setText(list.get(position).getVip_signature());
            picViewHoder.tvContent.setText(list.get(position).getShort_content());

            // The like count is joined to a text suffix by string concatenation. For example, a
            // like_num of 12 gives "12人赞".
            picViewHoder.tvLikeNumber.setText(list.get(position).getLike_num() + "人赞");
            picViewHoder.tvAskNumber.setText(list.get(position).getComment_num() + "评论");


            // The avatar is loaded from the URI string in the item's `image` field.
            picViewHoder.ivUserIs.setImageURI(list.get(position).getImage());

            // Only "1", "2" and "3" set a badge. Any other value, or null, leaves the label image
            // empty.
            picViewHoder.ivLabelIs.setImageDrawable(null);
            if (list.get(position).getVip_status() != null) {
                switch (list.get(position).getVip_status()) {
                    case "1":
                        picViewHoder.ivLabelIs.setImageResource(R.drawable.big_v_icon);
                        break;
                    case "2":
                        picViewHoder.ivLabelIs.setImageResource(R.drawable.middle_v_icon);
                        break;
                    case "3":
                        picViewHoder.ivLabelIs.setImageResource(R.drawable.blue_v_icon);
                        break;
                    default:
                        break;
                }
            }

            // `getItemViewType` sends only rows with at least one image to this holder, so the
            // check normally passes. Only the first image is shown.
            if (list.get(position).getImages().size() != 0) {
                Glide.with(context).load(list.get(position).getImages().get(0)).into(picViewHoder.ivMainItemIs);
            }
            // A new listener replaces the previous one on each bind. It reads `list.get(position)`
            // when tapped, using the position captured at bind time, so it sees whatever item sits
            // at that index at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainContentBean.RecommendReadBean bean = list.get(position);
                    Intent intent = new Intent(context, MainContentActivity.class);
                    // Concatenating with "" makes the id a String extra. For example, an id of 42
                    // is sent as "42".
                    intent.putExtra("id", "" + bean.getId());
                    intent.putExtra("userId", bean.getVid());
                    intent.putExtra("userName", bean.getUsername());
                    intent.putExtra("sourceType", "5");
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof NoPicViewHoder) {
            // bind into the holder being bound, not the last one created
            NoPicViewHoder noPicViewHoder = (NoPicViewHoder) holder;
            // Same text fields as the picture branch, but this layout has no main image to load.
            noPicViewHoder.tvItemTitleIs.setText(list.get(position).getTitle());
            noPicViewHoder.tvUsernameIs.setText(list.get(position).getUsername());
            noPicViewHoder.tvUserJobIs.setText(list.get(position).getVip_signature());
            noPicViewHoder.tvContent.setText(list.get(position).getShort_content());
            noPicViewHoder.tvLikeNumber.setText(list.get(position).getLike_num() + "人赞");
            noPicViewHoder.tvAskNumber.setText(list.get(position).getComment_num() + "评论");
            noPicViewHoder.ivUserIs.setImageURI(list.get(position).getImage());

            // Clearing the label first stops a recycled row from keeping the badge of an earlier
            // item whose `vip_status` was "1", "2" or "3".
            noPicViewHoder.ivLabelIs.setImageDrawable(null);
            if (list.get(position).getVip_status() != null) {
                switch (list.get(position).getVip_status()) {
                    case "1":
                        noPicViewHoder.ivLabelIs.setImageResource(R.drawable.big_v_icon);
                        break;
                    case "2":
                        noPicViewHoder.ivLabelIs.setImageResource(R.drawable.middle_v_icon);
                        break;
                    case "3":
                        noPicViewHoder.ivLabelIs.setImageResource(R.drawable.blue_v_icon);
                        break;
                    default:
                        break;
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told before the activity starts. The picture branch makes no
                    // such call.
                    mainContentRecommendItemClickListen.toBackNum();
                    MainContentBean.RecommendReadBean bean = list.get(position);
                    Intent intent = new Intent(context, MainContentActivity.class);
                    intent.putExtra("id", "" + bean.getId());
                    intent.putExtra("userId", bean.getVid());
                    intent.putExtra("userName", bean.getUsername());
                    intent.putExtra("sourceType", "5");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // `getImages` must return a non-null list. An empty list selects NOPIC, and one or more
        // images selects ISPIC.
        if (list.get(position).getImages().size() != 0) {
            return ISPIC;
        } else {
            return NOPIC;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PicViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_title_is)
        TextView tvItemTitleIs;
        @BindView(R.id.rl_title_is)
        RelativeLayout rlTitleIs;
        @BindView(R.id.iv_user_is)
        SimpleDraweeView ivUserIs;
        @BindView(R.id.iv_label_is)
        ImageView ivLabelIs;
        @BindView(R.id.rl_v_ic)
        RelativeLayout rlVIc;
        @BindView(R.id.tv_username_is)
        TextView tvUsernameIs;
        @BindView(R.id.tv_userJob_is)
        TextView tvUserJobIs;
        @BindView(R.id.ll_userName_is)
        LinearLayout llUserNameIs;
        @BindView(R.id.ll_message_is)
        RelativeLayout llMessageIs;
        @BindView(R.id.rl_user_is)
        RelativeLayout rlUserIs;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_main_item_is)
        ImageView ivMainItemIs;
        @BindView(R.id.rl_content_is)
        RelativeLayout rlContentIs;
        @BindView(R.id.tv_like_number)
        TextView tvLikeNumber;
        @BindView(R.id.tv_ask_number)
        TextView tvAskNumber;

        public PicViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the same views as PicViewHoder except the main image view.
     */
    class NoPicViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_title_is)
        TextView tvItemTitleIs;
        @BindView(R.id.rl_title_is)
        RelativeLayout rlTitleIs;
        @BindView(R.id.iv_user_is)
        SimpleDraweeView ivUserIs;
        @BindView(R.id.iv_label_is)
        ImageView ivLabelIs;
        @BindView(R.id.rl_v_ic)
        RelativeLayout rlVIc;
        @BindView(R.id.tv_username_is)
        TextView tvUsernameIs;
        @BindView(R.id.tv_userJob_is)
        TextView tvUserJobIs;
        @BindView(R.id.ll_userName_is)
        LinearLayout llUserNameIs;
        @BindView(R.id.ll_message_is)
        RelativeLayout llMessageIs;
        @BindView(R.id.rl_user_is)
        RelativeLayout rlUserIs;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_like_number)
        TextView tvLikeNumber;
        @BindView(R.id.tv_ask_number)
        TextView tvAskNumber;
        @BindView(R.id.rl_content_is)
        RelativeLayout rlContentIs;

        public NoPicViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
