/*
 * Shows one feed post in detail, with its likes and a paged comment list, and lets the user like,
 * comment, reply or delete. The post JSON passed in the intent is drawn first as a preview, then
 * the server detail is fetched and redrawn by setData, and only after that does comment paging
 * start. Comments go into commentList, a list shared with VCircleCommentAdapter. Paging is driven
 * by currentPage, isLoading and flag, from scrolling to the bottom and from an automatic fill-up
 * chain. Like, comment and delete results change the local lists, refresh the adapter and post
 * EventBus events so other screens can update the same post.
 */
package com.telnero.caizhidao.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.daasuu.bl.BubbleLayout;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.CommentBean;
import com.dev.rxnetmodule.enity.DetailMomentBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.MomentBean;
import com.dev.rxnetmodule.enity.RequestResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.MomentsAdapter;
import com.telnero.caizhidao.adapter.NineGridAdapter;
import com.telnero.caizhidao.adapter.VCircleCommentAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.MyGridView;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.customview.SpaceItemDecoration;
import com.telnero.caizhidao.enity.BigVCommentChangeEntity;
import com.telnero.caizhidao.enity.BigVLikeChangeEntity;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.DensityUtil;
import com.telnero.caizhidao.utils.DensityUtils;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 朋友圈动态详情界面
 */
