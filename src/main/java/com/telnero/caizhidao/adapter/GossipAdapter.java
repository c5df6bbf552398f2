/*
 * Feeds a RecyclerView with one row per AskItemBean followed by a single load-more footer, or with
 * a lone no-network page when the device is offline and there are no items. getItemCount always
 * adds one slot for the footer, getItemViewType picks the row kind from the position and the
 * network flag, and onCreateViewHolder and onBindViewHolder inflate and fill the matching holder.
 * The caller owns both lists and the paging: it reports progress through changeLoadState and
 * connectivity through changeNetworkState, and each call redraws everything. Item rows show a date
 * column that is hidden for consecutive items on the same day, an optional image and an answerer
 * block.
 */
package com.telnero.caizhidao.adapter;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dev.rxnetmodule.enity.AskItemBean;
import com.dev.rxnetmodule.enity.InforTabBunnerBean;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.BigVPageActivity;
import com.telnero.caizhidao.activity.GossipActivity;
import com.telnero.caizhidao.utils.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class GossipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上拉加载更多
    public static final int LOADING = 1;
    /**
     * These are the footer states stored in loadState; onBindViewHolder shows the matching footer
     * view, and UNLOADING hides all three.
     */
    public static final int LOAD_END = 2;
    public static final int LOAD_FAILED = 3;
    public static final int UNLOADING = 0;

    /**
     * These are view-type codes returned by getItemViewType; they mean nothing in the load-state
     * space, even where the numbers coincide with load states.
     */
    private static final int ITEM_TYPE = 2;
    private static final int NONETWORK_TYPE = 3;
    private static final int FOOTER_TYPE = 4;
    private Context mContext = null;
    /**
     * The constructor replaces both default lists with the caller's own list objects, so the
     * caller must notify the adapter after changing them.
     */
    private List<InforTabBunnerBean> bannerList = new ArrayList();
    private List<AskItemBean> gossipItemList = new ArrayList();
    private boolean hasNetwork = true;
    /**
     * Starts at UNLOADING; getItemViewType may also set it to LOAD_FAILED while the device is
     * offline.
     */
    private int loadState = 0;

    public GossipAdapter(List<InforTabBunnerBean> bannerList,
                         List<AskItemBean> gossipItemList) {
        this.bannerList = bannerList;
        this.gossipItemList = gossipItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused later for inflation, for Glide and
        // for starting activities.
        if (mContext == null) mContext = parent.getContext();
        switch (viewType) {
            case ITEM_TYPE:
                View bannerView = LayoutInflater.from(mContext).inflate(R.layout.gossip_recycle_item, parent, false);
                return new ItemViewHolder(bannerView);
            case NONETWORK_TYPE:
                View networkView = LayoutInflater.from(mContext).inflate(R.layout.no_network_layout, parent, false);
                return new NoNetworkHolder(networkView);
            case FOOTER_TYPE:
                View view = LayoutInflater.from(mContext).inflate(R.layout.footer_layout, parent, false);
                return new FooterViewHolder(view);

        }
        // Not reached for the types getItemViewType returns (2, 3 and 4).
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder h = (ItemViewHolder) holder;
            // The footer is always the last position, so every item position is also a valid index
            // into gossipItemList.
            final AskItemBean gossipItem = gossipItemList.get(position);
            String date = gossipItem.getIssue_time();
            // Issue times are expected in the yyyy-MM-dd HH:mm format; yestCal is the current
            // moment moved back one calendar day, for the yesterday check below.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar nowCal = Calendar.getInstance();
            Calendar yestCal = Calendar.getInstance();
            yestCal.add(Calendar.DATE, -1);

            Date dateTime = null;
            try {
                dateTime = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Fields below are read in the device's default zone, the same zone used for parsing
            // and for nowCal and yestCal.
            Calendar dateCal = Calendar.getInstance();
            if (dateTime != null) dateCal.setTime(dateTime);

            // Calendar.MONTH is zero-based, hence the +1. Minutes are padded to two digits but
            // hours are not, so 9:05 renders as "9:05" and 14:30 renders as "14:30".
            String month = Integer.toString(dateCal.get(Calendar.MONTH) + 1) + "月";
            String day = Integer.toString(dateCal.get(Calendar.DAY_OF_MONTH));
            String time = dateCal.get(Calendar.HOUR_OF_DAY) + ":"
                    + (dateCal.get(Calendar.MINUTE) < 10 ? "0" : "") + dateCal.get(Calendar.MINUTE);
            String week = null;
            // DAY_OF_WEEK numbers the days from Sunday as 1 through Saturday as 7, which matches
            // these cases.
            switch (dateCal.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    week = ResourceUtils.getString(mContext, R.string.sunday);
                    break;
                case 2:
                    week = ResourceUtils.getString(mContext, R.string.monday);
                    break;
                case 3:
                    week = ResourceUtils.getString(mContext, R.string.tuesday);
                    break;
                case 4:
                    week = ResourceUtils.getString(mContext, R.string.wednesday);
                    break;
                case 5:
                    week = ResourceUtils.getString(mContext, R.string.thursday);
                    break;
                case 6:
                    week = ResourceUtils.getString(mContext, R.string.friday);
                    break;
                case 7:
                    week = ResourceUtils.getString(mContext, R.string.saturday);
                    break;
            }

            h.tvMonth.setText(month);
            h.tvDay.setText(day);
            h.tvTime.setText(time);

            // If the item has the same year, month and day as now, the row shows 今天 above the
            // weekday. If it matches yesterday, the row shows 昨天 above the weekday. Any other date
            // shows only the weekday, with an empty second line.
            if (nowCal.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR) && nowCal.get(Calendar.MONTH) == dateCal.get(Calendar.MONTH) && nowCal.get(Calendar.DAY_OF_MONTH) == dateCal.get(Calendar.DAY_OF_MONTH)) {
                h.tvWeekLine1.setText("今天");
                h.tvWeekLine2.setText(week);
            } else if (yestCal.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR) && yestCal.get(Calendar.MONTH) == dateCal.get(Calendar.MONTH) && yestCal.get(Calendar.DAY_OF_MONTH) == dateCal.get(Calendar.DAY_OF_MONTH)) {
                h.tvWeekLine1.setText("昨天");
                h.tvWeekLine2.setText(week);
            } else {
                h.tvWeekLine1.setText(week);
                h.tvWeekLine2.setText("");
            }

            // The date column is shown for the first row and whenever the first ten characters
            // (the yyyy-MM-dd part) differ from the previous item's. For example, two adjacent
            // items from the same day at 09:00 and 15:00 show the column only on the first.
            if (position == 0) {
                h.llDate.setVisibility(View.VISIBLE);
            } else {
                String datePer = gossipItemList.get(position - 1).getIssue_time();
                String dateNow = gossipItemList.get(position).getIssue_time();
                if (datePer != null && dateNow != null && datePer.substring(0, 10).equals(dateNow.substring(0, 10))) {
                    h.llDate.setVisibility(View.GONE);
                } else {
                    h.llDate.setVisibility(View.VISIBLE);
                }
            }

            h.tvTitle.setText(gossipItem.getTitle());
            h.tvContent.setText(gossipItem.getShort_content());

            // Only the first image URL is loaded; with a null or empty list the image view is
            // hidden.
            if (gossipItem.getImages() != null && gossipItem.getImages().size() > 0) {
                h.ivContent.setVisibility(View.VISIBLE);
                String url = gossipItem.getImages().get(0);
                Glide.with(mContext).load(url).into(h.ivContent);
            } else {
                h.ivContent.setVisibility(View.GONE);
            }


            // When is_answer is "0", both the answerer block and the discussion block are hidden;
            // when it is "1", both are shown and filled. Any other value changes neither block.
            if ("0".equals(gossipItem.getIs_answer())) {
                h.llInterpreter.setVisibility(View.GONE);
                h.llDiscuss.setVisibility(View.GONE);
            } else if ("1".equals(gossipItem.getIs_answer())) {
                h.llInterpreter.setVisibility(View.VISIBLE);
                h.llDiscuss.setVisibility(View.VISIBLE);
                // The avatar is loaded only when the image URL is non-null and non-empty.
                if (gossipItem.getImage() != null && !"".equals(gossipItem.getImage())) {
                    Glide.with(mContext).load(gossipItem.getImage()).into(h.civHead);
                }
                h.tvName.setText(gossipItem.getUsername());
                h.tvSignature.setText(gossipItem.getSignature());
                h.tvDiscuss.setText(gossipItem.getAnswer_content());

                h.civHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the answerer's page, passing the item's vid as userId and the
                        // item's username as userName.
                        Intent bigVIntent = new Intent(mContext, BigVPageActivity.class);
                        bigVIntent.putExtra("userId", gossipItem.getVid());
                        bigVIntent.putExtra("userName", gossipItem.getUsername());
                        mContext.startActivity(bigVIntent);
                    }
                });
            }

            h.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole item is serialized with Gson and passed as the gossipEntity extra,
                    // so the receiving activity gets every field of the bean as one JSON string.
                    Intent gossipIntent = new Intent(mContext, GossipActivity.class);
                    Gson gson = new Gson();
                    String gossipEntity = gson.toJson(gossipItem);
                    gossipIntent.putExtra("gossipEntity", gossipEntity);
                    mContext.startActivity(gossipIntent);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder fh = (FooterViewHolder) holder;
            // For each known state exactly one footer view is visible, and none is visible for
            // UNLOADING; an unknown value leaves the footer views unchanged.
            switch (loadState) {
                case UNLOADING:
                    fh.loadEndView.setVisibility(View.GONE);
                    fh.loadFailView.setVisibility(View.GONE);
                    fh.loadingView.setVisibility(View.GONE);
                    break;
                case LOADING:
                    fh.loadingView.setVisibility(View.VISIBLE);
                    fh.loadFailView.setVisibility(View.GONE);
                    fh.loadEndView.setVisibility(View.GONE);
                    break;
                case LOAD_END:
                    fh.loadEndView.setVisibility(View.VISIBLE);
                    fh.loadFailView.setVisibility(View.GONE);
                    fh.loadingView.setVisibility(View.GONE);
                    break;
                case LOAD_FAILED:
                    fh.loadFailView.setVisibility(View.VISIBLE);
                    fh.loadEndView.setVisibility(View.GONE);
                    fh.loadingView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the footer, so an empty list still yields a count of 1.
        return gossipItemList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // When the device is offline with no items, the single position becomes the no-network
        // page instead of a footer. When it is offline with items, loadState is forced to
        // LOAD_FAILED so the footer shows the fail view; this happens during the type lookup,
        // without a notify.
        if (!hasNetwork) {
            if (getItemCount() == 1) {
                return NONETWORK_TYPE;
            }
            loadState = LOAD_FAILED;
        }
        // Only the last position is the footer; every earlier position is an item row.
        if (position == getItemCount() - 1) {
            return FOOTER_TYPE;
        } else {
            return ITEM_TYPE;
        }
    }

    public void changeNetworkState(boolean state) {
        // notifyDataSetChanged makes every position query its type again, so the no-network and
        // fail states take effect at once.
        this.hasNetwork = state;
        notifyDataSetChanged();
    }

    public void changeLoadState(int loadState) {
        // Expects one of UNLOADING, LOADING, LOAD_END or LOAD_FAILED; the full redraw binds the
        // footer again with the new state.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Holds the no-network page. onBindViewHolder has no branch for this holder, so the page is
     * shown exactly as inflated.
     */
    class NoNetworkHolder extends RecyclerView.ViewHolder {

        NoNetworkHolder(View view) {
            super(view);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_week_line1)
        TextView tvWeekLine1;
        @BindView(R.id.tv_week_line2)
        TextView tvWeekLine2;
        @BindView(R.id.ll_date)
        LinearLayout llDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        /**
         * These fields form the answerer block, which is filled only when is_answer is "1".
         */
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_signature)
        TextView tvSignature;
        @BindView(R.id.ll_interpreter)
        LinearLayout llInterpreter;

        @BindView(R.id.tv_discuss)
        TextView tvDiscuss;
        @BindView(R.id.ll_discuss)
        LinearLayout llDiscuss;
        @BindView(R.id.tv_share)
        TextView tvShare;

        ItemViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through GossipAdapter$ItemViewHolder_ViewBinding; an id
            // missing from gossip_recycle_item makes this call throw.
            ButterKnife.bind(this, view);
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
            // Binds the three footer views of footer_layout in the same way; the view that
            // loadState selects is made visible on bind.
            ButterKnife.bind(this, view);
        }
    }
}
