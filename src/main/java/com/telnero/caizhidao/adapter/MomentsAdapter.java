/*
 * Feeds a RecyclerView whose first row is a banner carousel, whose last row is a load-more footer,
 * and whose rows in between each show one MomentBean, offset by one so row 1 shows list item 0.
 * getItemViewType picks the layout by position, and onBindViewHolder fills each row and wires
 * clicks that open activities or call the like, comment, delete-comment and delete-moment
 * listeners the caller sets. The footer shows the state last stored through changeLoadState. The
 * collapse state of long post text is cached per adapter position in mTextStateList until
 * initTextStateList replaces it.
 */
package com.telnero.caizhidao.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.daasuu.bl.BubbleLayout;
import com.dev.rxnetmodule.enity.CommentBean;
import com.dev.rxnetmodule.enity.InforTabBunnerBean;
import com.dev.rxnetmodule.enity.MomentBean;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.BigPictureActivity;
import com.telnero.caizhidao.activity.BigVPageActivity;
import com.telnero.caizhidao.activity.DetailMomentActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.LinkActivity;
import com.telnero.caizhidao.activity.ListOfBannerActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.WebPicActivity;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.customview.SpaceItemDecoration;
import com.telnero.caizhidao.interfaces.MomentsAdapterHeadClickListen;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.DensityUtil;
import com.telnero.caizhidao.utils.DensityUtils;
import com.telnero.caizhidao.utils.GlideManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * The four listener fields start out null and are called from click handlers without checks, so
 * their setters must run before users can tap like, comment or delete.
 */
