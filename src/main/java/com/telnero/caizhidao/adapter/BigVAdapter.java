/*
 * Shows one person's profile as a scrolling list: a header row built from a BigVInformationBean,
 * one row per TrendBean, and a load-more footer whose look follows loadState. getItemViewType maps
 * position 0 to the header, the last position to the footer and everything between to trend rows,
 * and onCreateViewHolder and onBindViewHolder switch on that split. The caller supplies the bean
 * and trend list at construction, drives the footer through changeLoadState and may register a
 * MomentClick that fires before a trend row opens its detail screen. Activities start through the
 * Context taken from the first parent handed to onCreateViewHolder.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.rxnetmodule.enity.BigVInformationBean;
import com.dev.rxnetmodule.util.SPUtil;
import com.squareup.picasso.Picasso;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.ProblemSupplementActivity;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BigVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder treats any value other than
     * HEAD_TYPE and FOOTER_TYPE as a trend row.
     */
    private final static int HEAD_TYPE = 1;
    private final static int ITEM_TYPE = 2;
    private final static int FOOTER_TYPE = 3;

    /**
     * Footer states for changeLoadState: UNLOADING hides all three footer views, and each of the
     * other three shows exactly one.
     */
    public final static int UNLOADING = 0;

    public final static int LOADING = 1;

    public final static int LOAD_END = 2;

    public final static int LOAD_FAILED = 3;

    /**
     * Taken from the parent in the first onCreateViewHolder call and reused afterwards for
     * inflating, image loading, string lookup and starting activities.
     */
    private Context mContext = null;

    /**
     * Profile data for the header and for the name and avatar on every trend row; when null, the
     * header is left unbound.
     */
    private BigVInformationBean bigVInformationBean;

    /**
     * Trend rows; adapter position p shows element p - 1 because the header occupies position 0.
     */
    private List<BigVInformationBean.TrendBean> trendList;

    /**
     * Holds one of the four load-state constants and is read only when the footer is bound.
     */
    private int loadState = 0;

    /**
     * Profile owner's id, sent as an extra by the ask button and by trend row clicks.
     */
    private String vId;

    /**
     * Optional listener; while null, row clicks only start the detail activity.
     */
    private BigVAdapter.MomentClick momentClick;

    public BigVAdapter(String vId, BigVInformationBean bigVInformationBean, List<BigVInformationBean.TrendBean> list) {
        this.vId = vId;
        this.bigVInformationBean = bigVInformationBean;
        this.trendList = list;
    }

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the row itself.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == HEAD_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bigv_recycle_head_layout, parent, false);
            return new HeadViewHolder(view);
        }
        if (viewType == FOOTER_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.footer_layout, parent, false);
            return new FooterViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.bigv_recycle_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class; each holder class matches exactly one of the view types
        // made in onCreateViewHolder.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // With no bean, the header views keep whatever they held and ivAsk gets no click
            // listener.
            if (bigVInformationBean == null) {
                return;
            }

            // Only a non-empty image URL is loaded, and the placeholder drawable shows while
            // Picasso fetches it.
            if (bigVInformationBean.getImage() != null && !"".equals(bigVInformationBean.getImage())) {
                Picasso.with(mContext).load(bigVInformationBean.getImage()).placeholder(R.drawable.user_head_v).into(headViewHolder.civHead);
            }

            headViewHolder.tvUsername.setText(bigVInformationBean.getUserName());
            headViewHolder.tvVipSignature.setText(ResourceUtils.getString(mContext, R.string.vip_signature) + bigVInformationBean.getVipSignature());
            headViewHolder.tvSignature.setText(bigVInformationBean.getSignature());
            // Reply rate and most active time are joined by plain concatenation, so a null value
            // shows as the text null.
            headViewHolder.tvActive.setText("问题回复率" + bigVInformationBean.getReversionRate() + ", 最常活跃时间" + bigVInformationBean.getActiveTime());
            headViewHolder.tvNumber.setText("累计受邀 " + bigVInformationBean.getIssueNum() + " 次, 收录 " + bigVInformationBean.getAnswerNum() + " 道回答");

            headViewHolder.ivAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or missing userUuid is treated as logged out, so the tap opens
                    // LoginActivity instead of the question screen.
                    String uuid = SPUtil.getFormKey(mContext, "userUuid");
                    if (TextUtils.isEmpty(uuid)) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(mContext, ProblemSupplementActivity.class);
                        intent.putExtra("vId", vId);
                        // Sends the profile id and the fixed type "3" to the question screen.
                        intent.putExtra("type", "3");
                        mContext.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof ItemViewHolder) {

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // With three trends, positions 1 to 3 read indices 0 to 2; a null entry leaves the row
            // unbound.
            final BigVInformationBean.TrendBean trendBean = trendList.get(position - 1);
            if (trendBean == null) {
                return;
            }

            // Avatar and name come from the profile bean, not the trend, so every row shows the
            // same person.
            if (bigVInformationBean != null && bigVInformationBean.getImage() != null && !"".equals(bigVInformationBean.getImage())) {
                Picasso.with(mContext).load(bigVInformationBean.getImage()).placeholder(R.drawable.user_head_v).into(itemViewHolder.civHead);
            }

            if (bigVInformationBean != null) {
                itemViewHolder.tvName.setText(bigVInformationBean.getUserName());
            }

            itemViewHolder.tvTime.setText(trendBean.getCreateTime());
            itemViewHolder.tvTitle.setText(trendBean.getTitle());
            // Appends the like suffix to the count, for example 12 becomes 12人赞.
            itemViewHolder.tvAgreeCount.setText(trendBean.getLikeNum() + "人赞");

            // Type "1" shows content and hides the discussion block, type "2" does the reverse,
            // and any other type sets only the shared fields above, leaving visibility and the
            // click listener as the recycled view had them.
            if ("1".equals(trendBean.getType())) {//回答

                itemViewHolder.tvContent.setVisibility(View.VISIBLE);
                itemViewHolder.llDiscuss.setVisibility(View.GONE);

                itemViewHolder.tvTypeName.setText(ResourceUtils.getString(mContext, R.string.answered));
                // Null or empty content hides tvContent, undoing the VISIBLE set just above.
                if (trendBean.getContent() != null && !"".equals(trendBean.getContent())) {

                    itemViewHolder.tvContent.setText(trendBean.getContent());
                } else {
                    itemViewHolder.tvContent.setVisibility(View.GONE);
                }

                itemViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener runs before the activity starts.
                        if (momentClick != null) {
                            momentClick.momentClick();
                        }

                        // Opens the item with its oid under the key id, together with bid "4" and
                        // sourceType "6".
                        Intent intent = new Intent(mContext, MainContentActivity.class);
                        intent.putExtra("id", trendBean.getOid());//跳转到指定信息流
                        intent.putExtra("userId", vId);//作者id
                        intent.putExtra("userName", bigVInformationBean.getUserName());//作者名称
                        intent.putExtra("bid", "4");
                        intent.putExtra("sourceType", "6");//信息来源
                        mContext.startActivity(intent);
                    }
                });
            } else if ("2".equals(trendBean.getType())) {//点评

                itemViewHolder.tvContent.setVisibility(View.GONE);
                itemViewHolder.llDiscuss.setVisibility(View.VISIBLE);

                itemViewHolder.tvTypeName.setText(ResourceUtils.getString(mContext, R.string.read));
                itemViewHolder.tvDiscuss.setText(trendBean.getContent());

                itemViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (momentClick != null) {
                            momentClick.momentClick();
                        }

                        // Here the oid travels under the key oid, with bid "5", type "6" and
                        // source "5", unlike the answer branch.
                        Intent intent = new Intent(mContext, InformationSelectionDetailsActivity.class);
                        intent.putExtra("oid", trendBean.getOid());
                        intent.putExtra("userId", vId);//作者id
                        intent.putExtra("userName", bigVInformationBean.getUserName());//作者名称
                        intent.putExtra("bid", "5");
                        intent.putExtra("type", "6");
                        intent.putExtra("source", "5");//信息来源
                        mContext.startActivity(intent);
                    }
                });
            }


        } else if (holder instanceof FooterViewHolder) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each known state sets all three footer views, so a recycled footer keeps nothing
            // from an earlier state; an unknown state changes nothing.
            switch (loadState) {
                case LOADING:
                    footerViewHolder.loadingView.setVisibility(View.VISIBLE);
                    footerViewHolder.loadFailView.setVisibility(View.GONE);
                    footerViewHolder.loadEndView.setVisibility(View.GONE);
                    break;

                case LOAD_FAILED:
                    footerViewHolder.loadFailView.setVisibility(View.VISIBLE);
                    footerViewHolder.loadEndView.setVisibility(View.GONE);
                    footerViewHolder.loadingView.setVisibility(View.GONE);
                    break;

                case LOAD_END:
                    footerViewHolder.loadEndView.setVisibility(View.VISIBLE);
                    footerViewHolder.loadFailView.setVisibility(View.GONE);
                    footerViewHolder.loadingView.setVisibility(View.GONE);
                    break;

                case UNLOADING:
                    footerViewHolder.loadEndView.setVisibility(View.GONE);
                    footerViewHolder.loadFailView.setVisibility(View.GONE);
                    footerViewHolder.loadingView.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }

        }
    }

    /**
     * Adds the header and footer to the trend count, so an empty list still yields 2 rows.
     */
    @Override
    public int getItemCount() {

        //表头和表尾item
        return trendList.size() + 2;
    }

    /**
     * With two trends the count is 4: position 0 is the header, 1 and 2 are trend rows, 3 is the
     * footer. With an empty list, position 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD_TYPE;
        } else if (position == getItemCount() - 1) {
            return FOOTER_TYPE;
        } else {
            return ITEM_TYPE;
        }

    }

    /**
     * Stores the new state and rebinds every row through notifyDataSetChanged, which is how the
     * footer picks up the change.
     */
    public void changeLoadState(int state) {

        loadState = state;

        notifyDataSetChanged();
    }

    /**
     * Passing null stops the callback, while row clicks still open their screens.
     */
    public void setMomentClick(MomentClick momentClick) {
        this.momentClick = momentClick;
    }

    /**
     * Header row holder; its fields are filled by ButterKnife.bind in the constructor.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_signature)
        TextView tvSignature;
        @BindView(R.id.iv_ask)
        ImageView ivAsk;
        @BindView(R.id.tv_vip_signature)
        TextView tvVipSignature;
        @BindView(R.id.tv_active)
        TextView tvActive;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_v_icon)
        ImageView ivVIcon;

        HeadViewHolder(View view) {
            super(view);
            // Fills the @BindView fields by id from the inflated row; a missing required view
            // throws here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Trend row holder; linearLayout is the clickable root that gets the per-type listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_trend_item)
        LinearLayout linearLayout;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_discuss)
        TextView tvDiscuss;
        @BindView(R.id.ll_discuss)
        LinearLayout llDiscuss;
        @BindView(R.id.tv_agree_count)
        TextView tvAgreeCount;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called on a trend row tap before the detail activity starts, for both answer and comment
     * rows.
     */
    public interface MomentClick {
        void momentClick();
    }

    /**
     * Load-more footer holder whose three views onBindViewHolder toggles by loadState.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_more_loading_view)
        LinearLayout loadingView;
        @BindView(R.id.load_more_load_fail_view)
        FrameLayout loadFailView;
        @BindView(R.id.load_more_load_end_view)
        FrameLayout loadEndView;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