public class DetailMomentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used by every error callback in this screen.
     */
    private final String TAG = "DetailMomentActivity";
    /**
     * Load-state values for flag. loadMore sets LOADMORE, and each completed comment request sets
     * it back to NORMAL before handing it to adapter.changeLoadState.
     */
    private static final int REFRESH = -1;//刷新数据
    private static final int NORMAL = 0;//不刷新
    private static final int LOADMORE = 1;//加载更多
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expandOrCollapse)
    TextView expandOrCollapse;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_v_icon)
    ImageView ivVIcon;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gv_nine)
    MyGridView gvNine;
    @BindView(R.id.iv_only_one)
    ImageView ivOnlyOne;
    @BindView(R.id.iv_link_image)
    ImageView ivLinkImage;
    @BindView(R.id.tv_link_title)
    TextView tvLinkTitle;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.bubble_layout)
    BubbleLayout bubbleLayout;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_404)
    ImageView iv404;
    @BindView(R.id.iv_placehold)
    ImageView ivPlacehold;

    /**
     * Null until the detail request succeeds. The iv_more and civ_head clicks check for null so
     * they do nothing before then, and the delete and like paths reach it only through views set
     * up in setData.
     */
    private DetailMomentBean detailMomentBean;//详细数据
    /**
     * This same list instance is handed to the adapter in init and is never reassigned, so adding
     * or removing items and then notifying the adapter is enough to update the screen.
     */
    private List<CommentBean> commentList = new ArrayList<>();
    /**
     * Login marker read from shared preferences, where null or empty means not logged in. onResume
     * reads it again so a return from LoginActivity is seen.
     */
    private String uuid;
    /**
     * Post id from the intent. It is sent as "id" for the detail and as "oid" for comments, and it
     * goes into each comment-change event.
     */
    private String id;//动态的id
    /**
     * One-based comment page. loadMore and the fill-up chain advance it before each request, and a
     * failed request steps it back.
     */
    private int currentPage = 1;//当前页
    private VCircleCommentAdapter adapter;
    /**
     * Reply target. The adapter's comment callback sets it and the popup's comment option clears
     * it. Both commentSecond callbacks reset it to null, and when it is non-null its id is sent as
     * cid.
     */
    private CommentBean comment;//被评论的评论
    /**
     * Starts as an empty bean so intData can call its getters even when no moment string was
     * passed; the adapter is built with this object.
     */
    private MomentBean moment = new MomentBean();;//通过传递的动态字符串构成的数据
    /**
     * True from loadMore until the comment request answers, which keeps the scroll listener from
     * starting a second page load while one is pending.
     */
    private boolean isLoading = false;//是否正在加载
    private int flag = NORMAL;//默认不刷新
    /**
     * Reads the intent extras and wires listeners and the comment adapter. moment is parsed before
     * the adapter is created because the adapter is given that object.
     */
    @Override
    protected void init() {

        //设置占位图显示
        ivPlacehold.setVisibility(View.VISIBLE);
        //设置收起和展开按钮不显示
        expandOrCollapse.setVisibility(View.GONE);
        //设置标题栏样式
        setTitleStyle(R.color.WRITE,R.color.WRITE);
        //获取缓存的uuid
        uuid = SPUtil.getFormKey(this,"userUuid");
        //获取传递过来的数据
        id = getIntent().getStringExtra("id");
        // Optional preview data. When it is null or empty, moment stays the blank bean created
        // with the field.
        String momentString = getIntent().getStringExtra("momentString");
        //获取动态数据
        if (momentString!=null&&momentString.length()>0){
            moment = new Gson().fromJson(momentString,MomentBean.class);
        }
        //设置监听事件
        ivMore.setOnClickListener(this);
        // All four views share this activity's onClick, which picks the action by view id.
        tvBack.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        civHead.setOnClickListener(this);
        //给评论框添加内容监听
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only recolours the send button, grey when the box is empty and accented
                // otherwise; the tv_send branch in onClick rejects empty text on its own.
                if (s==null||s.length()==0){
                    tvSend.setTextColor(getResources().getColor(R.color.color_99));
                }else if (s.length()>0){
                    tvSend.setTextColor(getResources().getColor(R.color.type_text_color));
                }
            }
        });
        //设置嵌套滑动监听
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // v.getChildAt(0).getMeasuredHeight()获取的是NestedScrollView底下的scroll View的高度
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The listener can fire many times while resting at the bottom; isLoading
                    // turns the extra calls into no-ops.
                    if (!isLoading){
                        loadMore();
                    }
                }
            }
        });
        //设置adapter
        adapter = new VCircleCommentAdapter(moment, commentList);
        adapter.setFlag(1);
        // Called by the adapter when a comment row is tapped to reply, or with a null comment for
        // a plain comment.
        adapter.setCommentListener(new MomentsAdapter.CommentListener() {
            @Override
            public void comment(MomentBean momentBean1, CommentBean comment1,int position) {
                // A user who is not logged in is sent to login and no reply target is stored.
                if (uuid==null||"".equals(uuid)){
                    startActivity(new Intent(DetailMomentActivity.this,LoginActivity.class));
                }else {
                    comment = comment1;
                    String hint = ResourceUtils.getString(getApplicationContext(),R.string.comment);
                    if (comment1 != null) {
                        String name = comment1.getFromUserName();
                        // When the author name matches the phone pattern, characters 0–2 and 7–10
                        // are kept and the four in between become "****", so an 11-character name
                        // is shown as 3 + 4 + 4 characters.
                        if (PhoneRegex.isChinaPhoneLegal(name)){
                            String string = name.substring(0,3)+"****"+name.substring(7,11);
                            name = string;
                        }
                        // Reply hint in the form "回复<name>：".
                        hint = "回复"+name+"：";
                    }
                    etComment.setHint(hint);
                    // Focus must move to the comment box first, because showKeyboard asks the
                    // input method to show the keyboard for that field.
                    etComment.requestFocus();
                    showKeyboard();
                }

            }
        });
        //设置删除点击事件
        adapter.setDeleteCommentListener(new MomentsAdapter.DeleteCommentListener() {
            @Override
            public void deleteComment(CommentBean commentItem, List<CommentBean> commentList, int position) {
                // The adapter passes the list that holds the comment, and on success that list is
                // the one the item is removed from.
                deleteCommentForInternet(commentItem,commentList);
            }
        });
        //给列表设置布局管理器
        rvComment.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        //设置adapter
        rvComment.setAdapter(adapter);
        //设置item的间距
        if (rvComment.getItemDecorationCount() == 0){
            rvComment.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 1)));
        }
    }

    /**
     * Paints the header and media from the intent preview so the page has content before the
     * network answers, then starts the detail request. The post text (tvContent) and the likes are
     * set only later, in setData.
     */
    @Override
    protected void intData() {
        //设置头像
        if (moment.getImage()!=null&&!moment.getImage().equals("")) {
            Glide.with(getApplicationContext()).load(moment.getImage()).placeholder(R.drawable.user_head_v).into(civHead);
        }
        //设置用户名
        if (moment.getUserName()!=null){
            tvName.setText(moment.getUserName());
        }
        //设置是否是v，以及v的种类
        if (moment.getVipStatus()!=null){
            // Any other status value leaves the badge image as the layout defines it.
            switch (moment.getVipStatus()){
                case "1":
                    ivVIcon.setImageResource(R.drawable.big_v_icon);
                    break;
                case "2":
                    ivVIcon.setImageResource(R.drawable.middle_v_icon);
                    break;
                case "3":
                    ivVIcon.setImageResource(R.drawable.blue_v_icon);
                    break;
            }
        }
        //设置个性签名
        if (moment.getVipSignature()!=null){
            tvSignature.setText(moment.getVipSignature());
        }
        //1 图片，3 链接，5 视频
        if ("1".equals(moment.getType())){
            llLink.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            //设置图片
            if (moment.getImages()!=null){
                // Images are shown as one image sized to 180dp when there is one, as a grid when
                // there are several, and both are hidden when the list is empty. A null list
                // leaves both views as they were.
                if (moment.getImages().size()==1){
                    ivOnlyOne.setVisibility(View.VISIBLE);
                    gvNine.setVisibility(View.GONE);
                    Glide.with(getApplicationContext()).load(moment.getImages().get(0)).override(DensityUtil.dip2px(this,180),DensityUtil.dip2px(this,180)).into(ivOnlyOne);
                    //设置监听
                    ivOnlyOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DetailMomentActivity.this,BigPictureActivity.class);
                            // BigPictureActivity gets the whole image list as a JSON string, with
                            // a start index of 0.
                            String json = new Gson().toJson(moment.getImages());
                            intent.putExtra("imagesString",json);
                            intent.putExtra("position",0);
                            startActivity(intent);
                        }
                    });
                }else if (moment.getImages().size()>1){
                    ivOnlyOne.setVisibility(View.GONE);
                    gvNine.setVisibility(View.VISIBLE);
                    // The grid column width is 84dp; four images are shown as 2×2, and any other
                    // count above one uses three columns.
                    NineGridAdapter ninePhotoAdapter = new NineGridAdapter(this,moment.getImages());
                    //设置列宽
                    gvNine.setColumnWidth(DensityUtils.dp2px(getApplicationContext(),84));
                    //设置列数 4张则显示为2 * 2布局，其他为3 * 3布局
                    if (moment.getImages().size() == 4){
                        gvNine.setNumColumns(2);
                    }else {
                        gvNine.setNumColumns(3);
                    }
                    //设置adapter
                    gvNine.setAdapter(ninePhotoAdapter);
                }else {
                    ivOnlyOne.setVisibility(View.GONE);
                    gvNine.setVisibility(View.GONE);
                }
            }
        }else if ("3".equals(moment.getType())){
            llLink.setVisibility(View.VISIBLE);
            gvNine.setVisibility(View.GONE);
            ivOnlyOne.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            // The listener reads moment.getUrl() at click time and passes it as the "url" extra to
            // LinkActivity.
            llLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(),LinkActivity.class);
                    intent.putExtra("url",moment.getUrl());
                    startActivity(intent);
                }
            });
            if (moment.getImages()!=null&&moment.getImages().size()>0){
                Glide.with(getApplicationContext()).load(moment.getImages().get(0)).placeholder(R.drawable.link_pic).into(ivLinkImage);
            }
            if (moment.getTitle()!=null){
                tvLinkTitle.setText(moment.getTitle());
            }
        }else if ("5".equals(moment.getType())){
            llLink.setVisibility(View.GONE);
            gvNine.setVisibility(View.GONE);
            ivOnlyOne.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the player full screen with the post's video URL; onPause and
                    // onBackPressed hand lifecycle and back handling to JzvdStd.
                    JzvdStd.startFullscreen(DetailMomentActivity.this, JzvdStd.class, moment.getVideo(), null);
                }
            });
            if (moment.getImages()!=null&&moment.getImages().size()>0){
                Glide.with(this).load(moment.getImages().get(0)).override(DensityUtil.dip2px(this,180),DensityUtil.dip2px(this,180)).into(ivVideo);
            }
        }else {
            llLink.setVisibility(View.GONE);
            gvNine.setVisibility(View.GONE);
            ivOnlyOne.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
        }
        //设置时间
        if (moment.getCreateTime()!=null){
            tvTime.setText(moment.getCreateTime());
        }

        //从网络获取数据
        if (NetworkUtils.isConnected()) {
            //判断是否有网络
            getDataFromInternet(true);
        }else {
            //读取缓存
            getDataFromInternet(false);
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Redraws the page from the server detail and replaces the intent preview. Most branches
        // match intData, and this one also sets the text, the likes, the delete option and the
        // bubble. The click listeners read detailMomentBean when tapped, so later changes to it
        // are used.
        List<DetailMomentBean.LikeEntity> likeEntities = detailMomentBean.getLikeEntities();
        // The like row inside the adapter is shown only when at least one like exists.
        if (likeEntities!=null&&likeEntities.size()>0){
            adapter.setShowLike(true);
        }else {
            adapter.setShowLike(false);
        }
        //设置头像
        if (detailMomentBean.getImage()!=null&&!detailMomentBean.getImage().equals("")) {
            Glide.with(getApplicationContext()).load(detailMomentBean.getImage()).placeholder(R.drawable.user_head_v).into(civHead);
        }
        //设置用户名
        if (detailMomentBean.getUserName()!=null){
            tvName.setText(detailMomentBean.getUserName());
        }
        //设置是否是v，以及v的种类
        if (detailMomentBean.getVipStatus()!=null){
            switch (detailMomentBean.getVipStatus()){
                case "1":
                    ivVIcon.setImageResource(R.drawable.big_v_icon);
                    break;
                case "2":
                    ivVIcon.setImageResource(R.drawable.middle_v_icon);
                    break;
                case "3":
                    ivVIcon.setImageResource(R.drawable.blue_v_icon);
                    break;
            }
        }
        //设置个性签名
        if (detailMomentBean.getVipSignature()!=null){
            tvSignature.setText(detailMomentBean.getVipSignature());
        }
        //1 图片，3 链接，5 视频
        if ("1".equals(detailMomentBean.getType())){
            llLink.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            //设置图片
            if (detailMomentBean.getImages()!=null){
                if (detailMomentBean.getImages().size()==1){
                    ivOnlyOne.setVisibility(View.VISIBLE);
                    gvNine.setVisibility(View.GONE);
                    Glide.with(getApplicationContext()).load(detailMomentBean.getImages().get(0)).override(DensityUtil.dip2px(this,180),DensityUtil.dip2px(this,180)).into(ivOnlyOne);
                    //设置监听
                    ivOnlyOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same image viewer launch as in intData, but with a transition here.
                            Intent intent = new Intent(getApplicationContext(),BigPictureActivity.class);
                            String json = new Gson().toJson(detailMomentBean.getImages());
                            intent.putExtra("imagesString",json);
                            intent.putExtra("position",0);
                            // From API 21, the viewer opens with a scene transition. Older
                            // versions start it plainly and pass 0,0 to overridePendingTransition,
                            // which turns off the window animation.
                            if (Build.VERSION.SDK_INT >= 21) {
                                startActivity(intent, ActivityOptions
                                        .makeSceneTransitionAnimation(DetailMomentActivity.this)
                                        .toBundle());
                            } else {
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                        }
                    });
                }else if (detailMomentBean.getImages().size()>1){
                    ivOnlyOne.setVisibility(View.GONE);
                    gvNine.setVisibility(View.VISIBLE);
                    NineGridAdapter ninePhotoAdapter = new NineGridAdapter(this,detailMomentBean.getImages());
                    //设置列宽
                    gvNine.setColumnWidth(DensityUtils.dp2px(getApplicationContext(),84));
                    //设置列数 4张则显示为2 * 2布局，其他为3 * 3布局
                    if (detailMomentBean.getImages().size() == 4){
                        gvNine.setNumColumns(2);
                    }else {
                        gvNine.setNumColumns(3);
                    }
                    //设置adapter
                    gvNine.setAdapter(ninePhotoAdapter);
                }else {
                    ivOnlyOne.setVisibility(View.GONE);
                    gvNine.setVisibility(View.GONE);
                }
            }
        }else if ("3".equals(detailMomentBean.getType())){
            llLink.setVisibility(View.VISIBLE);
            gvNine.setVisibility(View.GONE);
            ivOnlyOne.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            llLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(),LinkActivity.class);
                    intent.putExtra("url",detailMomentBean.getUrl());
                    startActivity(intent);
                }
            });
            if (detailMomentBean.getImages()!=null&&detailMomentBean.getImages().size()>0){
                Glide.with(getApplicationContext()).load(detailMomentBean.getImages().get(0)).placeholder(R.drawable.link_pic).into(ivLinkImage);
            }
            if (detailMomentBean.getTitle()!=null){
                tvLinkTitle.setText(detailMomentBean.getTitle());
            }
        }else if ("5".equals(detailMomentBean.getType())){
            llLink.setVisibility(View.GONE);
            gvNine.setVisibility(View.GONE);
            ivOnlyOne.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JzvdStd.startFullscreen(DetailMomentActivity.this, JzvdStd.class, detailMomentBean.getVideo(), null);
                }
            });
            if (detailMomentBean.getImages()!=null&&detailMomentBean.getImages().size()>0){
                Glide.with(this).load(detailMomentBean.getImages().get(0)).override(DensityUtil.dip2px(this,180),DensityUtil.dip2px(this,180)).into(ivVideo);
            }
        }else {
            llLink.setVisibility(View.GONE);
            gvNine.setVisibility(View.GONE);
            ivOnlyOne.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
        }
        //设置时间
        if (detailMomentBean.getCreateTime()!=null){
            tvTime.setText(detailMomentBean.getCreateTime());
        }
        //设置内容
        if (detailMomentBean.getContent()!=null){
            tvContent.setText(detailMomentBean.getContent());
        }
        // The adapter keeps this list reference. When the list is non-null, agreeMoment adds to
        // and removes from it in place, and the next notify shows the change.
        adapter.setLikeEntities(detailMomentBean.getLikeEntities());
        //canDelete 为 1 时可以删除
        if ("1".equals(detailMomentBean.getCanDelete())){
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation dialog. The confirm callback closes it before starting the
                    // delete, and no request is sent if the dialog is cancelled.
                    SharedDialog sharedDialog = new SharedDialog(DetailMomentActivity.this,"","确认删除吗？","退出编辑");
                    sharedDialog.setDialogListener(new DialogListener() {
                        @Override
                        public void confirm(String result) {
                            sharedDialog.dismiss();
                            //删除用户的动态
                            deleteMomentForInternet();
                        }
                    });
                    sharedDialog.show();
                }
            });
        }else {
            tvDelete.setVisibility(View.GONE);
        }
        //设置气泡的显示
        if ((detailMomentBean.getLikeEntities()==null||detailMomentBean.getLikeEntities().size()==0)&& (commentList==null||commentList.size()==0)){
            //点赞的集合和评论的集合长度都为0
            bubbleLayout.setVisibility(View.GONE);
        }else {
            //显示气泡
            bubbleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取大V详细数据，如果无网络，则从缓存中取，有网络，实时从网络端获取数据
     * @param isConnected 是否有网络
     */
    private void getDataFromInternet(boolean isConnected){
        // Requests the post detail by id. isConnected is chosen by the caller from NetworkUtils
        // and passed to HttpUtil together with CACHE_FIRST under the key "detail_moment". An
        // exception while building the request is only logged, and the page keeps its placeholder.
        try {
            Map<String, String> param = new HashMap<>();
            param.put("id",id);
            Log.e("DetailMomentActivity---",id);
            Observable<HttpResult<DetailMomentBean>> observable = Api.getDefault().detailMoment(param);
            ProgressSubscriber<DetailMomentBean> subscriber = new ProgressSubscriber<DetailMomentBean>(getApplicationContext()) {

                // On success the content and input bar are shown and the loading, 404 and
                // placeholder views are hidden. The bean is stored before setData reads it, and
                // comments are requested only after that, so the comment code always has the
                // detail.
                @Override
                protected void onSuccess(DetailMomentBean entity) {
                    llLoad.setVisibility(View.GONE);
                    iv404.setVisibility(View.GONE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    //占位图消失
                    ivPlacehold.setVisibility(View.GONE);
                    detailMomentBean = entity;
                    setData();
                    //从网络获取数据
                    if (NetworkUtils.isConnected()) {
                        //判断是否有网络
                        getCommentFromInternet(true);
                    }else {
                        //读取缓存
                        getCommentFromInternet(false);
                    }
                }

                @Override
                protected void onError(String msg) {
                    // On failure the content is hidden. When online the ll_load view is shown, and
                    // when offline the 404 image is shown instead.
                    if (NetworkUtils.isConnected()) {
                        llLoad.setVisibility(View.VISIBLE);
                        iv404.setVisibility(View.GONE);
                    }else {
                        llLoad.setVisibility(View.GONE);
                        iv404.setVisibility(View.VISIBLE);
                    }
                    nestedScrollView.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    //占位图消失
                    ivPlacehold.setVisibility(View.GONE);
                    Log.e(TAG, msg);
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            };
            // The subscription is tied to the DESTROY event of lifecycleSubject, so it is linked
            // to this activity's lifecycle.
            HttpUtil.getInstance().toSubscribe(observable, subscriber, "detail_moment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true, isConnected, CacheMode.CACHE_FIRST);
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

    }
    /**
     * 获取大V动态评论，如果无网络，则从缓存中取，有网络，实时从网络端获取数据
     * @param isConnected 是否有网络
     */
    private void getCommentFromInternet(boolean isConnected){
        // Requests page currentPage of comments for this post and adds the result to commentList.
        // It is called by the detail success, by loadMore and by itself during fill-up.
        try {
            Map<String, String> param = new HashMap<>();
            //当前请求的页数
            param.put("page", Integer.toString(currentPage));
            //动态id
            param.put("oid",id);
            Observable<HttpResult<List<CommentBean>>> observable = Api.getDefault().getMomentComment(param);
            ProgressSubscriber<List<CommentBean>> subscriber = new ProgressSubscriber<List<CommentBean>>(getApplicationContext()) {

                @Override
                protected void onSuccess(List<CommentBean> entity) {
                    try {
                        // Any answer ends the pending load: the guard is cleared and the adapter
                        // is put back to the normal state.
                        isLoading = false;
                        flag = NORMAL;
                        adapter.changeLoadState(flag);
                        // An empty page adds nothing and, through the next check, also stops the
                        // fill-up chain.
                        if (entity.size()>0){
                            commentList.addAll(entity);
                        }
                        // Fill-up chain: while fewer than 20 comments are loaded and the last page
                        // was not empty, the next page is requested at once. For example, with 10
                        // per page, page 1 gives 10, so page 2 is asked for; after that there are
                        // 20 and the chain stops.
                        if (commentList.size()<20&&entity.size()>0) {
                            //继续加载下一页
                            currentPage++;
                            //从网络获取数据
                            if (NetworkUtils.isConnected()) {
                                //判断是否有网络
                                getCommentFromInternet(true);
                            } else {
                                //读取缓存
                                getCommentFromInternet(false);
                            }
                        }
                        // The bubble is shown once any comment exists; this callback never hides
                        // it.
                        if (commentList!=null&&commentList.size()>0){
                            //显示气泡
                            bubbleLayout.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onError(String msg) {
                    Log.e(TAG, msg);
                    isLoading = false;
                    // Every request asks currentPage, advanced before it by loadMore or by the
                    // fill-up chain, so the next loadMore asks the failed page again.
                    currentPage -= 1;
                    flag = NORMAL;
                    // The adapter is given its failed state rather than flag, so the footer shows
                    // the failure.
                    adapter.changeLoadState(VCircleCommentAdapter.LOAD_FAILED);
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            };
            HttpUtil.getInstance().toSubscribe(observable, subscriber, "moment_comment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true, isConnected, CacheMode.CACHE_FIRST);
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

    }

    /**
     * Handles back, the more popup, send and the avatar tap, chosen by the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_more:
                // Before the detail arrives there is no like state to show, so the popup is not
                // opened.
                if (detailMomentBean == null) {
                    break;
                }
                // getLocationOnScreen fills this with the button's absolute x and y, which are
                // used to place the popup.
                int[] location = new int[2];  //用于记录选中的view控件的位置
                ivMore.getLocationOnScreen(location);
                LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
                View view = layoutInflater.inflate(R.layout.popup_more,null,false);
                TextView agreeText = (TextView) view.findViewById(R.id.tv_agree);
                // The label shows the action a tap will do: "取消" when already liked ("1") and "赞"
                // otherwise.
                if ("1".equals(detailMomentBean.getIsLike())){
                    agreeText.setText("取消");
                }else {
                    agreeText.setText("赞");
                }
                TextView commentText = (TextView) view.findViewById(R.id.tv_comment);

                // A measure spec of 0 means UNSPECIFIED with size 0, so the view takes its natural
                // size; that size is needed to position the popup before it is shown.
                view.measure(0,0);//测量气泡布局的尺寸
                final PopupWindow bubble = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
                // 0x000000 as an ARGB colour has alpha 0, so this background is fully transparent.
                // A background drawable is set so that taps outside close the popup.
                bubble.setBackgroundDrawable(new ColorDrawable(0x000000));//设置背景色
                bubble.setOutsideTouchable(true);//表示点击外面区域就销毁
                bubble.setTouchable(true);
                bubble.setAnimationStyle(R.style.showPopupAnimation);//设置动画展示效果
                // Gravity 0 puts x and y at the screen's top-left. The popup sits to the left of
                // the button with a 44dp gap and is centred on it vertically. For example, a
                // button at (1000, 300) that is 60px tall, a 400×100 popup and a 44dp gap of 132px
                // give x = 1000−400−132 = 468 and y = 300+30−50 = 280.
                bubble.showAtLocation(ivMore,0, location[0]-view.getMeasuredWidth()-DensityUtils.dp2px(getApplication(),44)
                        ,location[1]+ivMore.getHeight()/2-view.getMeasuredHeight()/2);

                agreeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the login marker again at tap time instead of using the field.
                        String uuid = SPUtil.getFormKey(DetailMomentActivity.this,"userUuid");
                        // 是否登录
                        if (uuid==null||"".equals(uuid)){
                            startActivity(new Intent(DetailMomentActivity.this,LoginActivity.class));
                        }else {
                            //点赞动态
                            agreeMoment(detailMomentBean);
                        }
                        // The popup closes in both cases, whether the user went to login or a like
                        // request was sent.
                        bubble.dismiss();
                    }
                });

                commentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A plain comment on the post: the reply target is cleared, so
                        // commentSecond sends no cid.
                        etComment.setHint(R.string.comment);
                        etComment.requestFocus();
                        comment = null;
                        showKeyboard();
                        bubble.dismiss();
                    }
                });
                break;
            case R.id.tv_send:
                // Only a completely empty box is ignored; text made of spaces is still sent.
                if (etComment.getText().toString().length()==0){
                    return;
                }
                // The field and a fresh preference read must both hold a non-empty uuid before
                // commentFirst runs; either one empty leads to login.
                if (uuid==null||"".equals(uuid)){
                    startActivity(new Intent(DetailMomentActivity.this,LoginActivity.class));
                }else {
                    String uuid1 = SPUtil.getFormKey(this,"userUuid");
                    if (uuid1==null||"".equals(uuid1)){
                        startActivity(new Intent(this,LoginActivity.class));
                    }else {
                        commentFirst();
                    }
                }
                break;
            case R.id.civ_head:
                if (detailMomentBean == null) {
                    break;
                }
                //跳转到个人页面
                Intent intent = new Intent(getApplicationContext(),BigVPageActivity.class);
                // The author page gets the author id, the name and a source value of "4".
                intent.putExtra("userId",detailMomentBean.getvId());
                intent.putExtra("userName",detailMomentBean.getUserName());
                intent.putExtra("source","4");
                startActivity(intent);
                break;
        }
    }

    /**
     * 评论动态的第一步，提交评论内容
     */
    private void commentFirst() {
        // Sends the typed text as the first of two requests. The second step, commentSecond, runs
        // only after this one succeeds and does not send the text itself. The box is cleared only
        // in the callbacks, because commentSecond's success reads the text again.
        Map<String, String> param = new HashMap<>();
        param.put("content", etComment.getText().toString());
        Observable<HttpResult> observable = Api.getDefault().commentFirst(param);
        ProgressSubscriber<LinkedTreeMap<String, String>> subscriber = new ProgressSubscriber<LinkedTreeMap<String, String>>(this) {

            @Override
            protected void onSuccess(LinkedTreeMap<String, String> entity) {
                commentSecond();
            }

            @Override
            protected void onError(String msg) {
                // After a failure the reply target, the text and the keyboard are all reset, so
                // the user starts over.
                comment = null;
                etComment.setText(null);
                etComment.clearFocus();
                hideKeyboard();
                Log.e(TAG, msg);
                DeafultToast.show(R.string.comment_failed);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        };
        // Commenting is sent with both flags false and NO_CACHE.
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "commentFirst", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false, false, CacheMode.NO_CACHE);
    }

    /**
     * 评论动态第二步
     */
    private void commentSecond(){
        Map<String, String> param = new HashMap<>();
        //动态的id
        param.put("oid", detailMomentBean.getId());
        //评论的类型，3 动态评论
        param.put("type", "3");
        if (comment!=null)
            //给谁进行评论
            param.put("cid", comment.getId());
        Observable<HttpResult> observable = Api.getDefault().comment(param);
        ProgressSubscriber<LinkedTreeMap> subscriber = new ProgressSubscriber<LinkedTreeMap>(this) {

            @Override
            protected void onSuccess(LinkedTreeMap entity) {
                //评论成功
                String userName = SPUtil.getFormKey(DetailMomentActivity.this,"nickname");
                String userId = SPUtil.getFormKey(DetailMomentActivity.this,"userUvid");
                CommentBean comment1 = new CommentBean();
                //设置评论人
                comment1.setFromUserName(userName);
                comment1.setFromUserId(userId);
                //设置评论内容
                comment1.setContent(etComment.getText().toString());
                //设置评论id
                if (entity.get("id")!=null){
                    comment1.setId(entity.get("id").toString());
                }
                // For a reply, the target comment's author becomes the addressee shown in the row.
                if (comment!=null){
                    //显示给谁评论
                    comment1.setToUserName(comment.getFromUserName());
                    comment1.setToUserId(comment.getFromUserId());
                }
                //添加到评论列表
                if (commentList!=null){
                    commentList.add(comment1);
                }
                adapter.notifyDataSetChanged();
                //显示气泡
                bubbleLayout.setVisibility(View.VISIBLE);
                // The reset has to come after comment1 is built, because building it reads the box
                // text and the reply target.
                comment = null;
                etComment.setText(null);
                etComment.clearFocus();
                hideKeyboard();
                DeafultToast.show(R.string.comment_success);

                //通知列表页评论的状态改变了，需要更新列表
                BigVCommentChangeEntity bigVCommentChangeEntity = new BigVCommentChangeEntity();
                // Tells other screens that this comment was added (delete=false) to the post with
                // this id.
                bigVCommentChangeEntity.setComment(comment1);
                bigVCommentChangeEntity.setDelete(false);
                bigVCommentChangeEntity.setMomentId(id);
                EventBus.getDefault().post(bigVCommentChangeEntity);
            }

            @Override
            protected void onError(String msg) {
                comment = null;
                etComment.setText(null);
                etComment.clearFocus();
                hideKeyboard();
                Log.e(TAG, msg);
                DeafultToast.show(R.string.comment_failed);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        };
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "commentSecond", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false, false, CacheMode.NO_CACHE);
    }
    /**
     * 大v动态点赞
     * @param bigVFollowed 点赞对象
     */
    private void agreeMoment(final DetailMomentBean bigVFollowed) {
        // Sends the same request for like and unlike. On success the local state is flipped from
        // the bean's previous isLike: "0" becomes a like, and any other value, including null,
        // becomes an unlike.
        Map<String, String> param = new HashMap<>();
        //动态id
        param.put("oid", bigVFollowed.getId());
        //点赞类型
        param.put("type", "1");
        Observable<HttpResult<RequestResult>> observable = Api.getDefault().agreeMoment(param);
        ProgressSubscriber<RequestResult> subscriber = new ProgressSubscriber<RequestResult>(this) {

            @Override
            protected void onSuccess(RequestResult requestResult) {
                if ("0".equals(bigVFollowed.getIsLike())) {
                    bigVFollowed.setIsLike("1");
                    // LikeEntity is an inner class, so it needs an outer DetailMomentBean
                    // instance; a new throwaway bean serves that role. Only the current user's
                    // nickname is filled in.
                    DetailMomentBean.LikeEntity likeBean = new DetailMomentBean().new LikeEntity();
                    likeBean.setUserName(SPUtil.getFormKey(DetailMomentActivity.this, "nickname"));
                    // A list that already existed is the one the adapter got in setData, so adding
                    // to it is enough. A new list must be given to both the bean and the adapter.
                    if (detailMomentBean.getLikeEntities() != null) {
                        detailMomentBean.getLikeEntities().add(likeBean);
                    } else {
                        List<DetailMomentBean.LikeEntity> likes = new ArrayList<>();
                        likes.add(likeBean);
                        detailMomentBean.setLikeEntities(likes);
                        adapter.setLikeEntities(likes);
                    }
                    DeafultToast.show(R.string.like_success);
                } else {
                    detailMomentBean.setIsLike("0");
                    if (detailMomentBean.getLikeEntities() != null) {
                        // Removes the first like whose name equals the current nickname. The break
                        // is needed because removing during a for-each and then continuing would
                        // throw ConcurrentModificationException.
                        for (DetailMomentBean.LikeEntity like : detailMomentBean.getLikeEntities()) {
                            if (like.getUserName().equals(SPUtil.getFormKey(DetailMomentActivity.this, "nickname"))) {
                                detailMomentBean.getLikeEntities().remove(like);
                                break;
                            }
                        }
                    }
                    DeafultToast.show(R.string.like_canceled);
                }
                //点赞或者取消点赞事件发生改变，通知更新列表
                BigVLikeChangeEntity likeChangeEntity = new BigVLikeChangeEntity();
                // Tells other screens the new like state and count, with the count as a string;
                // for example, three likes after this change send "3", and a null list sends "0".
                likeChangeEntity.setId(detailMomentBean.getId());
                likeChangeEntity.setIsLike(detailMomentBean.getIsLike());
                if (detailMomentBean.getLikeEntities() != null) {
                    likeChangeEntity.setLikeNum(detailMomentBean.getLikeEntities().size() + "");
                }else {
                    likeChangeEntity.setLikeNum("0");
                }
                EventBus.getDefault().post(likeChangeEntity);

                // The bubble hides only when there are no likes and no comments, so an unlike that
                // leaves comments keeps it visible.
                if ((detailMomentBean.getLikeEntities() == null || detailMomentBean.getLikeEntities().size() == 0) && (commentList == null || commentList.size()==0)) {
                    //点赞和评论是否留言都为空，隐藏气泡
                    bubbleLayout.setVisibility(View.GONE);
                }else {
                    //显示气泡，或者继续显示气泡
                    bubbleLayout.setVisibility(View.VISIBLE);
                }

                if (detailMomentBean.getLikeEntities() == null || detailMomentBean.getLikeEntities().size()==0){
                    //隐藏点赞布局
                    adapter.setShowLike(false);
                }else {
                    //显示点赞布局，或者继续显示点赞布局
                    adapter.setShowLike(true);
                }
                // One full refresh covers both the like row change and the like list change.
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String msg) {
                Log.e(TAG, msg);
                DeafultToast.show(R.string.like_failed);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        };
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "agreeMoment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false, false, CacheMode.NO_CACHE);
    }
    /**
     * Started by the scroll listener at the bottom: marks a load as pending, moves to the next
     * page, shows the loading footer, then requests that page.
     */
    private void loadMore() {
        //正在加载更多
        isLoading = true;
        flag = LOADMORE;
        // The page number is advanced before the request is sent, and it is stepped back if the
        // request fails.
        currentPage += 1;
        // The adapter gets LOADMORE so it can show its loading state while the request is pending.
        adapter.changeLoadState(flag);
        if (NetworkUtils.isConnected()) {
            //判断是否有网络
            getCommentFromInternet(true);
        }else {
            //读取缓存
            getCommentFromInternet(false);
        }
    }
    /**
     * 根据评论集合，以及评论的item，删除指定评论
     * @param commentItem1 要删除的评论
     * @param commentList1 评论所在的集合
     */
    private void deleteCommentForInternet(final CommentBean commentItem1, final List<CommentBean> commentList1) {
        // Deletes a comment by its id with type "3". On success it is removed from the list the
        // adapter passed in, which List.remove matches by equals, and a delete event is posted for
        // the post.
        Map<String, String> param = new HashMap<>();
        param.put("id", commentItem1.getId());
        //3 表示删除动态评论
        param.put("type", "3");
        Observable<HttpResult> observable = Api.getDefault().deleteComment(param);
        ProgressSubscriber<LinkedTreeMap> subscriber = new ProgressSubscriber<LinkedTreeMap>(getApplicationContext()) {

            @Override
            protected void onSuccess(LinkedTreeMap entity) {
                // Only the local list changes on success; on failure the list is left as it was
                // and only a toast is shown.
                commentList1.remove(commentItem1);
                adapter.notifyDataSetChanged();
                DeafultToast.show(R.string.delete_success);

                //通知列表页评论的状态改变了，需要更新列表
                BigVCommentChangeEntity bigVCommentChangeEntity = new BigVCommentChangeEntity();
                bigVCommentChangeEntity.setComment(commentItem1);
                // delete=true tells listeners to remove this comment from post id instead of
                // adding it.
                bigVCommentChangeEntity.setDelete(true);
                bigVCommentChangeEntity.setMomentId(id);
                EventBus.getDefault().post(bigVCommentChangeEntity);
            }

            @Override
            protected void onError(String msg) {
                DeafultToast.show(R.string.delete_failed);
                Log.e(TAG, msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        };
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "deleteComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true, true, CacheMode.CACHE_FIRST);
    }
    /**
     * 删除动态
     */
    private void deleteMomentForInternet(){
        // Deletes the whole post by the detail's id and closes this screen on success; on failure
        // the screen stays open and shows a toast.
        Map<String, String> param1 = new HashMap<>();
        //动态id
        param1.put("id", detailMomentBean.getId());
        Observable<HttpResult<LinkedTreeMap<String, String>>> observable = Api.getDefault().deleteMoment(param1);
        ProgressSubscriber<LinkedTreeMap> subscriber = new ProgressSubscriber<LinkedTreeMap>(this) {

            @Override
            protected void onSuccess(LinkedTreeMap entity) {
                DeafultToast.show(R.string.delete_success);
                // Closing the screen is the only local change after the delete; no EventBus event
                // is posted here.
                finish();
            }

            @Override
            protected void onError(String msg) {
                DeafultToast.show(R.string.delete_failed);
                Log.e(TAG, msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        };
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "deleteDetailMoment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true, true, CacheMode.CACHE_FIRST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a login or logout that happened on another screen, such as LoginActivity opened
        // from here.
        uuid = SPUtil.getFormKey(this,"userUuid");
    }

    @Override
    protected int getLayoutResource() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.activity_detail_moment;
    }

    /**
     * 显示软盘
     */
    private void showKeyboard(){
        // Used after the comment box has been given focus, from a reply tap or from the popup's
        // comment option.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // showSoftInput only shows the keyboard for the comment field, so it stays up when
            // it is already shown.
            imm.showSoftInput(etComment, 0);
        }
    }

    /**
     * 隐藏软盘
     */
    private void hideKeyboard(){
        // Called after every comment attempt, whether it succeeded or failed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //评论框失去焦点后当前焦点可能为空，使用评论框所在窗口的token
            imm.hideSoftInputFromWindow(etComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all JzvdStd players when the screen is paused, so a video started here does not
        // keep playing.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // JzvdStd.backPress returns true when the player used the back press itself, for example
        // to leave full screen; only otherwise does the activity handle back.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