public class MomentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onBindViewHolder's footer switch acts only on these four values; any other value passed to
     * changeLoadState leaves the footer views as they were.
     */
    public static final int UNLOADING = 0;//判断当前状态是上划刷新，0是什么也不显示
    public static final int LOADING = 1;//判断当前状态是上划刷新，1是显示正在加载更多
    public static final int LOAD_END = 2;//判断当前状态是上划刷新，2是显示加载到底
    public static final int LOAD_FAILED = 3; //判断当前状态是上划刷新，3是显示加载失败

    /**
     * Held by reference from the constructor; row p, for p from 1 to size, shows get(p - 1), and
     * this same list is handed to deleteMoment.
     */
    private List<MomentBean> momentsList;
    /**
     * Passed whole to XBanner.setData each time the banner row is bound.
     */
    private List<InforTabBunnerBean> bannerList;
    /**
     * Used only to scroll a post back into view after its text is collapsed.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Taken from the first parent seen in onCreateViewHolder and used for inflating, Glide,
     * starting activities and the single-image transition, which casts it to Activity.
     */
    private Context mContext = null;
    /**
     * getItemViewType returns banner for position 0, footer for the last position and moments for
     * every row between.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_MESSAGE = 1;
    private static final int TYPE_MOMENTS = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * Read only when the footer row is bound; changeLoadState is the only place that changes it
     * after construction.
     */
    private int loadState;

    public MomentsAdapter(List<MomentBean> momentsList, List<InforTabBunnerBean> bannerList, RecyclerView.LayoutManager layoutManager, MomentsAdapterHeadClickListen momentsAdapterHeadClickListen) {
        this.momentsList = momentsList;
        this.bannerList = bannerList;
        this.layoutManager = layoutManager;
        // Starting at UNLOADING keeps all three footer views hidden until the first
        // changeLoadState call.
        loadState = UNLOADING;

        this.momentsAdapterHeadClickListen = momentsAdapterHeadClickListen;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first parent's context is kept; later parents are assumed to share it.
        if (mContext == null) {
            mContext = parent.getContext();
        }

        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.banner_layout, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == TYPE_MOMENTS) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.moments_item, parent, false);
            return new MomentViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.footer_layout, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Branches on holder class; each class corresponds one-to-one to a layout chosen in
        // onCreateViewHolder.
        if (holder instanceof MomentViewHolder) {
            // Row 0 is the banner, so adapter position 3 shows momentsList item 2.
            final MomentBean moment = momentsList.get(position - 1);
            final MomentViewHolder momentViewHolder = (MomentViewHolder) holder;
            // A tap anywhere on the row opens the detail screen with the id and a Gson JSON copy
            // of the whole moment.
            momentViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DetailMomentActivity.class);
                    intent.putExtra("id", moment.getId());
                    intent.putExtra("momentString", new Gson().toJson(moment));
                    mContext.startActivity(intent);

                }
            });
            // Both branches set visibility because holders are reused; a row that once showed
            // delete would otherwise keep it for a post that cannot be deleted.
            if ("1".equals(moment.getCanDelete())) {
                momentViewHolder.tvDelete.setVisibility(View.VISIBLE);

                momentViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On confirm the dialog is closed first, then the moment and the whole
                        // list go to deleteMomentListener, which is responsible for removing the
                        // item and notifying the adapter.
                        final SharedDialog sharedDialog = new SharedDialog(mContext, "", "确认删除吗？", "退出编辑");
                        sharedDialog.setDialogListener(new DialogListener() {
                            @Override
                            public void confirm(String message) {
                                sharedDialog.dismiss();
                                deleteMomentListener.deleteMoment(moment, momentsList);
                            }
                        });
                        sharedDialog.show();
                    }
                });
            } else {
                momentViewHolder.tvDelete.setVisibility(View.GONE);
            }


            // The bubble is hidden only when the count is exactly "0" and there are no comments;
            // count "0" with two comments still shows it, with the like line turned off below.
            if ("0".equals(moment.getCount()) && (moment.getCommentList() == null || moment.getCommentList().size() == 0)) {
                momentViewHolder.bubbleLayout.setVisibility(View.GONE);
            } else {
                momentViewHolder.bubbleLayout.setVisibility(View.VISIBLE);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Produces text such as "5人点赞" for a count of "5"; the count string is used as is.
                builder.append(moment.getCount() + "人点赞");
                // A new comment adapter is created on every bind, and it receives the adapter
                // position, which includes the one-row banner offset.
                VCircleCommentAdapter vCircleCommentAdapter = new VCircleCommentAdapter(moment, moment.getCommentList());
                vCircleCommentAdapter.setFlag(0);
                vCircleCommentAdapter.setMomentPosition(position);
                vCircleCommentAdapter.setLikePerson(builder);
                vCircleCommentAdapter.setCommentListener(commentListener);
                vCircleCommentAdapter.setDeleteCommentListener(deleteCommentListener);
                if ("0".equals(moment.getCount())) {
                    vCircleCommentAdapter.setShowLike(false);
                } else {
                    vCircleCommentAdapter.setShowLike(true);
                }

                // The layout manager is replaced on each bind together with the adapter.
                momentViewHolder.rvComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                momentViewHolder.rvComment.setAdapter(vCircleCommentAdapter);
                // Recycled holders keep their decorations, so the 1dp spacing is added only the
                // first time; adding it on every bind would stack the gaps.
                if (momentViewHolder.rvComment.getItemDecorationCount() == 0) {
                    momentViewHolder.rvComment.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 1)));
                }
            }

            momentViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Screen coordinates of ivMore, read at tap time so scrolling after bind does
                    // not matter.
                    int[] location = new int[2];
                    momentViewHolder.ivMore.getLocationOnScreen(location);

                    // Inflated with no parent, so the popup layout's own size is measured below
                    // instead of a parent's.
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_more, null, false);
                    final PopupWindow bubble = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView tvAgree = contentView.findViewById(R.id.tv_agree);
                    if ("1".equals(moment.getIsLike())) {
                        tvAgree.setText("取消");
                    } else {
                        tvAgree.setText("赞");
                    }
                    tvAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the position captured at bind time, not the holder's current
                            // adapter position.
                            likeListener.like(moment, position);
                            bubble.dismiss();
                        }
                    });

                    // Measuring with unspecified specs gives the popup's natural size before it is
                    // shown, which the placement below needs.
                    contentView.measure(0, 0);

                    // A transparent background together with outside-touchable lets a tap outside
                    // the popup close it.
                    bubble.setBackgroundDrawable(new ColorDrawable(0));
                    bubble.setOutsideTouchable(true);
                    bubble.setTouchable(true);
                    bubble.setAnimationStyle(R.style.showPopupAnimation);
                    // Puts the popup's right edge 44dp left of ivMore and centres it vertically on
                    // ivMore; with ivMore at (900, 500), height 60, a 300x100 popup and 44dp =
                    // 132px, it lands at x = 900 - 300 - 132 = 468 and y = 500 + 30 - 50 = 480.
                    bubble.showAtLocation(momentViewHolder.ivMore, Gravity.NO_GRAVITY, location[0] - contentView.getMeasuredWidth() - DensityUtils.dp2px(mContext, 44), location[1] + momentViewHolder.ivMore.getHeight() / 2 - contentView.getMeasuredHeight() / 2);

                    TextView tvComment = contentView.findViewById(R.id.tv_comment);
                    tvComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends null as the comment argument, unlike calls that pass a
                            // specific CommentBean.
                            commentListener.comment(moment, null, position);
                            bubble.dismiss();
                        }
                    });
                }
            });

            // A null or empty avatar URL skips the Glide load entirely.
            if(moment.getImage() != null && !moment.getImage().equals("")){
                Glide.with(mContext).load(moment.getImage()).into(momentViewHolder.civHead);
            }
            momentViewHolder.civHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the author's page with the author's id and name and source "4".
                    Intent intent = new Intent(mContext, BigVPageActivity.class);
                    intent.putExtra("userId", moment.getvId());
                    intent.putExtra("userName", moment.getUserName());
                    intent.putExtra("source", "4");
                    mContext.startActivity(intent);

                }
            });

            if(moment.getUserName() != null){
                momentViewHolder.tvName.setText(moment.getUserName());
            }
            // Cleared first so a recycled row does not keep the previous author's badge when the
            // status is null or not 1, 2 or 3.
            momentViewHolder.ivVIcon.setImageDrawable(null);
            if(moment.getVipStatus() != null){
                switch (moment.getVipStatus()) {
                    case "1":
                        momentViewHolder.ivVIcon.setImageResource(R.drawable.big_v_icon);
                        break;
                    case "2":
                        momentViewHolder.ivVIcon.setImageResource(R.drawable.middle_v_icon);
                        break;
                    case "3":
                        momentViewHolder.ivVIcon.setImageResource(R.drawable.blue_v_icon);
                        break;
                    default:
                        break;
                }
            }
            if(moment.getVipSignature() != null){
                momentViewHolder.tvSignature.setText(moment.getVipSignature());
            }
            if(moment.getContent() != null){
                final TextView tvContent = momentViewHolder.tvContent;
                final TextView expand = momentViewHolder.expandOrCollapse;
                // Keyed by adapter position; STATE_UNKNOW means this row's text has not been
                // measured since the map was last reset.
                int state = mTextStateList.get(position, STATE_UNKNOW);
                if (state == STATE_UNKNOW) {
                    // The line count is known only after layout, so the check runs once just
                    // before the next draw and removes itself so it does not fire on every frame.
                    tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Text longer than six lines is cut to six with the "全文" toggle shown;
                            // 8 lines becomes STATE_COLLAPSED, while exactly 6 lines becomes
                            // STATE_NOT_OVERFLOW.
                            if (tvContent.getLineCount() > 6) {
                                tvContent.setMaxLines(6);
                                expand.setVisibility(View.VISIBLE);
                                expand.setText("全文");
                                // Stored under the holder's adapter position at draw time, which
                                // can differ from the bound position if items moved in between.
                                mTextStateList.put(momentViewHolder.getAdapterPosition(), STATE_COLLAPSED);
                            } else {
                                expand.setVisibility(View.GONE);
                                mTextStateList.put(momentViewHolder.getAdapterPosition(), STATE_NOT_OVERFLOW);
                            }
                            // Returning true lets this frame draw.
                            return true;
                        }
                    });
                    // Limits are lifted before the text is set so the pre-draw check sees the full
                    // line count rather than one clipped by a previous bind.
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvContent.setText(moment.getContent());
                } else {
                    // A cached state is reapplied directly without measuring the text again.
                    switch (state) {
                        case STATE_NOT_OVERFLOW:
                            expand.setVisibility(View.GONE);

                            break;
                        case STATE_COLLAPSED:
                            tvContent.setMaxLines(6);
                            expand.setVisibility(View.VISIBLE);
                            expand.setText("全文");

                            break;
                        case STATE_EXPANDED:
                            tvContent.setMaxLines(Integer.MAX_VALUE);
                            expand.setVisibility(View.VISIBLE);
                            expand.setText("收起");

                            break;

                    }

                    tvContent.setText(moment.getContent());
                }

                // Reads the state fresh by current adapter position on each tap and only toggles
                // between collapsed and expanded; a post that never overflowed, or whose state is
                // unknown, ignores the tap.
                expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int mState = mTextStateList.get(momentViewHolder.getAdapterPosition(), STATE_UNKNOW);
                        if (mState == STATE_COLLAPSED) {
                            tvContent.setMaxLines(Integer.MAX_VALUE);
                            expand.setText("收起");
                            mTextStateList.put(momentViewHolder.getAdapterPosition(), STATE_EXPANDED);
                        } else if (mState == STATE_EXPANDED) {
                            tvContent.setMaxLines(6);
                            expand.setText("全文");
                            mTextStateList.put(momentViewHolder.getAdapterPosition(), STATE_COLLAPSED);
                            // Collapsing an expanded post can leave its top above the screen, so
                            // the list scrolls that row back into view.
                            layoutManager.scrollToPosition(momentViewHolder.getAdapterPosition());
                        }
                    }
                });
            }

            // Type "1" shows images, "3" a link card and "5" a video cover; any other type hides
            // all four media containers. Each branch sets every container because holders are
            // reused.
            if ("1".equals(moment.getType())) {
                momentViewHolder.llLink.setVisibility(View.GONE);
                momentViewHolder.rlVideo.setVisibility(View.GONE);
                momentViewHolder.ivOnlyOne.setVisibility(View.GONE);
                momentViewHolder.gvNine.setVisibility(View.GONE);
                // A null image list leaves all media hidden from the lines above.
                if(moment.getImages() != null){
                    // A single image is shown on its own, loaded at 180x180dp.
                    if (moment.getImages().size() == 1) {
                        momentViewHolder.ivOnlyOne.setVisibility(View.VISIBLE);
                        momentViewHolder.gvNine.setVisibility(View.GONE);

                        //第一个参数表示 下载图片的一个上下文，通常情况我们用当前的Activity；
                        Glide.with(mContext).load(moment.getImages().get(0))
                                .override(DensityUtil.dip2px(mContext, 180), DensityUtil.dip2px(mContext, 180))
                                .into(momentViewHolder.ivOnlyOne);
                        momentViewHolder.ivOnlyOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, BigPictureActivity.class);
                                intent.putExtra("imagesString", new Gson().toJson(moment.getImages()));
                                intent.putExtra("position", 0);
                                // From Lollipop on, the big-picture screen opens with a scene
                                // transition; both paths cast mContext to Activity.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
                                } else {
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).overridePendingTransition(0, 0);
                                }
                            }
                        });
                    } else if (moment.getImages().size() > 1) {
                        momentViewHolder.ivOnlyOne.setVisibility(View.GONE);
                        momentViewHolder.gvNine.setVisibility(View.VISIBLE);

                        NineGridAdapter nineGridAdapter = new NineGridAdapter(mContext, moment.getImages());
                        // Columns are fixed at 84dp wide whatever the column count.
                        momentViewHolder.gvNine.setColumnWidth(DensityUtils.dp2px(mContext, 84));
                        if (moment.getImages().size() == 4) {
                            momentViewHolder.gvNine.setNumColumns(2);
                        } else {
                            momentViewHolder.gvNine.setNumColumns(3);
                        }
                        momentViewHolder.gvNine.setAdapter(nineGridAdapter);
                    } else {
                        momentViewHolder.ivOnlyOne.setVisibility(View.GONE);
                        momentViewHolder.gvNine.setVisibility(View.GONE);
                    }
                }
            }else if("3".equals(moment.getType())){
                momentViewHolder.llLink.setVisibility(View.VISIBLE);
                momentViewHolder.gvNine.setVisibility(View.GONE);
                momentViewHolder.ivOnlyOne.setVisibility(View.GONE);
                momentViewHolder.rlVideo.setVisibility(View.GONE);

                momentViewHolder.llLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, LinkActivity.class);
                        intent.putExtra("url", moment.getUrl());
                        mContext.startActivity(intent);
                    }
                });
                // The link card's picture is the first entry of the image list, if any.
                if(moment.getImages() != null && moment.getImages().size() > 0){
                    Glide.with(mContext).load(moment.getImages().get(0)).into(momentViewHolder.ivLinkImage);
                }
                if(moment.getTitle() != null){
                    momentViewHolder.tvLinkTitle.setText(moment.getTitle());
                }
            }else if("5".equals(moment.getType())){
                momentViewHolder.llLink.setVisibility(View.GONE);
                momentViewHolder.gvNine.setVisibility(View.GONE);
                momentViewHolder.ivOnlyOne.setVisibility(View.GONE);
                momentViewHolder.rlVideo.setVisibility(View.VISIBLE);

                momentViewHolder.rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video URL is played full screen when the cover area is tapped.
                        JzvdStd.startFullscreen(mContext, JzvdStd.class, moment.getVideo(), null);
                    }
                });
                // The first image serves as the video cover, loaded at 180x180dp.
                if(moment.getImages() != null && moment.getImages().size() > 0){
                    Glide.with(mContext).load(moment.getImages().get(0))
                            .override(DensityUtil.dip2px(mContext, 180), DensityUtil.dip2px(mContext, 180))
                            .into(momentViewHolder.ivVideo);
                }
            }else{
                momentViewHolder.llLink.setVisibility(View.GONE);
                momentViewHolder.gvNine.setVisibility(View.GONE);
                momentViewHolder.ivOnlyOne.setVisibility(View.GONE);
                momentViewHolder.rlVideo.setVisibility(View.GONE);
            }
            // The creation time is displayed as the string it arrives as.
            if(moment.getCreateTime() != null){
                momentViewHolder.tvTime.setText(moment.getCreateTime());
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each state makes at most one of the three footer views visible; UNLOADING hides all
            // of them.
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
        }else if(holder instanceof BannerViewHolder){
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            XBanner banner = bannerViewHolder.banner;
            // The banner data is reset on each bind of row 0.
            banner.setData(bannerList, null);
            banner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each page's model is cast to InforTabBunnerBean and its banner_img is
                    // loaded, with default_banner_pic as the fallback image.
                    GlideManager.loadImage(mContext, ((InforTabBunnerBean) model).getBanner_img(), R.drawable.default_banner_pic, (ImageView) view);
                }
            });
            banner.setPageTransformer(Transformer.Alpha);
            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, int position) {

                    InforTabBunnerBean inforTabBunnerBean = (InforTabBunnerBean) model;
                    // The head-click listener is told about every banner tap, before the login
                    // check can stop navigation.
                    momentsAdapterHeadClickListen.bannerClickListen();
                    // A banner with is_login_see "1" sends a user with no stored userUuid, null or
                    // blank, to the login screen and goes no further.
                    if ("1".equals(inforTabBunnerBean.getIs_login_see())) {
                        if (StringUtil.isBlank(SPUtil.getFormKey(mContext, "userUuid"))) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                            return;
                        }
                    }

                    // url_type "1" opens WebPicActivity with the banner's file, url, content and
                    // title, "2" opens a content screen chosen by type, "3" opens
                    // ListOfBannerActivity; any other url_type does nothing.
                    if ("1".equals(inforTabBunnerBean.getUrl_type())) {
                        String url = inforTabBunnerBean.getBanner_url();
                        String file = inforTabBunnerBean.getBanner_file();
                        String content = inforTabBunnerBean.getBanner_content();
                        String title = inforTabBunnerBean.getBanner_title();
                        Intent intent = new Intent(mContext, WebPicActivity.class);
                        intent.putExtra("file", file);
                        intent.putExtra("url", url);
                        intent.putExtra("content", content);
                        intent.putExtra("title", title);
                        intent.putExtra("bid", inforTabBunnerBean.getBid());
                        intent.putExtra("type", "8");
                        intent.putExtra("isCanShare", inforTabBunnerBean.getIs_can_share());
                        mContext.startActivity(intent);
                    } else if ("2".equals(inforTabBunnerBean.getUrl_type())) {
                        // Within url_type "2", type "1" opens MainContentActivity and type "2" the
                        // selection details screen; other types do nothing.
                        if ("1".equals(inforTabBunnerBean.getType())) {
                            Intent intent = new Intent(mContext, MainContentActivity.class);
                            intent.putExtra("id", inforTabBunnerBean.getId());
                            intent.putExtra("source", "2");
                            intent.putExtra("sourceType", "2");

                            mContext.startActivity(intent);
                        } else if ("2".equals(inforTabBunnerBean.getType())) {
                            //这个是跳转到精选详情
                            Intent intent = new Intent(mContext, InformationSelectionDetailsActivity.class);
                            intent.putExtra("oid", inforTabBunnerBean.getId());
                            intent.putExtra("source", "7");
                            intent.putExtra("type", "2");
                            mContext.startActivity(intent);
                        }

                    } else if ("3".equals(inforTabBunnerBean.getUrl_type())) {
                        Intent intent = new Intent(mContext, ListOfBannerActivity.class);
                        intent.putExtra("id", inforTabBunnerBean.getId());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof MomentViewHolder) {
            // Same banner offset as the full bind: position 1 maps to list index 0.
            MomentBean moment = momentsList.get(position - 1);
            MomentViewHolder momentViewHolder = (MomentViewHolder) holder;
            if (!payloads.isEmpty()) {
                if ("0".equals(moment.getCount()) && (moment.getCommentList() == null || moment.getCommentList().size() == 0)) {
                    momentViewHolder.bubbleLayout.setVisibility(View.GONE);
                } else {
                    momentViewHolder.bubbleLayout.setVisibility(View.VISIBLE);

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(moment.getCount() + "人点赞");
                    VCircleCommentAdapter vCircleCommentAdapter = new VCircleCommentAdapter(moment, moment.getCommentList());
                    vCircleCommentAdapter.setFlag(0);
                    vCircleCommentAdapter.setMomentPosition(position);
                    vCircleCommentAdapter.setLikePerson(builder);
                    vCircleCommentAdapter.setCommentListener(commentListener);
                    vCircleCommentAdapter.setDeleteCommentListener(deleteCommentListener);
                    if ("0".equals(moment.getCount())) {
                        vCircleCommentAdapter.setShowLike(false);
                    } else {
                        vCircleCommentAdapter.setShowLike(true);
                    }

                    momentViewHolder.rvComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    momentViewHolder.rvComment.setAdapter(vCircleCommentAdapter);
                    if (momentViewHolder.rvComment.getItemDecorationCount() == 0) {
                        momentViewHolder.rvComment.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 1)));
                    }
                }
            } else {
                onBindViewHolder(holder, position);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the banner and the footer; an empty momentsList still gives two rows,
        // banner at 0 and footer at 1.
        return momentsList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so with an empty list row 0 is the banner and row 1, the
        // last, is the footer.
        if (position == 0) {
            return TYPE_BANNER;
        }
        else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_MOMENTS;
        }
    }

    class MomentViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's root view, kept so a tap anywhere on the row can open the post's detail
         * screen.
         */
        View parent;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_signature)
        TextView tvSignature;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.gv_nine)
        GridView gvNine;
        @BindView(R.id.iv_link_image)
        ImageView ivLinkImage;
        @BindView(R.id.tv_link_title)
        TextView tvLinkTitle;
        @BindView(R.id.ll_link)
        LinearLayout llLink;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.bubble_layout)
        BubbleLayout bubbleLayout;
        @BindView(R.id.rv_comment)
        RecyclerView rvComment;
        @BindView(R.id.iv_only_one)
        ImageView ivOnlyOne;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.expandOrCollapse)
        TextView expandOrCollapse;
        @BindView(R.id.iv_v_icon)
        ImageView ivVIcon;

        MomentViewHolder(View parent) {
            super(parent);
            this.parent = parent;
            // Fills the annotated fields from the row view; binding throws if any of the ids is
            // missing from moments_item.
            ButterKnife.bind(this, parent);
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

    /**
     * Rebinds every row, not just the footer, so changing the state redraws the whole list.
     */
    public void changeLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * All four are set only through the setters below and stay null until then.
     */
    private LikeListener likeListener;
    private CommentListener commentListener;
    private DeleteCommentListener deleteCommentListener;
    private DeleteMomentListener deleteMomentListener;

    public void setCommentListener(MomentsAdapter.CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setLikeListener(MomentsAdapter.LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setDeleteCommentListener(MomentsAdapter.DeleteCommentListener deleteCommentListener) {
        this.deleteCommentListener = deleteCommentListener;
    }

    public void setDeleteMomentListener(DeleteMomentListener deleteMomentListener) {
        this.deleteMomentListener = deleteMomentListener;
    }

    public interface CommentListener {
        /**
         * The comment argument is null when the call comes from a moment's popup menu; position is
         * an adapter position, including the banner row.
         */
        void comment(MomentBean moment, CommentBean comment, int position);
    }

    public interface LikeListener {
        void like(MomentBean moment, int position);
    }

    public interface DeleteCommentListener {
        /**
         * Not called in this class; it is passed on to each moment's comment adapter, along with
         * momentPosition.
         */
        void deleteComment(CommentBean comment, List<CommentBean> commentList, int momentPosition);
    }

    public interface DeleteMomentListener {
        /**
         * Receives the same list the adapter displays, so removals the listener makes show up
         * after it notifies the adapter.
         */
        void deleteMoment(MomentBean moment, List<MomentBean> momentsList);
    }

    /**
     * STATE_UNKNOW is only a lookup default and is never stored; the other three are stored per
     * row once that row's text has been measured.
     */
    private static final int STATE_UNKNOW = -1;
    private static final int STATE_NOT_OVERFLOW = 1;
    private static final int STATE_COLLAPSED = 2;
    private static final int STATE_EXPANDED = 3;
    /**
     * Keyed by adapter position, so after items are inserted or removed entries can belong to the
     * wrong post until the map is replaced.
     */
    private SparseArray<Integer> mTextStateList = new SparseArray<>();


    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        XBanner banner;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set only in the constructor and called on every banner tap.
     */
    private MomentsAdapterHeadClickListen momentsAdapterHeadClickListen;

    /**
     * Replacing the map makes every post's text be measured again the next time it is bound.
     */
    public void initTextStateList() {
        mTextStateList = new SparseArray<>();
    }
}
