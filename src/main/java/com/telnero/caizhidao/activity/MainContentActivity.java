/*
 * Shows one answer in detail. The answer is loaded by id, and its HTML body is drawn in a WebView
 * along with the header, the first attached image and a list of recommended reads. After that the
 * hot comments load and, chained from their response, pages of ordinary top-level comments, each
 * list in its own RecyclerView. Posting a comment takes two requests (commentFirst with the text,
 * then comment with oid/type/cid). When they succeed, a locally built bean goes into answer_list
 * or answer_list_hot and the matching adapter is refreshed. Like and collect taps flip the UI at
 * once and send a status through toBack. Those taps and share taps are also counted in MainToBack
 * fields, which tellServerForBack reports when the user leaves. EventBus handlers keep both
 * comment lists in step with changes made on other screens.
 */
package com.telnero.caizhidao.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.CommentAllBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;
import com.dev.rxnetmodule.enity.MainAnswerListBean;
import com.dev.rxnetmodule.enity.MainContentBean;
import com.dev.rxnetmodule.enity.RequestResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.MainContentAllAnswerAdapter;
import com.telnero.caizhidao.adapter.MainContentAllHotAnswerAdapter;
import com.telnero.caizhidao.adapter.MainContentChildAnswerAdapter;
import com.telnero.caizhidao.adapter.MainContentChildHotAnswerAdapter;
import com.telnero.caizhidao.adapter.MainContentRecommendAdapter;
import com.telnero.caizhidao.adapter.NewsDetails_ItemAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.common.ObservableScrollView;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.MJavascriptInterface;
import com.telnero.caizhidao.customview.MyWebViewClient;
import com.telnero.caizhidao.customview.SendCommentDialog;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.enity.CommentConfig;
import com.telnero.caizhidao.enity.LikeMessageEntity;
import com.telnero.caizhidao.enity.MainDetailsChildAdd;
import com.telnero.caizhidao.enity.MainDetailsChildDel;
import com.telnero.caizhidao.enity.MainDetailsFatherDel;
import com.telnero.caizhidao.enity.MainDetailsLikeNum;
import com.telnero.caizhidao.interfaces.MainContentFatherAnswerClickListener;
import com.telnero.caizhidao.interfaces.MainContentHotFatherAnswerClickListener;
import com.telnero.caizhidao.interfaces.MainContentRecommendItemClickListen;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.presenter.CommentPresenter;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.DensityUtil;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.LogUtil;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ResourceUtils;
import com.telnero.caizhidao.utils.ShareUtils;
import com.telnero.caizhidao.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the BGARefreshLayout delegate for pull-up paging of ordinary comments. It also acts as
 * the recommend item listener, whose toBackNum counts taps on recommended reads.
 */
public class MainContentActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MainContentRecommendItemClickListen {


    /**
     * itemType codes for the posting methods: 1 is a new top-level comment, 2 a reply to a
     * top-level comment, 3 a reply to a reply. The code decides which bean is built before the
     * request and where it is inserted after success.
     */
    private static final int FATHERANSWER = 1;
    private static final int ANSWERFATHER = 2;
    private static final int ANSWERCHILD = 3;

    /**
     * Answer id from the launching intent. It is sent as id or oid in every request here and forms
     * part of the cache key of the main content request.
     */
    private String id;

    /**
     * After init runs, source holds the same value as sourceType. It is sent as the source
     * parameter of the agree and collect requests.
     */
    private String source;
    private String sourceType;
    @BindView(R.id.tv_main_content_question)
    TextView tvMainContentQuestion;
    @BindView(R.id.iv_long_picture)
    ImageView ivLongPicture;
    @BindView(R.id.rl_main_new_content)
    ScrollView rlMainNewContent;
    private String userId;
    private String userName;

    @BindView(R.id.alert_information)
    TextView alertInformation;
    @BindView(R.id.iv_back_ask)
    ImageView ivBackAsk;
    @BindView(R.id.ll_back)
    RelativeLayout llBack;
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.rv_answer_hot)
    RecyclerView rvAnswerHot;
    @BindView(R.id.rv_answer_all)
    RecyclerView rvAnswerAll;
    @BindView(R.id.loading_text_main)
    TextView loadingTextMain;
    @BindView(R.id.loading_progress_main)
    ProgressBar loadingProgressMain;
    @BindView(R.id.load_more_loading_main)
    LinearLayout loadMoreLoadingMain;
    @BindView(R.id.load_more_load_fail_main)
    FrameLayout loadMoreLoadFailMain;
    @BindView(R.id.load_more_load_end_main)
    FrameLayout loadMoreLoadEndMain;
    @BindView(R.id.bga_layout)
    BGARefreshLayout bgaLayout;
    @BindView(R.id.iv_load)
    LinearLayout ivLoad;

    @BindView(R.id.ll_content_title)
    LinearLayout llContentTitle;

    @BindView(R.id.ic_recommend)
    LinearLayout icRecommend;
    @BindView(R.id.ic_hot)
    LinearLayout icHot;
    @BindView(R.id.ic_all)
    LinearLayout icAll;
    @BindView(R.id.bottom_main_layout)
    LinearLayout bottomMainLayout;
    @BindView(R.id.frame_answer_recommend)
    RelativeLayout frameAnswerRecommend;
    @BindView(R.id.frame_answer_hot)
    RelativeLayout frameAnswerHot;
    @BindView(R.id.frame_answer_all)
    RelativeLayout frameAnswerAll;

    @BindView(R.id.sc_main_content)
    ObservableScrollView scMainContent;
    @BindView(R.id.ci_content_userIcon)
    CircleImageView ciContentUserIcon;
    @BindView(R.id.rv_answer_recommend)
    RecyclerView rvAnswerRecommend;
    /**
     * Gets each MainContentBean that initIntentContent receives. The share methods read get(0) for
     * is_open, and their loops leave title, text and image from the last entry. So the list must
     * hold at least one bean before any share runs.
     */
    private ArrayList<MainContentBean> list;
    /**
     * Ordinary top-level comments, handed to mainContentAllAnswerAdapter. The list grows by paging
     * at its end and by new posts at index 0, and shrinks through deletes and EventBus events.
     * Every edit is followed by a notify call on that adapter.
     */
    private ArrayList<CommentAllBean> answer_list;
    /**
     * Hot top-level comments, handed to mainContentAllHotAnswerAdapter and filled once by
     * initCommitAdapter. Replies, deletes and EventBus events edit it in place.
     */
    private ArrayList<CommentAllBean> answer_list_hot;
    private List<CommentAllBean> comment_all;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.image_btn_share)
    ImageView imageBtnShare;

    @BindView(R.id.rl_image_btn_share)
    RelativeLayout rlImageBtnShare;
    @BindView(R.id.ll_content_sure)
    RelativeLayout llContentSure;
    @BindView(R.id.comment_star_main)
    ImageView commentStarMain;
    @BindView(R.id.rl_comment_star_main)
    RelativeLayout rlCommentStarMain;
    @BindView(R.id.write_image)
    ImageView writeImage;
    @BindView(R.id.comment_location)
    ImageView commentLocation;
    @BindView(R.id.comment_main)
    RelativeLayout commentMain;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.rl_comment_number)
    RelativeLayout rlCommentNumber;
    @BindView(R.id.ll_content_share)
    RelativeLayout llContentShare;
    @BindView(R.id.tv_content_share)
    TextView tvContentShare;
    @BindView(R.id.iv_content_share)
    ImageView ivContentShare;
    @BindView(R.id.ll_content_collect)
    RelativeLayout llContentCollect;
    @BindView(R.id.tv_content_collect)
    TextView tvContentCollect;
    @BindView(R.id.iv_content_collect)
    ImageView ivContentCollect;
    @BindView(R.id.tv_main_content_title)
    TextView tvMainContentTitle;
    @BindView(R.id.ll_404)
    LinearLayout ll404;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content_username)
    TextView tvContentUsername;
    @BindView(R.id.tv_content_job)
    TextView tvContentJob;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;

    @BindView(R.id.tv_content_like)
    TextView tvContentLike;
    @BindView(R.id.iv_content_like)
    ImageView ivContentLike;
    @BindView(R.id.rl_answer_like_layout)
    RelativeLayout rlAnswerLikeLayout;
    @BindView(R.id.tv_answer_time)
    TextView tvAnswerTime;
    @BindView(R.id.iv_answer_wechar)
    ImageView ivAnswerWechar;
    @BindView(R.id.rl_answer_share_layout)
    RelativeLayout rlAnswerShareLayout;
    @BindView(R.id.iv_answer_friend)
    ImageView ivAnswerFriend;
    @BindView(R.id.rl_answer_friend_layout)
    RelativeLayout rlAnswerFriendLayout;
    @BindView(R.id.iv_answer_like)
    ImageView ivAnswerLike;
    @BindView(R.id.tv_answer_like)
    TextView tvAnswerLike;
    /**
     * Adapter over answer_list. Its child adapters are passed into the listener callbacks, so
     * replies can refresh only the touched parent's children.
     */
    private MainContentAllAnswerAdapter mainContentAllAnswerAdapter;
    /**
     * Latest non-null response of ordinary comments. Its comment_num is the running total shown in
     * tvCommentNumber. It rises by one when a top-level post succeeds and falls by one on a hard
     * parent delete, and tellServerForBack returns it as COMMITNUM.
     */
    private MainAnswerListBean mainAnswerListBean_All;
    /**
     * Answer loaded by initIntentContent, null until that request succeeds. aboutListening,
     * tellServerForBack and onTvSave read it.
     */
    private MainContentBean mainContentBeans;


    @BindView(R.id.web_main_content)
    WebView webMainContent;

    @BindView(R.id.rl_answer_line)
    RelativeLayout rlAnswerLine;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.ll_question_ask)
    LinearLayout llQuestionAsk;


    @BindView(R.id.ll_answer_noNet)
    RelativeLayout llAnswerNoNet;
    private NewsDetails_ItemAdapter newsAdapter;
    /**
     * Share dialog from showDialog. The onTv callbacks and the size-1 share paths dismiss it, so
     * it must have been shown before they run.
     */
    private Dialog dialog;
    private Intent intent;
    /**
     * Like and collect state chosen on this screen, as "1" or "0", null until first tapped.
     * tellServerForBack compares them with is_like and is_collect and sends a request only when
     * they differ. Tapping like twice before leaving therefore sends nothing.
     */
    private String LIKE;
    private String COLLECT;
    /**
     * Initial like and collect flags from the server, copied in initIntentContent. They are the
     * baseline that LIKE and COLLECT are compared with on exit.
     */
    private String is_like;
    private String is_collect;
    /**
     * Set in init. It is sent as ys_7, and the time taken at the start of tellServerForBack is
     * sent as ys_8.
     */
    private long startTime;

    /**
     * Response most recently built by the offline WebViewClient. Each intercepted image request
     * replaces it.
     */
    private WebResourceResponse res;


    /**
     * Share payload fields, refilled from list just before every share call.
     */
    private String title;
    private String short_content;
    private String imgUrl;

    private String content;
    /**
     * formKey is re-read from SPUtil in init and in every onResume. Empty means no login, so
     * posting replies or top-level comments and collecting open LoginActivity instead. The refresh
     * on resume means a login made there counts as soon as the user returns.
     */
    private String device;
    private String formKey;

    private CommentPresenter commentPresenter;

    private MainContentAllHotAnswerAdapter mainContentAllHotAnswerAdapter;
    private CommentConfig commentConfig;
    @BindView(R.id.rl_all_pic)
    RelativeLayout rlAllPic;
    @BindView(R.id.ll_answer_noImage)
    ImageView llAnswerNoImage;
    @BindView(R.id.iv_all_pic)
    ImageView ivAllPic;
    @BindView(R.id.tv_expand_collapse)
    TextView tvExpandCollapse;
    @BindView(R.id.rl_all_content)
    RelativeLayout rlAllContent;
    @BindView(R.id.view_line5)
    View viewLine5;
    @BindView(R.id.rl_layout)
    FrameLayout rlLayout;
    @BindView(R.id.tv_prompt_main)
    TextView tvPromptMain;//评论提示内容

    /**
     * bid and type come from the intent and are sent with every toBack call. type is also given to
     * both comment adapters.
     */
    private String bid;
    private String type;
    /**
     * Last link built by linkUrl. It is passed to the share calls.
     */
    private String link_url;


    //传给后台的参数接收
    private int MainToBackrecommendNum;
    /**
     * Each counter other than the recommend one is read by tellServerForBack. A non-zero count
     * becomes one map with a gd_ key, and the three share counters also yield a yhx_ map. Zero
     * counts add nothing to the upload.
     */
    private int MainToBackcollectNum;
    private int MainToBackcommentFrameNum;
    private int MainToBackcommentBtnNum;
    private int MainToBackshareBtnClickNum;
    private int MainToBackshareFriendNum;
    private int MainToBackshareCharNum;
    private int MainToBackShareQQNum;
    private int MainToBacklikeNum;


    private String inputContent="";

    /**
     * One CHILDPAGE counter serves every ordinary parent and one HOTPAGE every hot parent.
     * Expanding increments the counter before the request, and collapsing any parent resets it to
     * 1.
     */
    private int CHILDPAGE = 1;//子条目
    private int HOTPAGE = 1;//热点父条目
    private int FATHERPAGE = 1;//普通父条目

    /**
     * Given to the adapter constructors once. Later they are set from each child page's size (10
     * or more means more may follow) and pushed into the child adapter with setIsData.
     */
    private boolean TAKE = true;//判断子条目是否大于10
    private boolean HOTTAKE = true;//判断热门子条目是否大于10
    /**
     * Toggled on every tap of the comment count button. true means the next tap jumps down to the
     * comments, false means it returns to the top.
     */
    private boolean SCOLLER = true;//判断点评论按钮是滚动到评论还是回到顶部

    /**
     * Given to the adapters as -1. It is set to 1 before a reply to a reply and 0 before a reply
     * to a parent.
     */
    private int FATHERCLICK =-1 ;//判断父条目点击的是哪个地方
    /**
     * Built by the posting methods before the first request. They are read again when that request
     * succeeds, then passed to the second step, which sets the server id and inserts them.
     */
    private CommentAllBean commentAllBean;
    private MainAnswerChildBean mainAnswerChildBean;

    /**
     * isLoading blocks a second loadMore while a page is in flight. It also tells the error path
     * to undo the page increment.
     */
    private boolean isLoading = false;//判断是否在加载
    /**
     * Tells onBGARefreshLayoutBeginLoadingMore whether paging is allowed. It is set from
     * comment_num when a page arrives and from the list size after posts and deletes.
     */
    private boolean isLoadMore = true;//判断是否加载更多
    /**
     * Pull-up footer for bgaLayout, with the text shown while loading.
     */
    private BGANormalRefreshViewHolder holder;

    //阅读百分比
    private int MainToBackreadPercentage = 1;
    /**
     * Latches once tvAnswerTime has been on screen, freezing MainToBackreadPercentage at 2. Until
     * then every scroll sets it to 1, so ys_10 reports 2 only if the user scrolled that far.
     */
    private boolean isShow = false;
    /**
     * Scratch slot for the latest request. Each request method assigns it just before subscribing
     * and nothing reads it afterwards.
     */
    private Observable ob;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_content;
    }


    /**
     * Reads the launch extras and sets up state that intData relies on: id, sourceType and the
     * three lists must exist before any request or adapter is made.
     */
    @Override
    protected void init() {//生命周期中的最初阶段

        setTitleStyle(R.color.white, R.color.white);
        Fresco.initialize(this);//这里是初始化Fresco的条件，用的时候一定要写！
        // Registration is needed for the @Subscribe handlers below and is undone in onDestroy.
        registerEventBus(this);
        startTime = System.currentTimeMillis();
        intent = getIntent();
        // The extras are read without checks, so every value may be null. userId and userName are
        // filled from the loaded answer when they are missing.
        id = intent.getStringExtra("id");
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");

        type = intent.getStringExtra("type");//用于传给后台做统计
        bid = intent.getStringExtra("bid");//用于传给后台做统计
        source = intent.getStringExtra("source");
        sourceType = intent.getStringExtra("sourceType");

        // Replaces the source extra read above, so every later use of source sends the sourceType
        // value.
        source=sourceType;




        // device is refreshed here and in onResume.
        device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // formKey decides whether posting and collecting need a login first.
        formKey = SPUtil.getFormKey(this, "userUuid");
        list = new ArrayList<>();
        answer_list = new ArrayList<>();
        answer_list_hot = new ArrayList<>();
        // Sets up the refresh layout before any comment page can arrive and change its
        // loading-more state.
        setRefresh();
    }

    /**
     * Sets BGARefreshLayout up for pull-up paging only. Pull-down refresh is off and this activity
     * is the delegate, so onBGARefreshLayoutBeginLoadingMore drives loadMore.
     */
    private void setRefresh() {


        //给BGaLayout设置代理
        bgaLayout.setDelegate(this);
        //设置刷新样式，是否需要加载更多
        holder = new BGANormalRefreshViewHolder(this, true);
        //设置加载更多的文字
        holder.setLoadingMoreText("加载中..");
        // The holder must be attached before the loading-more view is turned on below.
        bgaLayout.setRefreshViewHolder(holder);
        // 设置是否允许下拉刷新
        bgaLayout.setPullDownRefreshEnable(false);
        // 设置是否显示上拉加载更多视图
        bgaLayout.setIsShowLoadingMoreView(true);
        // Starts true so a pull is accepted. The first comment page then sets it from comment_num.
        isLoadMore = true;

    }


    /**
     * Requires API 23 because View.setOnScrollChangeListener exists only from that level. Sets up
     * the three lists, starts the content request, creates the two comment adapters and wires
     * their callbacks.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void intData() {//数据请求及设置之类的操作

        // All three lists sit inside a scroll view, so nested scrolling is off and only the outer
        // view scrolls. The SimpleItemAnimator casts work only while each list keeps its default
        // animator, and they stop the flash of change animations when rows are refreshed.
        rvAnswerRecommend.setHasFixedSize(true);// 如果Item够简单，高度是确定的，可以增加刷新效率
        rvAnswerRecommend.setNestedScrollingEnabled(false);//使该recyclerview不可滚动
        ((SimpleItemAnimator) rvAnswerRecommend.getItemAnimator()).setSupportsChangeAnimations(false);//关闭item更新的动画
        rvAnswerHot.setHasFixedSize(true);// 如果Item够简单，高度是确定的，可以增加刷新效率
        rvAnswerHot.setNestedScrollingEnabled(false);//使该recyclerview不可滚动
        ((SimpleItemAnimator) rvAnswerHot.getItemAnimator()).setSupportsChangeAnimations(false);
        rvAnswerAll.setHasFixedSize(true);// 如果Item够简单，高度是确定的，可以增加刷新效率
        rvAnswerAll.setNestedScrollingEnabled(false);//使该recyclerview不可滚动
        ((SimpleItemAnimator) rvAnswerAll.getItemAnimator()).setSupportsChangeAnimations(false);
        // The network state is checked once here and passed to HttpUtil together with CACHE_FIRST
        // for the main content request.
        if (NetworkUtils.isConnected()) {
            initIntentContent(true);
        } else {
            initIntentContent(false);
        }
        rvAnswerAll.setLayoutManager(new LinearLayoutManager(this));
        // Created after the content request starts but before initViewClick, which registers
        // listeners on both adapters and would fail if they were still null.
        mainContentAllAnswerAdapter = new MainContentAllAnswerAdapter(id, answer_list, this, FATHERCLICK,TAKE,type);
        rvAnswerAll.setAdapter(mainContentAllAnswerAdapter);


        mainContentAllHotAnswerAdapter = new MainContentAllHotAnswerAdapter(id, answer_list_hot, this, FATHERCLICK,HOTTAKE,type);
        rvAnswerHot.setLayoutManager(new LinearLayoutManager(this));
        rvAnswerHot.setAdapter(mainContentAllHotAnswerAdapter);

        // Must follow the creation of both adapters because it sets callbacks on them.
        initViewClick();
        // Records how far the user read for the ys_10 statistic.
        scMainContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocalVisibleRect writes into this rect and returns whether any part of the
                // answer time row is showing.
                Rect scrollBounds = new Rect();
                scMainContent.getHitRect(scrollBounds);
                // Once the time row has been seen the percentage stays 2, so scrolling back up
                // cannot lower it.
                if (!isShow) {
                    if (tvAnswerTime.getLocalVisibleRect(scrollBounds)) {
                        MainToBackreadPercentage = 2;
                        isShow = true;
                    } else {
                        MainToBackreadPercentage = 1;
                    }
                }
            }
        });


    }

    /**
     * The numbered views route to onClick through this activity. The inline share buttons have
     * their own listeners and pass 2, which tells the share methods there is no dialog to dismiss.
     */
    private void initViewClick() {
        llContentTitle.setOnClickListener(this);
        rlImageBtnShare.setOnClickListener(this);
        llContentSure.setOnClickListener(this);
        llContentCollect.setOnClickListener(this);
        commentMain.setOnClickListener(this);
        rlAnswerLikeLayout.setOnClickListener(this);
        rlCommentStarMain.setOnClickListener(this);
        rlCommentNumber.setOnClickListener(this);
        ivBackAsk.setOnClickListener(this);
        // Counts under the same counter as the share dialog option but does not send toBack("4").
        rlAnswerShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainToBackshareCharNum += 1;//分享的总次数
                shareFriend(2);
            }
        });

        // Counts under the same counter as the share dialog option but does not send toBack("4").
        rlAnswerFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainToBackshareFriendNum += 1;//分享朋友圈的总次数
                shareFriendCircle(2);
            }
        });

        //设置普通评论的点击回调
        initFatherInterfaceOne();
        //设置热门评论的点击回调
        initFatherInterfaceTwo();

    }

    /**
     * Wires the hot comment adapter: reply to a reply, reply to a parent, parent delete, comment
     * like, expand or collapse of replies, and reply delete. Each callback edits answer_list_hot
     * and refreshes the adapter it was given.
     */
    private void initFatherInterfaceTwo() {
        //热门评论二级条目点击
        mainContentAllHotAnswerAdapter.setHotMainSonClickListen(new MainContentAllHotAnswerAdapter.MainHotContentSonAnswerClickListener() {
            // Shows a reply dialog addressed to the author of the tapped reply.
            @Override
            public void mainHotContentSonAnswerClickListener(final MainAnswerChildBean mainAnswerChildBean, final int position, final MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter) {
                SendCommentDialog sendCommentDialog;
                // Masks author names that match the phone pattern, keeping the first three and
                // last four characters. For example 13800001111 becomes 138****1111. The
                // substrings require the name to be at least eleven characters long.
                String from_userName = mainAnswerChildBean.getFrom_userName();
                String from_userNameChar = "";
                if (PhoneRegex.isChinaPhoneLegal(from_userName)) {
                    String from_userName_begin = from_userName.substring(0, 3);
                    String from_userName_end = from_userName.substring(7, 11);
                    from_userNameChar = from_userName_begin + "****" + from_userName_end;
                } else {
                    from_userNameChar = from_userName;
                }
                sendCommentDialog = new SendCommentDialog("回复" + from_userNameChar + "：", new SendCommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        // Without a login the text is kept in inputContent and LoginActivity
                        // opens, and nothing is posted.
                        if (!TextUtils.isEmpty(formKey)) {
                            FATHERCLICK = 1;
                            String from_userId1 = mainAnswerChildBean.getFrom_userId();
                            String from_userName1 = mainAnswerChildBean.getFrom_userName();
                                // Posts with type "1" and the tapped reply's id as cid. The
                                // reply's author becomes the target user.
                                initCommentHotFatherContent(ANSWERCHILD, comment, id, "1", mainAnswerChildBean.getId(), position, from_userId1, from_userName1, answer_list_hot, mainContentChildHotAnswerAdapter);
                        } else {
                            inputContent = comment;
                            //跳转登录
                            Intent intent = new Intent(MainContentActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // The tag only names the dialog in the fragment manager.
                sendCommentDialog.show(getSupportFragmentManager(), "comment_main");
            }
        });
        //热门评论父条目点击事件
        mainContentAllHotAnswerAdapter.setHotClickListen(new MainContentHotFatherAnswerClickListener() {
            // Reply to a hot parent. The target is the parent at position, and its id becomes the
            // cid of the post.
            @Override
            public void fatherAnswerClickListen(final int position, final MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter, String fromUserName) {

                SendCommentDialog sendCommentDialog;

                String fromUserNameCHar = "";
                if (PhoneRegex.isChinaPhoneLegal(fromUserName)) {
                    String from_userName_begin = fromUserName.substring(0, 3);
                    String from_userName_end = fromUserName.substring(7, 11);
                    fromUserNameCHar = from_userName_begin + "****" + from_userName_end;
                } else {
                    fromUserNameCHar = fromUserName;
                }
                sendCommentDialog = new SendCommentDialog("回复" + fromUserNameCHar + "：", new SendCommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        FATHERCLICK = 0;
                        // Passes empty target user fields because a reply to a parent is addressed
                        // by the parent's author name set in the bean.
                        initCommentHotFatherContent(ANSWERFATHER, comment, id, "1", answer_list_hot.get(position).getId(), position, "", "", answer_list_hot, mainContentChildHotAnswerAdapter);
                    }
                });
                sendCommentDialog.show(getSupportFragmentManager(), "fatherAnswerClickListen");
            }

            @Override
            public void fatherDeleteClickListen(final CommentAllBean commentAllBean, final MainContentAllHotAnswerAdapter mainAnswerAdapter) {
                // Asks for confirmation. Only confirm deletes, and the dialog closes after the
                // request starts.
                final SharedDialog dialog = new SharedDialog(MainContentActivity.this, "", "是否删除？", "退出编辑");
                dialog.setDialogListener(new DialogListener() {
                    @Override
                    public void confirm(String content) {
                        deleteHotFatherCommentForInternet(commentAllBean, mainAnswerAdapter);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            // Both states send the same userAgree request with type 3 for that comment's id. Only
            // a like, is_like true, also records status 1 through toBack.
            @Override
            public void fatherLikeClickListen(int position, boolean is_like) {//点击的位置  点击后的状态

                if (is_like) {
                    MainContentActivity.this.toBack("1");
                    requestCommit(answer_list_hot.get(position).getId(),source);
                } else {
                    requestCommit(answer_list_hot.get(position).getId(),source);
                }

            }

            @Override
            public void fatherDialogClickListen(int position) {
            }
        });
        //热门二级末尾点击事件
        mainContentAllHotAnswerAdapter.setBottomHotClickListen(new MainContentAllHotAnswerAdapter.MainHotContentBottomClickListener() {
            // Toggles one hot parent's replies between the first ten and further pages.
            @Override
            public void bottomHotClickListen(MainContentChildHotAnswerAdapter childHotAdapter, boolean isLoadingMore, int position, String commitId) {
                // Collapsing keeps the first ten replies and needs at least ten. With 25 replies,
                // entries 10 to 24 are cleared, ten remain and setIsData(true) marks that more can
                // be loaded again.
                if (!isLoadingMore) {
                    HOTPAGE = 1;
                    if (answer_list_hot != null && answer_list_hot.size() != 0) {
                        answer_list_hot.get(position).getChild().subList(10, answer_list_hot.get(position).getChild().size()).clear();
                        childHotAdapter.setIsData(true);
                        childHotAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Expanding increments the shared page counter first, so the first expansion
                    // asks for page 2.
                    HOTPAGE++;
                    initGetHotSonCommitList(childHotAdapter, isLoadingMore, position, commitId, answer_list_hot, 2);
                }
            }
        });
        //热门二级子条目删除点击事件
        mainContentAllHotAnswerAdapter.setMainHotContentChildDelClickListen(new MainContentAllHotAnswerAdapter.MainHotChildDeleteCommentListener() {
            // Deleting a hot reply goes straight to the request, with no confirmation dialog.
            @Override
            public void mainHotChildDeleteComment(MainAnswerChildBean commentChildAnswerBean, List<MainAnswerChildBean> myHotcommentList, MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter, int position) {
                deleteHotCommentForInternet(commentChildAnswerBean, myHotcommentList, mainContentChildHotAnswerAdapter, position);
            }
        });
    }

    /**
     * Same wiring as initFatherInterfaceTwo, but for answer_list and the ordinary adapters, with
     * CHILDPAGE as the page counter.
     */
    private void initFatherInterfaceOne() {
        //子条目点击事件
        mainContentAllAnswerAdapter.setMainSonClickListen(new MainContentAllAnswerAdapter.MainContentSonAnswerClickListener() {
            // Shows a reply dialog addressed to the author of the tapped reply in an ordinary
            // thread.
            @Override
            public void sonAnswerClickListen(final MainAnswerChildBean mainAnswerChildBean, final int position, final MainContentChildAnswerAdapter mainContentChildAnswerAdapter) {
                SendCommentDialog sendCommentDialog;

                String from_userName = mainAnswerChildBean.getFrom_userName();
                String from_userNameChar = "";
                // Same masking as the hot list. An eleven-character match such as 13800001111
                // shows as 138****1111.
                if (PhoneRegex.isChinaPhoneLegal(from_userName)) {
                    String from_userName_begin = from_userName.substring(0, 3);
                    String from_userName_end = from_userName.substring(7, 11);
                    from_userNameChar = from_userName_begin + "****" + from_userName_end;
                } else {
                    from_userNameChar = from_userName;
                }
                sendCommentDialog = new SendCommentDialog("回复" + from_userNameChar + "：", new SendCommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        // A login check gates posting here as well. Without it the text is kept
                        // and LoginActivity opens.
                        if (!TextUtils.isEmpty(formKey)) {
                            FATHERCLICK = 1;
                            String from_userId1 = mainAnswerChildBean.getFrom_userId();
                            String from_userName1 = mainAnswerChildBean.getFrom_userName();
                            // The tapped reply's id is sent as cid, and its author is recorded as
                            // the reply's target.
                            initCommentFatherContent(ANSWERCHILD, comment, id, "1", mainAnswerChildBean.getId(), position, from_userId1, from_userName1, answer_list, mainContentChildAnswerAdapter);
                        } else {
                            inputContent = comment;
                            //跳转登录
                            Intent intent = new Intent(MainContentActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                sendCommentDialog.show(getSupportFragmentManager(), "comment_main");
            }
        });
        //父条目点击事件
        mainContentAllAnswerAdapter.setClickListen(new MainContentFatherAnswerClickListener() {
            // Reply to an ordinary parent. The parent's id at position becomes the cid.
            @Override
            public void fatherAnswerClickListen(final int position, final MainContentChildAnswerAdapter mainContentChildAnswerAdapter, String fromUserName) {

                SendCommentDialog sendCommentDialog;

                String fromUserNameCHar = "";
                if (PhoneRegex.isChinaPhoneLegal(fromUserName)) {
                    String from_userName_begin = fromUserName.substring(0, 3);
                    String from_userName_end = fromUserName.substring(7, 11);
                    fromUserNameCHar = from_userName_begin + "****" + from_userName_end;
                } else {
                    fromUserNameCHar = fromUserName;
                }
                sendCommentDialog = new SendCommentDialog("回复" + fromUserNameCHar + "：", new SendCommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        FATHERCLICK = 0;
                        String from_userId = "";
                        String from_userName = "";
                        // Empty target user fields, since a reply to a parent takes its target
                        // name from the parent's author.
                        initCommentFatherContent(ANSWERFATHER, comment, id, "1", answer_list.get(position).getId(), position, from_userId, from_userName, answer_list, mainContentChildAnswerAdapter);
                    }
                });
                sendCommentDialog.show(getSupportFragmentManager(), "fatherAnswerClickListen");
            }

            // Confirmation before deleting an ordinary top-level comment. The list given here is
            // the one edited on success.
            @Override
            public void fatherDeleteClickListen(final CommentAllBean commentAllBean, final MainContentAllAnswerAdapter mainAnswerAdapter, final List<CommentAllBean> comment_all) {
                final SharedDialog dialog = new SharedDialog(MainContentActivity.this, "", "是否删除？", "退出编辑");
                dialog.setDialogListener(new DialogListener() {
                    @Override
                    public void confirm(String content) {
                        deleteFatherCommentForInternet(commentAllBean, mainAnswerAdapter, comment_all);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            // Like toggles on ordinary comments send one userAgree request with type 3 either way.
            // Only liking also records status 1.
            @Override
            public void fatherLikeClickListen(int position, boolean is_like) {//点击的位置  点击后的状态

                if (is_like) {
                    MainContentActivity.this.toBack("1");
                    requestCommit(answer_list.get(position).getId(),source);
                } else {
                    requestCommit(answer_list.get(position).getId(),source);
                }

            }

            @Override
            public void fatherDialogClickListen(int position) {
            }
        });
        //底部查看更多点击事件
        mainContentAllAnswerAdapter.setBottomClickListen(new MainContentAllAnswerAdapter.MainContentBottomClickListener() {
            // Collapse or expand of one ordinary parent's replies. This path uses CHILDPAGE.
            @Override
            public void bottomClickListen(MainContentChildAnswerAdapter childAdapter, boolean isLoadingMore, int position, String commitId) {
                if (!isLoadingMore) {
                    CHILDPAGE = 1;
                    if (answer_list != null && answer_list.size() != 0) {
                        // Trims back to the first ten replies. For example, 18 replies leave
                        // entries 0 to 9, and the footer is set to show that more can be loaded.
                        answer_list.get(position).getChild().subList(10, answer_list.get(position).getChild().size()).clear();
                        childAdapter.setIsData(true);
                        childAdapter.notifyDataSetChanged();
                    }

                } else {
                    // The page counter rises before the request. After a collapse reset to 1, the
                    // next expansion asks for page 2.
                    CHILDPAGE++;
                    initGetSonCommitList(childAdapter, isLoadingMore, position, commitId, answer_list, 1);
                }
            }
        });
        //子条目删除点击事件
        mainContentAllAnswerAdapter.setMainContentChildDelClickListen(new MainContentAllAnswerAdapter.MainChildDeleteCommentListener() {
            // Ordinary reply delete, with no confirmation.
            @Override
            public void mainChildDeleteComment(MainAnswerChildBean commentChildAnswerBean, List<MainAnswerChildBean> commentChildList, MainContentChildAnswerAdapter mainContentChildAnswerAdapter, int position) {
                deleteCommentForInternet(commentChildAnswerBean, commentChildList, mainContentChildAnswerAdapter, position);
            }
        });
    }

    //上拉加载更多
    private void loadMore() {
        // Only reached when no page is in flight. FATHERPAGE rises before the request, and the
        // error path lowers it again while isLoading is true, so a failed page is retried with the
        // same number.
        isLoading = true;
        FATHERPAGE++;
        initCommentAnswerList();

    }


    /**
     * Loads the answer itself. On success it fills the header state and then calls initSetView,
     * which starts the recommend list and the comment requests. On error it swaps the content for
     * the no-network layout.
     */
    private void initIntentContent(boolean isConnected) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", sourceType);
        // Sends sourceType as type, alongside the answer id.
        ob = Api.getDefault().getMainContent(params);
        // Cached under the id plus "MainContent" with CACHE_FIRST, and disposed when the activity
        // reaches DESTROY.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<MainContentBean>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(MainContentBean mainContentBean) {
                // Kept for the share, exit and save paths, and also added to list, which the share
                // methods read.
                mainContentBeans = mainContentBean;

                list.add(mainContentBean);
                try {

                    // The WebView client is chosen here, before initSetView loads the HTML, so the
                    // first image requests already go through it.
                    if (!NetworkUtils.isConnected()) {// 无网设置
                        aboutImageSetting();
                    } else {
                        aboutListening();//点击实现
                    }
                    // Fills missing extras from the loaded answer. The avatar click sends these
                    // values.
                    if (userId == null || "".equals(userId)) {
                        userId = mainContentBeans.getVid();
                    }
                    if (userName == null || "".equals(userName)) {
                        userName = mainContentBeans.getUsername();
                    }
                    //记录初始值
                    is_like = mainContentBeans.getIs_like();
                    is_collect = mainContentBeans.getIs_collect();
                    // "0" means not liked. Any other value shows the liked icon, and onClick reads
                    // the icon later to decide the toggle direction.
                    if ("0".equals(mainContentBeans.getIs_like())) {
                        ivAnswerLike.setImageResource(R.drawable.fabulous_icon);
                        tvContentLike.setText(R.string.agree);
                    } else {
                        ivAnswerLike.setImageResource(R.drawable.new_icon);
                        tvContentLike.setText(R.string.agreed);
                    }
                    // "0" means not collected. The collect toggle in onClick compares the icon
                    // drawn here.
                    if ("0".equals(mainContentBeans.getIs_collect())) {
                        commentStarMain.setImageResource(R.drawable.question_btn_collection);
                        tvContentCollect.setText(R.string.collect);
                    } else {
                        commentStarMain.setImageResource(R.drawable.collection_big_yellow_fill);
                        tvContentCollect.setText(R.string.collected);
                    }


                } catch (Exception e) {
                    Log.e("页面已销毁", "" + e);
                }
                // Called outside the try, so the view setup and the follow-up requests still run
                // when the block above throws.
                initSetView(mainContentBean);
            }

            @Override
            protected void onError(String message) {
                // The null check skips view changes when the views are no longer bound.
                if (llAnswerNoNet != null) {
                    ivLoad.setVisibility(View.GONE);
                    llAnswerNoNet.setVisibility(View.VISIBLE);
                    scMainContent.setVisibility(View.GONE);

                }
            }
        }, id + "MainContent", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, isConnected, CacheMode.CACHE_FIRST);
    }

    /**
     * Fills the header and body from the answer, then starts the recommend list and the hot
     * comment request. Exceptions in the view part are logged, and the two calls at the end still
     * run.
     */
    private void initSetView(final MainContentBean bean) {
        try {

            //问题描述
            if (!bean.getContent().equals("")) {
                // Empty content hides the description row. Otherwise the text is prefixed with a
                // coloured label and parsed with Html.fromHtml.
                tvMainContentQuestion.setVisibility(View.VISIBLE);
                String question = "<font color='#1A2B3A'>问题描述:&nbsp;</font>" + bean.getContent();
                tvMainContentQuestion.setText(Html.fromHtml(question));
            } else {
                tvMainContentQuestion.setVisibility(View.GONE);
            }
            // Only the first attachment is shown. The image view starts at a fixed height and the
            // expand row toggles it.
            if (bean.getAccessory() != null && bean.getAccessory().size() > 0) {
                ivLongPicture.setVisibility(View.VISIBLE);
                rlAllPic.setVisibility(View.VISIBLE);
                // Glide loads the image as a Bitmap so its real size is known in onResourceReady.
                // Returning false lets Glide still put it into ivLongPicture.
                Glide.with(this).load(bean.getAccessory().get(0)).asBitmap().listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Scales the image to the screen width minus 35dp. Take a 1080px screen
                        // where 35dp converts to 105px: outWidth is 975, and a 650px-wide image
                        // gets sx = 1.5.
                        int outWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DensityUtil.dip2px(MainContentActivity.this, 35);
                        float sx = (float) 1 * outWidth / width;
                        Matrix matrix = new Matrix();
                        matrix.setScale(sx, sx);

                        ivLongPicture.setImageMatrix(matrix);
                        // The expand row shows only when the scaled height exceeds 170dp. In the
                        // example, a 400px-high image scales to 600px, above 510px (170dp at 3px
                        // per dp), so the row stays visible.
                        if (height * sx > DensityUtil.dip2px(MainContentActivity.this, 170)) {
                            rlAllPic.setVisibility(View.VISIBLE);
                        } else {
                            rlAllPic.setVisibility(View.GONE);
                        }

                        return false;
                    }
                }).into(ivLongPicture);
                // The flag lives in this listener object, so each new answer load starts
                // collapsed.
                rlAllPic.setOnClickListener(new View.OnClickListener() {
                    boolean isChaKanQuanBu = false;

                    @Override
                    public void onClick(View v) {
                        // Collapsing returns to 170dp and scrolls to the top, so the user is not
                        // left below the shortened image.
                        if (isChaKanQuanBu) {
                            ViewGroup.LayoutParams laParams = ivLongPicture.getLayoutParams();
                            laParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            laParams.height = DensityUtil.dip2px(MainContentActivity.this, 170);
                            ivLongPicture.setLayoutParams(laParams);
                            isChaKanQuanBu = false;
                            tvExpandCollapse.setText(R.string.expand_all);
                            ivAllPic.setImageResource(R.drawable.down_icon);
                            scMainContent.smoothScrollTo(0, 0);

                        } else {
                            ViewGroup.LayoutParams laParams = ivLongPicture.getLayoutParams();
                            laParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            laParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            ivLongPicture.setLayoutParams(laParams);
                            isChaKanQuanBu = true;
                            tvExpandCollapse.setText(R.string.collapse_all);
                            ivAllPic.setImageResource(R.drawable.upper_icon);
                        }
                    }
                });
            } else {
                // With no attachments both the image and its expand row are hidden.
                ivLongPicture.setVisibility(View.GONE);
                rlAllPic.setVisibility(View.GONE);
            }

            //文章标题
            tvMainContentTitle.setText(bean.getTitle());
            // 用户名称和头像
            if (!bean.getImage().isEmpty()) {
                // An empty image URL skips the load and keeps whatever the layout shows.
                GlideManager.loadImage(this, bean.getImage(), R.drawable.user_head_v, ciContentUserIcon);
            }
            tvContentUsername.setText(bean.getUsername());
            // Only the values "1", "2" and "3" change the badge. Any other value leaves ivIcon as
            // it is.
            if (bean.getVip_status() != null) {
                switch (bean.getVip_status()) {
                    case "1":
                        ivIcon.setImageResource(R.drawable.big_v_icon);
                        break;
                    case "2":
                        ivIcon.setImageResource(R.drawable.middle_v_icon);
                        break;
                    case "3":
                        ivIcon.setImageResource(R.drawable.blue_v_icon);
                        break;
                }
            }
            //用户简介
            tvContentJob.setText(bean.getVip_signature());

            //回答内容
            content = bean.getAnswer_content() + "<style>body{font-size:18px;}img{display:inline !important;max-width:100% !important;height:auto;!important;}<style/>";

            // Loaded without a base URL, so the HTML must use absolute image URLs.
            webMainContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            //回答时间
            String answerTime = "<font color='#999999' style='font-size:12px;'>回答于: &nbsp;</font>" + bean.getAnswer_time();
            tvAnswerTime.setText(Html.fromHtml(answerTime));
            //点赞数量
            if ("0".equals(bean.getLike_num())) {
                // A count of "0" is shown as blank. The like click in onClick treats blank text as
                // 0.
                tvAnswerLike.setText("");
            } else {
                tvAnswerLike.setText(bean.getLike_num());
            }
            // Hides the loading layout only after the fields above are set.
            ivLoad.setVisibility(View.GONE);

            // Opens BigVPageActivity with the userId and userName that initIntentContent fills in
            // when the extras lacked them.
            ciContentUserIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainContentActivity.this, BigVPageActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("userName", userName);
                    intent.putExtra("source", "2");
                    startActivity(intent);

                }
            });
            // is_open "0" shows the notice. The share methods check the same flag on list.get(0)
            // to refuse sharing.
            if ("0".equals(bean.getIs_open())) {
                alertInformation.setVisibility(View.VISIBLE);
            } else {
                alertInformation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("页面销毁", "" + e);
        }
        // Runs after the try so the recommend list appears even if the header setup threw.
        initSetReadList(bean);

        // The hot list request starts only here, and its success then requests the first ordinary
        // page.
        initCommitAdapter();


    }


    /**
     * Handles the numbered views registered in initViewClick, after BaseActivity's own handling
     * via super.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Holds the like count parsed from the on-screen text. It stays 0 when the text is blank.
        int comment_like_num1 = 0;
        switch (v.getId()) {
            case R.id.iv_back_ask:
               // Reports state and statistics before finishing. onBackPressed does the same.
               tellServerForBack();

                finish();
                break;
            case R.id.rl_image_btn_share:
                MainToBackshareBtnClickNum += 1;//点击分享的总次数
                // showDialog comes from BaseActivity. Its options call back into onTvSquare,
                // onTvFriend, onTvQQ and onTvSave, which dismiss this dialog.
                dialog = showDialog(true);
                break;
            case R.id.rl_answer_like_layout:
                // Counted even when there is no network and the tap changes nothing.
                MainToBacklikeNum += 1;
                if (NetworkUtils.isConnected()) {
                    // Integer.parseInt needs plain digits here, which holds while the text is
                    // blank or a number set by this screen.
                    if (!"".equals(tvAnswerLike.getText().toString())) {
                        comment_like_num1 = Integer.parseInt(tvAnswerLike.getText().toString());
                    }
                    // The current icon is the like state. Its ConstantState is compared with the
                    // unliked drawable's to pick the direction.
                    if (ivAnswerLike.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.fabulous_icon).getConstantState()) {
                        ivAnswerLike.setImageResource(R.drawable.new_icon);
                        // Example: showing 12 and unliked, the tap shows 13, sets LIKE to "1" and
                        // sends status 1.
                        tvAnswerLike.setText((comment_like_num1 + 1) + "");
                        LIKE = "1";
                        toBack("1");
                    } else {
                        ivAnswerLike.setImageResource(R.drawable.fabulous_icon);
                        // Example: showing 1 and liked, the tap gives 0, the count goes blank,
                        // LIKE becomes "0" and status 6 is sent.
                        comment_like_num1 -= 1;
                        if (comment_like_num1 == 0) {
                            tvAnswerLike.setText("");
                        } else {
                            tvAnswerLike.setText(comment_like_num1 + "");
                        }
                        LIKE = "0";
                        toBack("6");

                    }

                } else {
                    // Offline taps leave the icon and count unchanged.
                    custromToast(getApplicationContext(), ResourceUtils.getString(this, R.string.NoIntent), 1000);
                }
                break;
            case R.id.rl_comment_star_main:

                // Counted before both the network check and the login check.
                MainToBackcollectNum += 1;
                if (NetworkUtils.isConnected()) {
                    // Collect needs a login, while like above does not.
                    if (!TextUtils.isEmpty(formKey)) {

                        // Detects the state from the icon as the like toggle does. Collect sends
                        // status 3, uncollect sends 7.
                        if (commentStarMain.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.question_btn_collection).getConstantState()) {
                            commentStarMain.setImageResource(R.drawable.collection_big_yellow_fill);
                            tvContentCollect.setText(R.string.collected);
                            COLLECT = "1";
                            toBack("3");
                        } else {
                            commentStarMain.setImageResource(R.drawable.question_btn_collection);
                            tvContentCollect.setText(R.string.collect);
                            COLLECT = "0";
                            toBack("7");


                        }
                    } else {
                        // Opens login without changing the collect state.
                        startActivity(new Intent(this, LoginActivity.class));
                    }

                } else {
                    custromToast(getApplicationContext(), ResourceUtils.getString(this, R.string.NoIntent), 1000);
                }


                break;

            case R.id.comment_main:
                // Counted each time the comment box is opened, whether or not anything is sent.
                MainToBackcommentFrameNum += 1;
                // The text is the dialog's prompt. sendComment receives the typed text.
                SendCommentDialog sendCommentDialog = new SendCommentDialog("优质评论将会被优先展示", new SendCommentDialog.SendListener() {
                @Override
                public void sendComment(String comment) {
                    if (!TextUtils.isEmpty(formKey)) {
                        // Texts over 350 characters are rejected with a toast before login is
                        // checked or anything is sent.
                        if (comment.length() > 350) {
                            custromToast(getApplicationContext(), "评论内容限制在350字以内", 1000);
                            return;
                        }

                        // A new top-level comment has no parent, so cid is empty and position is
                        // -1. Its success path inserts at index 0 and never indexes by position.
                        initCommentAllFatherContent(FATHERANSWER, comment, id, "1", "", -1, "", "", answer_list);
                    } else {
                        // Without a login the text is kept in inputContent and LoginActivity
                        // opens.
                        inputContent = comment;
                        //跳转登录
                        Intent intent = new Intent(MainContentActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
                sendCommentDialog.show(getSupportFragmentManager(), "comment_main");
             break;

            case R.id.rl_comment_number:
                // Counted on every tap, in both scroll directions.
                MainToBackcommentBtnNum += 1;
                // SCOLLER true means the view is near the top, so this tap jumps down. It flips so
                // the next tap returns to the top.
                if (SCOLLER) {
                    SCOLLER = false;
                    //滚动到子View的高度处，即评论区
                    for (int i = 0; i < scMainContent.getChildCount(); i++) {
                        // Each pass overwrites the previous scroll, so only the last child's
                        // height decides where the view lands.
                        int childHeight = scMainContent.getChildAt(i).getHeight();
                        scMainContent.scrollTo(0,childHeight);
                    }
                }else{
                    // Second tap: back to the top, and the next tap jumps down again.
                    SCOLLER = true;
                    scMainContent.scrollTo(0,0);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Runs on both exit paths. First it syncs like and collect with the server and hands results
     * back to the caller. Then it builds and uploads the statistics list. The first part sits in a
     * try, so a failure there does not stop the upload.
     */
    private void tellServerForBack() {
        //告诉服务器点击结果
        try {
            // A null or empty LIKE means the like button was never tapped, so no agree request is
            // sent.
            if (!TextUtils.isEmpty(LIKE))
                if (!LIKE.equals(is_like)) {
                    // Both branches send the same userAgree request. Only the comparison with
                    // is_like decides whether it goes out.
                    if ("1".equals(LIKE)) {
                        requestToServer(true,source);
                    } else {
                        try {
                            mainContentBeans.getLike_source();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        requestToServer(true,source);
                    }

                }
            // Same rule for collect: one userCollect request goes out only when the final state
            // differs from the initial one.
            if (!TextUtils.isEmpty(COLLECT))
                if (!COLLECT.equals(is_collect)) {
                    if ("1".equals(COLLECT)) {
                        requestToServer(false,source);
                    } else {
                        try {
                            mainContentBeans.getCollect_source();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        requestToServer(false,source);
                    }

                }

            //回传点赞状态
            if (LIKE == null) {
                // -1 tells the caller the like state did not change.
                intent.putExtra("LIKE", "-1");
            } else {
                //与初始状态相同时回传-1
                if (is_like.equals(LIKE)) {
                    // Tapping like twice leaves LIKE equal to is_like, so the caller also gets -1.
                    intent.putExtra("LIKE", "-1");
                } else {
                    intent.putExtra("LIKE", LIKE);
                }

            }
            // COMMITNUM carries the comment total after local posts and hard deletes.
            intent.putExtra("COMMITNUM", mainAnswerListBean_All.getComment_num());
            // The result is set before finish, so the calling screen receives LIKE and COMMITNUM
            // with result code 3030.
            setResult(3030, intent);
            // Broadcasts the answer id and the displayed count, which is blank when zero, so other
            // screens can update their rows.
            EventBus.getDefault().post(new LikeMessageEntity(id,tvAnswerLike.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Taken once, so the read end time matches for every map built below.
        long end2 = System.currentTimeMillis();

        //上传服务器进行统计
        List<Map<String, String>> list_start_data = new ArrayList<>();
        // The start map is built here but added near the end, after the action maps.
        Map<String, String> map_start_data = new HashMap<>();
        // The keys are sent exactly as written, with values as decimal strings.
        map_start_data.put("yg_1", System.currentTimeMillis() + "");
        map_start_data.put("yg_4", "1");

        // Each block adds a map only for a non-zero counter. For example, likes 2, collects 0 and
        // opened comment box 1 add gd_3 = 2 and gd_9 = 1, and nothing for collect.
        if (MainToBacklikeNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("gd_3", MainToBacklikeNum + "");
            map.put("gd_1", System.currentTimeMillis() + "");
            list_start_data.add(map);
        }
        if (MainToBackshareCharNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("gd_4", MainToBackshareCharNum + "");
            map.put("gd_1", System.currentTimeMillis() + "");
            list_start_data.add(map);
        }
        if (MainToBackshareFriendNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("gd_5", MainToBackshareFriendNum + "");
            map.put("gd_1", System.currentTimeMillis() + "");
            list_start_data.add(map);
        }
        if (MainToBackshareBtnClickNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("gd_6", MainToBackshareBtnClickNum + "");
            map.put("gd_1", System.currentTimeMillis() + "");
            list_start_data.add(map);
        }
        if (MainToBackcollectNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("gd_7", MainToBackcollectNum + "");
            map.put("gd_1", System.currentTimeMillis() + "");
            list_start_data.add(map);
        }
        if (MainToBackcommentBtnNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("gd_8", MainToBackcommentBtnNum + "");
            map.put("gd_1", System.currentTimeMillis() + "");
            list_start_data.add(map);
        }
        if (MainToBackcommentFrameNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("gd_9", MainToBackcommentFrameNum + "");
            map.put("gd_1", System.currentTimeMillis() + "");
            list_start_data.add(map);
        }
        //阅读类
        Map<String, String> map_read_data = new HashMap<>();
        // The read map always goes out, with the answer id, start and end times, sourceType and
        // the read percentage (1 or 2).
        map_read_data.put("ys_1", System.currentTimeMillis() + "");
        map_read_data.put("ys_2", id);
        // startTime comes from init and end2 from the top of this method, so the pair spans the
        // whole visit.
        map_read_data.put("ys_7", startTime + "");
        map_read_data.put("ys_8", end2 + "");
        map_read_data.put("ys_9", sourceType);
        // 2 once the answer time row has been seen while scrolling, otherwise 1.
        map_read_data.put("ys_10", MainToBackreadPercentage + "");
        // Share counts are sent a second time in yhx_ maps, with yhx_8 set to 1, 2 or 3 for the
        // two share targets and SHARE_MEDIA.QQ.
        if (MainToBackshareCharNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("yhx_1", System.currentTimeMillis() + "");
            map.put("yhx_2", id);
            map.put("yhx_7", MainToBackshareCharNum + "");
            map.put("yhx_8", "1");
            map.put("yhx_9", sourceType);
            list_start_data.add(map);
        }
        if (MainToBackshareFriendNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("yhx_1", System.currentTimeMillis() + "");
            map.put("yhx_2", id);
            map.put("yhx_7", MainToBackshareFriendNum + "");
            map.put("yhx_8", "2");
            map.put("yhx_9", sourceType);
            list_start_data.add(map);
        }
        // QQ shares appear only in this yhx_ map and have no gd_ entry.
        if (MainToBackShareQQNum != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("yhx_1", System.currentTimeMillis() + "");
            map.put("yhx_2", id);
            map.put("yhx_7", MainToBackShareQQNum + "");
            map.put("yhx_8", "3");
            map.put("yhx_9", sourceType);
            list_start_data.add(map);
        }

        // The start and read maps always end the list, after any action maps.
        list_start_data.add(map_start_data);
        list_start_data.add(map_read_data);
        // The whole list is serialized to JSON in setDataToBack.
        setDataToBack(list_start_data);
    }

    /**
     * Sends the answer-level agree or collect request. true selects userAgree and false selects
     * userCollect, with an empty cid and type 1.
     */
    private void requestToServer(boolean isGetData, String source) {


        Map<String, String> params = new HashMap<>();
        params.put("oid", id);
        params.put("cid", "");
        params.put("type", "1");
        params.put("source", source);
        // The boolean only picks the endpoint. Both use the same parameters.
        if (isGetData) {
            ob = Api.getDefault().userAgree(params);
        } else {
            ob = Api.getDefault().userCollect(params);
        }
        // The result is only logged. Failures are ignored, and the local UI has already changed.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<RequestResult>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(RequestResult result) {

                LogUtil.e("Success---" + result);

            }

            @Override
            protected void onError(String message) {

            }
        }, "About_Users", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Like request for a single comment: the answer id as oid, the comment id as cid and type 3.
     */
    private void requestCommit(String comment_id,String source) {


        Map<String, String> params = new HashMap<>();
        params.put("oid", id);
        params.put("cid", comment_id);
        // Type 3 sets this apart from the answer-level like, which sends type 1 with an empty cid.
        params.put("type", "3");
        params.put("source", source);
        ob = Api.getDefault().userAgree(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<RequestResult>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(RequestResult result) {

                LogUtil.e("Success---" + result);

            }

            @Override
            protected void onError(String message) {

            }
        }, "About_Users", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }


    /**
     * Share dialog option: counts the share, sends status 4 and shares with size 1 so the dialog
     * is dismissed.
     */
    @Override
    protected void onTvSquare() {
        super.onTvSquare();
        MainToBackshareCharNum += 1;//分享的总次数
        // Status 4 is recorded before the share call and before the is_open check, so it is sent
        // even when sharing is refused.
        toBack("4");
        shareFriend(1);
    }

    /**
     * Same flow for the shareFriendCircle target, counted in MainToBackshareFriendNum.
     */
    @Override
    protected void onTvFriend() {
        super.onTvFriend();
        MainToBackshareFriendNum += 1;//分享朋友圈的总次数
        toBack("4");
        shareFriendCircle(1);
    }

    /**
     * Same flow for SHARE_MEDIA.QQ, counted in MainToBackShareQQNum.
     */
    @Override
    protected void onTvQQ() {
        super.onTvQQ();
        MainToBackShareQQNum += 1;
        toBack("4");
        shareQQ();
    }

    /**
     * Dialog option that opens AnswerPictureActivity with the loaded answer as JSON.
     */
    @Override
    protected void onTvSave() {
        super.onTvSave();
        // Dismissed first because the dialog must not stay open behind the new activity.
        dialog.dismiss();
        Intent intent = new Intent(MainContentActivity.this, AnswerPictureActivity.class);
        // Gson serializes the whole MainContentBean so the next screen can rebuild it from the
        // extra.
        intent.putExtra("answerDetail", new Gson().toJson(mainContentBeans));
        startActivity(intent);
    }

    /**
     * Base64 of the UTF-8 bytes with NO_WRAP, so the result has no line breaks. For example "ab"
     * gives "YWI=". A null input returns an empty string.
     */
    public static String getBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                // The UTF-8 charset is always present, so the catch is not reached in practice.
                result = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return result;

    }

    //生成分享链接
    public String linkUrl() {
        // Four random lowercase letters: (char)(97 + 0..25) gives 'a' to 'z'.
        String code = "";
        // The letters are made once per call and inserted into the link built below.
        for (int i = 0; i < 4; i++) {
            char c = (char) (97 + (int) (Math.random() * 26));
            code = code + c;
        }
        // Each entry overwrites link_url, so the last bean in list decides the result. list must
        // not be empty.
        for (int i = 0; i < list.size(); i++) {
             link_url = list.get(i).getShare_url();
            // The share URL must contain '?'. split[1] is the query, and a URL without '?' would
            // make this index fail.
            String[] split =link_url.split("[?]");
            // Appends the current time to the query before encoding, so two calls give different
            // links.
            String str1 = getBase64(split[1] + "&time=" + System.currentTimeMillis());
            // The four letters go in after the 15th encoded character. For example, with an
            // encoded value ABCDEFGHIJKLMNOPQR and code kqzt, the id is ABCDEFGHIJKLMNOkqztPQR.
            // The encoded string must be at least 15 characters long.
            String str2 = "?id=" + str1.substring(0, 15) + code + str1.substring(15);
            link_url = split[0] + str2;
        }
        // Returns null when list is empty, because link_url is never set.
        return link_url;
    }

    // 无网时显示
    private void aboutImageSetting() {
        // Offline mode: every request whose URL looks like an image is answered with the bundled
        // none_picture.png asset, so the page lays out without network images.
        webMainContent.setWebViewClient(new WebViewClient() {

            // This overload is called from API 21, and the String overload below on older
            // versions. Both apply the same rule.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                InputStream localCopy = null;
                String url = request.getUrl().toString();
                // Matching is by substring anywhere in the URL, including the query. Only ".png"
                // includes the dot.
                if (url.contains(".png") || url.contains("jpg") || url.contains("gif") || url.contains("jpeg")) {

                    try {
                        // A failed open leaves the stream null, and the response is still returned
                        // with that null stream.
                        localCopy = getAssets().open("none_picture.png");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The MIME type follows the URL's extension, but the bytes are always the PNG
                    // asset. Checks run in order: png, jpg, gif, and jpeg falls into the last
                    // branch.
                    if (url.contains(".png")) {
                        res = new WebResourceResponse("image/png", "utf-8", localCopy);
                    } else if (url.contains("jpg")) {
                        res = new WebResourceResponse("image/jpeg", "utf-8", localCopy);
                    } else if (url.contains("gif")) {
                        res = new WebResourceResponse("image/gif", "utf-8", localCopy);
                    } else {
                        res = new WebResourceResponse("image/jpeg", "utf-8", localCopy);
                    }
                    return res;
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            // Legacy overload with the same substring test and asset. Any exception falls back to
            // the default handling.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                InputStream localCopy = null;
                try {
                    if (url.contains(".png") || url.contains("jpg") || url.contains("gif") || url.contains("jpeg")) {
                        try {
                            localCopy = getAssets().open("none_picture.png");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (url.contains(".png")) {
                            res = new WebResourceResponse("image/png", "utf-8", localCopy);
                        } else if (url.contains("jpg")) {
                            res = new WebResourceResponse("image/jpeg", "utf-8", localCopy);
                        } else if (url.contains("gif")) {
                            res = new WebResourceResponse("image/gif", "utf-8", localCopy);
                        } else {
                            res = new WebResourceResponse("image/jpeg", "utf-8", localCopy);
                        }
                        return res;
                    } else {
                        return super.shouldInterceptRequest(view, url);
                    }
                } catch (Exception e) {
                    // On failure the WebView loads the URL normally.
                    e.printStackTrace();
                    return super.shouldInterceptRequest(view, url);
                }
            }
        });
    }

    //有网相应的操作
    private void aboutListening() {
        // Online mode: exposes the answer's image URLs to page scripts and sets the page and
        // chrome clients. It uses mainContentBeans, so it runs only after the content request
        // succeeds.
        if (webMainContent != null) {
            // Image URLs come from the answer HTML itself, the same content initSetView loads.
            String[] imgs = StringUtils.returnImageUrlsFromHtml(mainContentBeans.getAnswer_content());
            // Page scripts reach the interface under the name imagelistener.
            webMainContent.addJavascriptInterface(new MJavascriptInterface(this, imgs), "imagelistener");
            // Replaces any earlier client, so the online and offline setups never overlap.
            webMainContent.setWebViewClient(new MyWebViewClient());
            webMainContent.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At full progress, network images are allowed, so image loads follow the
                    // text.
                    if (newProgress == 100) {
                        try {
                            webMainContent.getSettings().setBlockNetworkImage(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

    }

    /**
     * The system back key takes the same path as the on-screen back button. It calls finish
     * directly, not super.
     */
    @Override
    public void onBackPressed() {
        tellServerForBack();
        finish();
    }

    //初始化回答热门的集合和adapter适配器
    private void initCommitAdapter() {
        // Requests hot comments (type "2") for this answer. Its success hands off to the first
        // ordinary page request.
        Map<String, String> params = new HashMap<>();
        params.put("oid", id);
        // Type "2" gives the hot list, and initCommentAnswerList sends type "1" for ordinary
        // comments.
        params.put("type", "2");
        ob = Api.getDefault().commentList(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<MainAnswerListBean>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(MainAnswerListBean mainAnswerListBean) {
                // Inside this try, a response with no hot comments hides the hot frame, and the
                // ordinary list is requested after either branch.
                try {
                    if (mainAnswerListBean.getComment_all().size() == 0) {
                        frameAnswerHot.setVisibility(View.GONE);//回答框
                    } else {
                        frameAnswerHot.setVisibility(View.VISIBLE);//回答框
                        List<CommentAllBean> hotcomment_list = mainAnswerListBean.getComment_all();
                        // Appended to the same list the hot adapter was built with, so
                        // notifyDataSetChanged shows it.
                        answer_list_hot.addAll(hotcomment_list);
                        mainContentAllHotAnswerAdapter.notifyDataSetChanged();
                    }
                    //调用底部加载方法
                    initCommentAnswerList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String message) {

            }
        }, "HotcommitList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.NO_CACHE);
    }

    //初始化刚进页面显示推荐的RecyclerView的集合和adapter适配器
    private void initSetReadList(MainContentBean bean) {
        // Recommended reads come with the answer itself, so no separate request is made.
        final List<MainContentBean.RecommendReadBean> recommendRead_list = bean.getRecommendRead();
        // The activity is passed twice: once as context and once as the listener whose toBackNum
        // counts recommend taps.
        MainContentRecommendAdapter mrAdapter = new MainContentRecommendAdapter(recommendRead_list, this, this);
        // The null check skips the list when the views are no longer bound.
        if (rvAnswerRecommend != null) {
            rvAnswerRecommend.setLayoutManager(new LinearLayoutManager(this));
            rvAnswerRecommend.setAdapter(mrAdapter);
        }
    }


    //分享给朋友
    public void shareFriend(int size) {
        // Notifies the server of the share before the is_open check, so the notice goes out even
        // for answers that cannot be shared.
        initShareToBack();
        // Reads list.get(0), so the answer must have loaded. is_open "0" refuses with a toast.
        if ("0".equals(list.get(0).getIs_open())) {
            DeafultToast.show("当前文章不允许分享！");
        } else {
            // 1 means the call came from the share dialog, which is dismissed. 2 comes from the
            // inline buttons, where no dialog is open.
            if (size == 1) {
                dialog.dismiss();
            }
            // Offline shares show a toast and nothing is sent.
            if (NetworkUtils.isConnected()) {
                // The last bean wins. An img_num of "0" uses the fixed default image, otherwise
                // the first of its images.
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).getImg_num().equals("0")) {
                        imgUrl = list.get(i).getImages().get(0);
                    } else {
                        imgUrl = "https://static.example/images/share_default.jpg";
                    }
                    short_content = list.get(i).getShort_content();
                    title = list.get(i).getTitle();
                }

                // The first argument is true here and false in shareFriendCircle. linkUrl builds a
                // fresh link on every share.
                WXShare(true, title, short_content, imgUrl, linkUrl());
            } else {
                custromToast(getApplicationContext(), ResourceUtils.getString(this, R.string.NoIntent), 1000);
            }
        }

    }

    //分享朋友圈
    public void shareFriendCircle(int size) {
        // Same checks and payload as shareFriend, but the first WXShare argument is false.
        initShareToBack();
        if ("0".equals(list.get(0).getIs_open())) {
            DeafultToast.show("当前文章不允许分享！");
        } else {
            if (size == 1) {
                dialog.dismiss();
            }
            if (NetworkUtils.isConnected()) {
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).getImg_num().equals("0")) {
                        imgUrl = list.get(i).getImages().get(0);
                    } else {
                        imgUrl = "https://static.example/images/share_default.jpg";
                    }
                    short_content = list.get(i).getShort_content();
                    title = list.get(i).getTitle();
                }
                // A new link is built for this share as well.
                WXShare(false, title, short_content, imgUrl, linkUrl());
            } else {
                custromToast(getApplicationContext(), ResourceUtils.getString(this, R.string.NoIntent), 1000);
            }
        }
    }

    /**
     * Reached only from onTvQQ, so the share dialog is always open and is dismissed without a size
     * check.
     */
    public void shareQQ() {
        initShareToBack();

        if ("0".equals(list.get(0).getIs_open())) {
            DeafultToast.show("当前文章不允许分享！");
        } else {
            // Dismissed before the network check, so the dialog closes even when offline.
            dialog.dismiss();
            if (NetworkUtils.isConnected()) {
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).getImg_num().equals("0")) {
                        imgUrl = list.get(i).getImages().get(0);
                    } else {
                        imgUrl = "https://static.example/images/share_default.jpg";
                    }
                    short_content = list.get(i).getShort_content();
                    title = list.get(i).getTitle();
                }

                // Sends the link, title, short text and image to SHARE_MEDIA.QQ through
                // ShareUtils.
                ShareUtils.shareWeb(this, linkUrl(), title, short_content, imgUrl, -1, SHARE_MEDIA.QQ, null);
            } else {
                custromToast(getApplicationContext(), ResourceUtils.getString(this, R.string.NoIntent), 1000);
            }
        }
    }


    /**
     * Posting for ordinary replies. It builds the local bean by itemType, sends the text with
     * commentFirst, and on success calls initCommentFatherLastComment, which creates the comment
     * and inserts the bean.
     */
    public void initCommentFatherContent(final int itemType, final String content, final String contentId, final String type, final String fatherId, final int position, final String toUserId, final String toUserName, final ArrayList<CommentAllBean> answer_list_all, final MainContentChildAnswerAdapter mainContentChildAnswerAdapter) {
        //itemType 1.父条目评论 2.回复父条目 3.回复子条目
        if (itemType == FATHERANSWER) {
            ArrayList<MainAnswerChildBean >mainAnswerChildBeen = new ArrayList<>();
            commentAllBean = new CommentAllBean();
            commentAllBean.setChild(mainAnswerChildBeen);
            commentAllBean.setChild_num(0);
            commentAllBean.setContent(content);
            commentAllBean.setCreate_time("刚刚");
            commentAllBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            commentAllBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            if (!"".equals(SPUtil.getFormKey(this, "userImage"))) {
                commentAllBean.setFrom_head(SPUtil.getFormKey(this, "userImage"));
            } else {
                commentAllBean.setFrom_head("");
            }
            commentAllBean.setIs_del("0");
            commentAllBean.setIs_like("0");
            commentAllBean.setIs_user_comment("1");
            commentAllBean.setLike_num("0");
            commentAllBean.setTo_userId("");
            commentAllBean.setTo_userName("");


        } else if (itemType == ANSWERFATHER) {
            // A reply to a parent is addressed by the parent's author name, read from
            // answer_list_all at position.
            mainAnswerChildBean = new MainAnswerChildBean();
            mainAnswerChildBean.setContent(content);
            mainAnswerChildBean.setCreate_time("刚刚");
            mainAnswerChildBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            mainAnswerChildBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            mainAnswerChildBean.setIs_del("0");
            mainAnswerChildBean.setIs_user_comment("1");
            mainAnswerChildBean.setTo_userId("");
            // position must be a valid index into answer_list_all, or this read fails before any
            // request is sent.
            mainAnswerChildBean.setTo_userName(answer_list_all.get(position).getFrom_userName());
        } else if (itemType == ANSWERCHILD) {
            // A reply to a reply takes its target user id and name from the tapped reply.
            mainAnswerChildBean = new MainAnswerChildBean();
            mainAnswerChildBean.setContent(content);
            mainAnswerChildBean.setCreate_time("刚刚");
            mainAnswerChildBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            mainAnswerChildBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            mainAnswerChildBean.setIs_del("0");
            mainAnswerChildBean.setIs_user_comment("1");
            mainAnswerChildBean.setTo_userId(toUserId);
            mainAnswerChildBean.setTo_userName(toUserName);
        }
        // The first request carries only the text. Its response is not used, and failures are
        // silent.
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        ob = Api.getDefault().commentFirst(params);
        // The second step runs only after the text request succeeds, and reads the beans built
        // above.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap result) {
                initCommentFatherLastComment(itemType, commentAllBean, mainAnswerChildBean, content, contentId, type, fatherId, position, answer_list_all, mainContentChildAnswerAdapter);
            }

            @Override
            protected void onError(String message) {

            }
        }, "commitFirst", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    /**
     * Creates the comment and gets its id. The locally built bean is then inserted into the
     * parent's replies, or at the head of the list, and the proper adapter is refreshed.
     */
    private void initCommentFatherLastComment(final int itemType, final CommentAllBean commentAllBean, final MainAnswerChildBean mainAnswerChildBean, final String content, final String contentId, String type, final String fatherId, final int position, final ArrayList<CommentAllBean> answer_list_all, final MainContentChildAnswerAdapter mainContentChildAnswerAdapter) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", contentId);
        params.put("type", type);
        params.put("cid", fatherId);
        // Sends the answer id as oid and the parent or reply id as cid. type is the "1" passed by
        // the listeners.
        ob = Api.getDefault().comment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap id) {
                // The server's new id is put on the bean so later deletes can name it.
                String newId = (String) id.get("id");
                if (itemType == FATHERANSWER) {
                    commentAllBean.setId(newId);
                    answer_list_all.add(0, commentAllBean);
                } else if (itemType == ANSWERFATHER) {
                    mainAnswerChildBean.setId(newId);
                    if (answer_list_all.size() != 0 && !answer_list_all.isEmpty()) {
                        // With fewer than ten replies shown, the new reply is appended.
                        if (answer_list_all.get(position).getChild().size() < 10) {
                            answer_list_all.get(position).getChild().add(mainAnswerChildBean);
                        } else {
                            // With ten or more shown, the reply is appended only when the child
                            // adapter reports no further pages. Otherwise it arrives with the next
                            // expansion, keeping server order.
                            if (!mainContentChildAnswerAdapter.isData()) {
                                answer_list_all.get(position).getChild().add(mainAnswerChildBean);
                            }
                        }
                    }
                } else if (itemType == ANSWERCHILD) {
                    mainAnswerChildBean.setId(newId);
                    if (answer_list_all.size() != 0 && !answer_list_all.isEmpty()) {
                        if (answer_list_all.get(position).getChild().size() < 10) {
                            answer_list_all.get(position).getChild().add(mainAnswerChildBean);
                        } else {
                            if (!mainContentChildAnswerAdapter.isData()) {
                                answer_list_all.get(position).getChild().add(mainAnswerChildBean);
                            }
                        }
                    }
                }
                // One reply means the parent had none before, so the parent adapter redraws the
                // row to show the reply block. Otherwise only the child list is refreshed.
                if (answer_list_all.get(position).getChild().size() == 1) {
                    mainContentAllAnswerAdapter.notifyDataSetChanged();//调用刷新方法
                } else {
                    mainContentChildAnswerAdapter.notifyDataSetChanged();//调用刷新方法
                }
                Toast.makeText(MainContentActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                // Status 2 records a posted comment.
                MainContentActivity.this.toBack("2");
            }

            @Override
            protected void onError(String message) {
                // The second request's failure shows a toast. The bean is not inserted.
                Toast.makeText(MainContentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }
        }, "commit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    /**
     * Same flow as initCommentFatherContent for answer_list_hot, ending in
     * initCommentHotFatherLastComment.
     */
    public void initCommentHotFatherContent(final int itemType, final String content, final String contentId, final String type, final String fatherId, final int position, final String toUserId, final String toUserName, final ArrayList<CommentAllBean> answer_list_all, final MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter) {
        //itemType 1.父条目评论 2.回复父条目 3.回复子条目
        if (itemType == FATHERANSWER) {
            ArrayList<MainAnswerChildBean >mainAnswerChildBeen = new ArrayList<>();
            commentAllBean = new CommentAllBean();
            commentAllBean.setChild(mainAnswerChildBeen);
            commentAllBean.setChild_num(0);
            commentAllBean.setContent(content);
            commentAllBean.setCreate_time("刚刚");
            commentAllBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            commentAllBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            if (!"".equals(SPUtil.getFormKey(this, "userImage"))) {
                commentAllBean.setFrom_head(SPUtil.getFormKey(this, "userImage"));
            } else {
                commentAllBean.setFrom_head("");
            }
            commentAllBean.setIs_del("0");
            commentAllBean.setIs_like("0");
            commentAllBean.setIs_user_comment("1");
            commentAllBean.setLike_num("0");
            commentAllBean.setTo_userId("");
            commentAllBean.setTo_userName("");


        } else if (itemType == ANSWERFATHER) {
            mainAnswerChildBean = new MainAnswerChildBean();
            mainAnswerChildBean.setContent(content);
            mainAnswerChildBean.setCreate_time("刚刚");
            mainAnswerChildBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            mainAnswerChildBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            mainAnswerChildBean.setIs_del("0");
            mainAnswerChildBean.setIs_user_comment("1");
            mainAnswerChildBean.setTo_userId("");
            mainAnswerChildBean.setTo_userName(answer_list_all.get(position).getFrom_userName());
        } else if (itemType == ANSWERCHILD) {
            mainAnswerChildBean = new MainAnswerChildBean();
            mainAnswerChildBean.setContent(content);
            mainAnswerChildBean.setCreate_time("刚刚");
            mainAnswerChildBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            mainAnswerChildBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            mainAnswerChildBean.setIs_del("0");
            mainAnswerChildBean.setIs_user_comment("1");
            mainAnswerChildBean.setTo_userId(toUserId);
            mainAnswerChildBean.setTo_userName(toUserName);
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        ob = Api.getDefault().commentFirst(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap result) {
                // Passes the hot child adapter on so the second step can refresh only that
                // parent's replies.
                initCommentHotFatherLastComment(itemType, commentAllBean, mainAnswerChildBean, content, contentId, type, fatherId, position, answer_list_all, mainContentChildHotAnswerAdapter);
            }

            @Override
            protected void onError(String message) {

            }
        }, "commitFirst", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    /**
     * Hot counterpart of initCommentFatherLastComment. The insert rules and the redraw choice at
     * one reply are the same, using the hot adapters.
     */
    private void initCommentHotFatherLastComment(final int itemType, final CommentAllBean commentAllBean, final MainAnswerChildBean mainAnswerChildBean, String content, String contentId, String type, String fatherId, final int position, final ArrayList<CommentAllBean> answer_list_all, final MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", contentId);
        params.put("type", type);
        params.put("cid", fatherId);
        ob = Api.getDefault().comment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap id) {
                String newId = (String) id.get("id");
                if (itemType == FATHERANSWER) {
                    commentAllBean.setId(newId);
                    answer_list_all.add(0, commentAllBean);
                } else if (itemType == ANSWERFATHER) {
                    mainAnswerChildBean.setId(newId);
                    if (answer_list_all.size() != 0 && !answer_list_all.isEmpty()) {
                        if (answer_list_all.get(position).getChild().size() < 10) {
                            answer_list_all.get(position).getChild().add(mainAnswerChildBean);
                        } else {
                            // With ten or more replies shown, a new reply is added only when the
                            // adapter reports all pages loaded.
                            if (!mainContentChildHotAnswerAdapter.isData()) {
                                answer_list_all.get(position).getChild().add(mainAnswerChildBean);
                            }
                        }
                    }
                } else if (itemType == ANSWERCHILD) {
                    mainAnswerChildBean.setId(newId);
                    if (answer_list_all.size() != 0 && !answer_list_all.isEmpty()) {
                        if (answer_list_all.get(position).getChild().size() < 10) {
                            answer_list_all.get(position).getChild().add(mainAnswerChildBean);
                        } else {
                            if (!mainContentChildHotAnswerAdapter.isData()) {
                                answer_list_all.get(position).getChild().add(mainAnswerChildBean);
                                // setIsData(false) keeps the no-more-pages state after the append.
                                mainContentChildHotAnswerAdapter.setIsData(false);
                            }
                        }
                    }
                }
                // The first reply redraws the hot parent row, and later ones only the child list.
                if (answer_list_all.get(position).getChild().size() == 1) {
                    mainContentAllHotAnswerAdapter.notifyDataSetChanged();//调用刷新方法
                } else {
                    mainContentChildHotAnswerAdapter.notifyDataSetChanged();//调用刷新方法
                }
                Toast.makeText(MainContentActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                MainContentActivity.this.toBack("2");
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(MainContentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }
        }, "commit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    /**
     * Top-level posting from the comment box, for answer_list. It builds the bean, sends the text,
     * then calls initCommentAllFatherLastComment.
     */
    public void initCommentAllFatherContent(final int itemType, final String content, final String contentId, final String type, final String fatherId, final int position, final String toUserId, final String toUserName, final ArrayList<CommentAllBean> answer_list_all) {
        //itemType 1.父条目评论 2.回复父条目 3.回复子条目
        if (itemType == FATHERANSWER) {
            ArrayList<MainAnswerChildBean >mainAnswerChildBeen = new ArrayList<>();
            commentAllBean = new CommentAllBean();
            commentAllBean.setChild(mainAnswerChildBeen);
            commentAllBean.setChild_num(0);
            commentAllBean.setContent(content);
            commentAllBean.setCreate_time("刚刚");
            commentAllBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            commentAllBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            if (!"".equals(SPUtil.getFormKey(this, "userImage"))) {
                commentAllBean.setFrom_head(SPUtil.getFormKey(this, "userImage"));
            } else {
                commentAllBean.setFrom_head("");
            }
            commentAllBean.setIs_del("0");
            commentAllBean.setIs_like("0");
            commentAllBean.setIs_user_comment("1");
            commentAllBean.setLike_num("0");
            commentAllBean.setTo_userId("");
            commentAllBean.setTo_userName("");


        } else if (itemType == ANSWERFATHER) {
            mainAnswerChildBean = new MainAnswerChildBean();
            mainAnswerChildBean.setContent(content);
            mainAnswerChildBean.setCreate_time("刚刚");
            mainAnswerChildBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            mainAnswerChildBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            mainAnswerChildBean.setIs_del("0");
            mainAnswerChildBean.setIs_user_comment("1");
            mainAnswerChildBean.setTo_userId("");
            mainAnswerChildBean.setTo_userName(answer_list_all.get(position).getFrom_userName());
        } else if (itemType == ANSWERCHILD) {
            mainAnswerChildBean = new MainAnswerChildBean();
            mainAnswerChildBean.setContent(content);
            mainAnswerChildBean.setCreate_time("刚刚");
            mainAnswerChildBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
            mainAnswerChildBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
            mainAnswerChildBean.setIs_del("1");
            mainAnswerChildBean.setIs_user_comment("1");
            mainAnswerChildBean.setTo_userId(toUserId);
            mainAnswerChildBean.setTo_userName(toUserName);
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // Same text-only first request as the other posting methods.
        ob = Api.getDefault().commentFirst(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap result) {
                // Only the FATHERANSWER bean is used on success. The reply beans built above are
                // not inserted on this path.
                initCommentAllFatherLastComment(itemType, commentAllBean, mainAnswerChildBean, content, contentId, type, fatherId, position, answer_list_all);
            }

            @Override
            protected void onError(String message) {

            }
        }, "commitFirst", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    /**
     * Creates a top-level comment. It puts the new bean first, raises the running total, refreshes
     * the count views and turns paging back on.
     */
    private void initCommentAllFatherLastComment(final int itemType, final CommentAllBean commentAllBean, final MainAnswerChildBean childBean, String content, String contentId, String type, String fatherId, int position, final ArrayList<CommentAllBean> answer_list_all) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", contentId);
        params.put("type", type);
        params.put("cid", fatherId);
        ob = Api.getDefault().comment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap id) {
                // The id from the response lets the new row be deleted later.
                String newId = (String) id.get("id");
                if (itemType == FATHERANSWER) {
                    commentAllBean.setId(newId);
                    // Index 0 shows the newest comment at the top, before the paged server
                    // results.
                    answer_list_all.add(0, commentAllBean);
                }

                // Example: a total of 4 becomes 5 and the count shows 5. The try keeps the flow
                // going if the total cannot be read.
                try {
                    int commentNum=mainAnswerListBean_All.getComment_num();
                    commentNum+=1;
                    mainAnswerListBean_All.setComment_num(commentNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From a total of 0, the first post makes the frame and count visible.
                if (mainAnswerListBean_All.getComment_num() != 0) {
                    frameAnswerAll.setVisibility(View.VISIBLE);//评论总数父条目
                    tvCommentNumber.setVisibility(View.VISIBLE);//主页面评论显示
                    tvCommentNumber.setText(mainAnswerListBean_All.getComment_num() + "");
                } else {
                    frameAnswerAll.setVisibility(View.GONE);//评论总数父条目
                    tvCommentNumber.setVisibility(View.GONE);//主页面评论显示
                }
                // The whole list is redrawn because every existing row shifted down by one.
                mainContentAllAnswerAdapter.notifyDataSetChanged();
                Toast.makeText(MainContentActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                MainContentActivity.this.toBack("2");
                // A non-empty list turns paging back on, so pull-up loading resumes after a first
                // comment.
                if (answer_list_all.size() == 0) {
                    bgaLayout.setIsShowLoadingMoreView(false);//设置不需要上拉加载
                    isLoadMore = false;
                } else {
                    bgaLayout.setIsShowLoadingMoreView(true);//设置需要上拉加载
                    isLoadMore = true;
                }
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(MainContentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }
        }, "commit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }


    /**
     * Requests the ordinary comment page numbered FATHERPAGE. The first call comes from the hot
     * list response, and later ones from loadMore.
     */
    private void initCommentAnswerList() {

        //父条目评论的加载

        Map<String, String> params = new HashMap<>();
        // The current FATHERPAGE is sent. loadMore has already raised it for later pages.
        params.put("page", FATHERPAGE + "");
        params.put("oid", id);
        params.put("type", "1");
        // Type "1" is the ordinary list, and the hot list uses type "2".
        ob = Api.getDefault().commentList(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<MainAnswerListBean>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(MainAnswerListBean mainAnswerListBean) {
                try {
                    if (mainAnswerListBean != null) {
                        // Keeps the newest response, so its comment_num becomes the running total
                        // that later posts and deletes adjust.
                        mainAnswerListBean_All = mainAnswerListBean;
                    }
                    // A non-zero total shows the frame and allows paging. Zero hides it and stops
                    // pull-up loading.
                    if (mainAnswerListBean.getComment_num() != 0) {
                        frameAnswerAll.setVisibility(View.VISIBLE);//评论总数父条目
                        bgaLayout.setIsShowLoadingMoreView(true);//设置需要上拉加载
                        isLoadMore = true;
                    } else {
                        frameAnswerAll.setVisibility(View.GONE);
                        bgaLayout.setIsShowLoadingMoreView(false);//设置不需要上拉加载
                        isLoadMore = false;
                    }
                    // The count on the bottom bar follows the same total.
                    if (mainAnswerListBean.getComment_num() != 0) {
                        tvCommentNumber.setVisibility(View.VISIBLE);//主页面评论显示
                        tvCommentNumber.setText(mainAnswerListBean.getComment_num() + "");
                    } else {
                        tvCommentNumber.setVisibility(View.GONE);//主页面评论显示
                    }
                    // A page with comments is appended at the end, after any comments posted on
                    // this screen.
                    if (mainAnswerListBean.getComment_all().size() > 0) {
                        answer_list.addAll(mainAnswerListBean.getComment_all());
                        mainContentAllAnswerAdapter.notifyDataSetChanged();
                        // Ends the footer and clears isLoading so the next pull can start.
                        setProgressBottom(3);
                        //到达底部记录统计数据
                        toBack("5");
                    } else {
                        // An empty page also ends the footer. isLoadMore keeps the value set from
                        // comment_num above.
                        setProgressBottom(1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onError(String message) {
                // Only pages started by loadMore are rolled back. The first page, requested from
                // the hot response, keeps FATHERPAGE at 1.
                if (isLoading) {
                    FATHERPAGE--;
                }
                setProgressBottom(2);
            }

        }, "commitList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.NO_CACHE);


    }


    //子类评论展开更多
    public void initGetSonCommitList(final MainContentChildAnswerAdapter childAdapter, final boolean isLoadingMore, final int position, final String commitId, final ArrayList<CommentAllBean> answer_list, int typeWho) {
        // Loads the next CHILDPAGE of replies for one ordinary parent. The replies are appended to
        // that parent's list, and TAKE records whether more may follow.
        Map<String, String> params = new HashMap<>();
        params.put("page", CHILDPAGE + "");
        params.put("cid", commitId);
        ob = Api.getDefault().commitChildList(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MainAnswerChildBean>>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(List<MainAnswerChildBean> mainAnswerBeanChilds) {
                // Appended after the replies already shown, so the order matches the pages.
                answer_list.get(position).getChild().addAll(mainAnswerBeanChilds);
                // A full page of ten or more means another page may exist. For example, 10
                // returned keeps the load-more footer, while 7 returned removes it.
                if (mainAnswerBeanChilds.size() >= 10) {
                    TAKE = true;
                } else {
                    TAKE = false;
                }
                // The child adapter shows or hides its load-more footer from this flag.
                childAdapter.setIsData(TAKE);
                childAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String message) {
                Log.e("------", "------");
            }

        }, "commitChildList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    //热门子类评论展开更多
    public void initGetHotSonCommitList(final MainContentChildHotAnswerAdapter hotChildAdapter, final boolean isLoadingMore, final int position, final String commitId, final ArrayList<CommentAllBean> answer_list_hot, int typeWho) {
        // Hot counterpart: the HOTPAGE page for one hot parent, with the result in HOTTAKE.
        Map<String, String> params = new HashMap<>();
        params.put("page", HOTPAGE + "");
        params.put("cid", commitId);
        ob = Api.getDefault().commitChildList(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MainAnswerChildBean>>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(List<MainAnswerChildBean> mainAnswerBeanChilds) {
                // Appended to the hot parent at position, which must still be at that index when
                // the response arrives.
                answer_list_hot.get(position).getChild().addAll(mainAnswerBeanChilds);
                if (mainAnswerBeanChilds.size() >= 10) {
                    HOTTAKE = true;
                } else {
                    HOTTAKE = false;
                }
                hotChildAdapter.setIsData(HOTTAKE);
                hotChildAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String message) {
                Log.e("------", "------");
            }

        }, "commitChildList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    // 删除普通子条目评论
    private void deleteCommentForInternet(final MainAnswerChildBean comment, final List<MainAnswerChildBean> commentList, final MainContentChildAnswerAdapter mainContentChildAnswerAdapter, final int father_position) {
        // Deletes an ordinary reply and updates its parent. Removing the last reply of a
        // soft-deleted parent also removes the parent row.
        Map<String, String> map = new HashMap<>();
        map.put("id", comment.getId());
        map.put("type", "1");
        // type "1" with the reply's id. The same endpoint deletes parents.
        Observable<HttpResult> ob = Api.getDefault().deleteComment(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap s) {
                //子条目刷新adapter
                commentList.remove(comment);
                // With fewer than two replies left, the child list's click handling is turned off.
                if (commentList.size() < 2) {
                    mainContentChildAnswerAdapter.setChildClickListen(false);
                }
                //父条目的刷新
                if (commentList.size() < 1) {
                    // A parent already marked deleted ("1") and left with no replies has nothing
                    // to show, so it is dropped.
                    if ("1".equals(MainContentActivity.this.answer_list.get(father_position).getIs_del())) {
                        MainContentActivity.this.answer_list.remove(father_position);
                        if (MainContentActivity.this.answer_list.size() == 0) {
                            frameAnswerAll.setVisibility(View.GONE);//没有内容的父条目
                        }
                    }
                    // The whole list is redrawn because a parent may have been removed and
                    // positions shifted.
                    MainContentActivity.this.mainContentAllAnswerAdapter.notifyDataSetChanged();//调用刷新方法
                } else {
                    // Otherwise only this parent's replies change.
                    mainContentChildAnswerAdapter.notifyDataSetChanged();//调用刷新方法
                }

            }

            @Override
            protected void onError(String message) {
                Log.e("AnswerFragmentVCircle", "onError: " + message);
            }
        }, "deleteComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.CACHE_FIRST);
    }

    // 删除热门子条目评论
    private void deleteHotCommentForInternet(final MainAnswerChildBean comment, final List<MainAnswerChildBean> commentList, final MainContentChildHotAnswerAdapter mainContentChildHotAnswerAdapter, final int father_position) {
        // Hot reply delete with the same rules. It uses item-level notifies, since only one parent
        // row changes or goes.
        Map<String, String> map = new HashMap<>();
        map.put("id", comment.getId());
        map.put("type", "1");
        Observable<HttpResult> ob = Api.getDefault().deleteComment(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap s) {
                commentList.remove(comment);
                //子条目刷新adapter
                if (commentList.size() < 2) {
                    mainContentChildHotAnswerAdapter.setChildClickListen(false);
                }
                //父条目的刷新
                if (commentList.size() < 1) {
                    // A soft-deleted hot parent with no replies left is removed.
                    if ("1".equals(MainContentActivity.this.answer_list_hot.get(father_position).getIs_del())) {
                        MainContentActivity.this.answer_list_hot.remove(father_position);
                        // notifyItemRemoved animates the removal and shifts the following rows.
                        MainContentActivity.this.mainContentAllHotAnswerAdapter.notifyItemRemoved(father_position);//调用刷新方法
                        if (MainContentActivity.this.answer_list_hot.size() == 0) {
                            frameAnswerHot.setVisibility(View.GONE);//没有内容的父条目
                        }
                    } else {
                        // A parent that is still live only redraws to drop its empty reply block.
                        MainContentActivity.this.mainContentAllHotAnswerAdapter.notifyItemChanged(father_position);//调用刷新方法
                    }
                } else {
                    mainContentChildHotAnswerAdapter.notifyDataSetChanged();//调用刷新方法
                }

            }

            @Override
            protected void onError(String message) {
                Log.e("AnswerFragmentVCircle", "onError: " + message);
            }
        }, "deleteComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.CACHE_FIRST);
    }

    //父条目评论删除
    private void deleteFatherCommentForInternet(final CommentAllBean comment, final MainContentAllAnswerAdapter mainAnswerAdapter, final List<CommentAllBean> list) {
        // Deletes an ordinary top-level comment. With replies it is soft-deleted in place,
        // otherwise it is removed and the running total falls by one.
        Map<String, String> map = new HashMap<>();
        map.put("id", comment.getId());
        map.put("type", "1");
        Observable<HttpResult> ob = Api.getDefault().deleteComment(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap s) {
                // Replies keep the row: the text becomes the deleted notice and is_del "1", so a
                // later reply delete can remove it. The total is unchanged.
                if (comment.getChild().size() != 0) {
                    comment.setContent(ResourceUtils.getString(MainContentActivity.this, R.string.comment_has_bean_deleted));
                    comment.setIs_del("1");
                } else {
                    // Without replies the row goes. An empty list hides the frame and stops
                    // paging.
                    list.remove(comment);
                    if (list.size() == 0) {
                        frameAnswerAll.setVisibility(View.GONE);//没有内容的父条目
                        bgaLayout.setIsShowLoadingMoreView(false);//设置不需要上拉加载
                        isLoadMore = false;
                    } else {
                        bgaLayout.setIsShowLoadingMoreView(true);//设置需要上拉加载
                        isLoadMore = true;
                    }
                    // Example: a total of 5 becomes 4. At 0 the bottom count is hidden.
                    int commentNum=mainAnswerListBean_All.getComment_num();
                    commentNum-=1;
                    mainAnswerListBean_All.setComment_num(commentNum);
                    if (mainAnswerListBean_All.getComment_num() != 0) {
                        tvCommentNumber.setVisibility(View.VISIBLE);//主页面评论显示
                        tvCommentNumber.setText(mainAnswerListBean_All.getComment_num() + "");
                    } else {
                        tvCommentNumber.setVisibility(View.GONE);//主页面评论显示
                    }
                }
                // Refreshes through the adapter passed in, which displays the list edited here.
                mainAnswerAdapter.notifyDataSetChanged();//调用刷新方法
            }

            @Override
            protected void onError(String message) {
                Log.e("AnswerFragmentVCircle", "onError: " + message);
            }
        }, "deleteComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.CACHE_FIRST);
    }

    //热门父条目评论删除
    private void deleteHotFatherCommentForInternet(final CommentAllBean comment, final MainContentAllHotAnswerAdapter mainAnswerAdapter) {
        // Deletes a hot top-level comment. It removes it from the list the adapter returns, with
        // no soft delete and no change to the total.
        Map<String, String> map = new HashMap<>();
        map.put("id", comment.getId());
        map.put("type", "1");
        Observable<HttpResult> ob = Api.getDefault().deleteComment(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(LinkedTreeMap s) {
                // The list comes from the adapter, so the removal edits exactly what that adapter
                // shows.
                List<CommentAllBean> list = mainAnswerAdapter.getList();
                list.remove(comment);
                // The hot frame is hidden once no hot comments remain.
                if (list.size() == 0) {
                    frameAnswerHot.setVisibility(View.GONE);//没有内容的父条目
                } else {
                    frameAnswerHot.setVisibility(View.VISIBLE);

                }
                mainAnswerAdapter.notifyDataSetChanged();//调用刷新方法
            }

            @Override
            protected void onError(String message) {
                Log.e("AnswerFragmentVCircle", "onError: " + message);
            }
        }, "deleteComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.CACHE_FIRST);
    }


    //结束上拉加载
    public void setProgressBottom(int state) {
        // Ends the footer animation and clears isLoading so onBGARefreshLayoutBeginLoadingMore can
        // start the next page. The state argument does not change the result.
        bgaLayout.endLoadingMore();
        isLoading = false;
    }


    //通知后台分享
    public void initShareToBack() {
        // Tells the server the answer was shared (type "1" plus the answer id). The outcome is
        // ignored.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("oid", id);
        ob = Api.getDefault().shareToBack(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(Object object) {


            }

            @Override
            protected void onError(String message) {

            }
        }, "share", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.NO_CACHE);
    }


    /**
     * Runs on every return to this screen, including after LoginActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on resume.
        device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Re-reading picks up a login made on another screen, so the next post or collect goes
        // through without a relaunch.
        formKey = SPUtil.getFormKey(this, "userUuid");

    }

    /**
     * Pull-down refresh is disabled in setRefresh, so this callback does nothing.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {


    }

    /**
     * Called by BGARefreshLayout when the user pulls up. It starts the next ordinary page or
     * reports that nothing is left.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Offline with hot comments showing: the footer spins for one second, then ends with a
        // toast. Returning true keeps it showing until then.
        if (!NetworkUtils.isConnected() && frameAnswerHot.getVisibility() == View.VISIBLE) {
            // Posted on a new Handler of the main thread, so the ending and toast run on the UI
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //结束上拉加载
                    bgaLayout.endLoadingMore();
                    MainContentActivity.this.custromToast(MainContentActivity.this, "请检查您的网络连接", 1000);
                }
            }, 1000);
            return true;
        }
        // While paging is allowed, a pull during an active load returns true without starting
        // another.
        if (isLoadMore) {//判断是否还需要加载更多
            if (!isLoading) {
                loadMore();
            }
            return true;
        } else {
            // No more pages: end the footer and return false so no load is started.
            setProgressBottom(1);
            return false;
        }
    }

    /**
     * Lets share results that come back as an activity result complete the UMShareAPI callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this forwarding to deliver share results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 子条目修改点赞数
     *
     * @param mainDetailsLikeNum
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLikeType(MainDetailsLikeNum mainDetailsLikeNum) {

        // Syncs a comment's like state changed on another screen. type "1" searches the hot list,
        // "2" the ordinary list, matched by comment id.
        String type = mainDetailsLikeNum.getType();
        if ("1".equals(type)) {
            for (int i = 0; i < answer_list_hot.size(); i++) {
                if (answer_list_hot.get(i).getId().equals(mainDetailsLikeNum.getId())) {
                    String isLike = mainDetailsLikeNum.getIsLike();
                    String likeNum = mainDetailsLikeNum.getLikeNum();
                    answer_list_hot.get(i).setIs_like(isLike);
                    answer_list_hot.get(i).setLike_num(likeNum);
                    mainContentAllHotAnswerAdapter.notifyDataSetChanged();
                    // Only the first matching comment is updated, and the loop ends.
                    return;
                }
            }
        } else if ("2".equals(type)) {
            for (int i = 0; i < answer_list.size(); i++) {
                if (answer_list.get(i).getId().equals(mainDetailsLikeNum.getId())) {
                    String isLike = mainDetailsLikeNum.getIsLike();
                    String likeNum = mainDetailsLikeNum.getLikeNum();
                    answer_list.get(i).setIs_like(isLike);
                    answer_list.get(i).setLike_num(likeNum);
                    mainContentAllAnswerAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 父条目修改删除
     *
     * @param mainDetailsFatherDel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndDelType(MainDetailsFatherDel mainDetailsFatherDel) {

        // Applies a parent delete made elsewhere, at the given position. type picks the list, and
        // isReallyDel "0" marks it deleted in place while "1" removes it.
        String type = mainDetailsFatherDel.getType();
        String isReallyDel = mainDetailsFatherDel.getIsReallyDel();
        int position = mainDetailsFatherDel.getPosition();
        if ("1".equals(type)) {
            // A soft delete keeps the row and its replies, showing the deleted notice, as
            // deleteFatherCommentForInternet does.
            if ("0".equals(isReallyDel)) {
                //假删除
                answer_list_hot.get(position).setContent(ResourceUtils.getString(this, R.string.comment_has_bean_deleted));
                answer_list_hot.get(position).setIs_del("1");
            } else if ("1".equals(isReallyDel)) {
                //真删除
                answer_list_hot.remove(position);
            }
            // Full redraw, because a hard removal shifts later positions.
            mainContentAllHotAnswerAdapter.notifyDataSetChanged();
        } else if ("2".equals(type)) {
            if ("0".equals(isReallyDel)) {
                //假删除
                answer_list.get(position).setContent(ResourceUtils.getString(this, R.string.comment_has_bean_deleted));
                answer_list.get(position).setIs_del("1");
            } else if ("1".equals(isReallyDel)) {
                //真删除
                answer_list.remove(position);
            }
            mainContentAllAnswerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 子条目删除
     *
     * @param mainDetailsChildDel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndDelChild(MainDetailsChildDel mainDetailsChildDel) {
        // Applies a reply delete made elsewhere. readType picks the hot ("1") or ordinary ("2")
        // list. type "0" removes one reply by id under the parent at position, and "1" removes
        // that whole parent.
        mainDetailsChildDel.getCommentAllBean();
        MainAnswerChildBean mainAnswerChildBean = mainDetailsChildDel.getMainAnswerChildBean();
        int position = mainDetailsChildDel.getPosition();
        String type = mainDetailsChildDel.getType();
        String readType = mainDetailsChildDel.getReadType();
        // position indexes the chosen list as it stands now, so it must still point at the same
        // parent.
        if ("1".equals(readType)) {
            //热门
            if ("0".equals(type)) {
                //同一个adapter子条目
                List<MainAnswerChildBean> child = answer_list_hot.get(position).getChild();
                // Stops at the first reply with a matching id, so only one is removed.
                for (int i = 0; i < child.size(); i++) {
                    if (child.get(i).getId().equals(mainAnswerChildBean.getId())) {
                        child.remove(i);
                        break;
                    }
                }
                // Only the parent's row changes here, so an item notify is enough.
                mainContentAllHotAnswerAdapter.notifyItemChanged(position);
            } else if ("1".equals(type)) {
                //不同adapter

                answer_list_hot.remove(position);
                // When the last hot parent goes, the hot frame is hidden.
                if (answer_list_hot.size() == 0) {
                    frameAnswerHot.setVisibility(View.GONE);
                }
                mainContentAllHotAnswerAdapter.notifyDataSetChanged();

            }
        } else if ("2".equals(readType)) {
            //普通
            if ("0".equals(type)) {
                //同一个adapter子条目
                List<MainAnswerChildBean> child = answer_list.get(position).getChild();
                for (int i = 0; i < child.size(); i++) {
                    if (child.get(i).getId().equals(mainAnswerChildBean.getId())) {
                        child.remove(i);
                        break;
                    }
                }
                mainContentAllAnswerAdapter.notifyItemChanged(position);

            } else if ("1".equals(type)) {
                //不同adapter
                answer_list.remove(position);
                if (answer_list.size() == 0) {
                    frameAnswerAll.setVisibility(View.GONE);
                }
                mainContentAllAnswerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 子条目添加
     *
     * @param mainDetailsChildAdd
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndAddChild(MainDetailsChildAdd mainDetailsChildAdd) {
        // Appends a reply added on another screen to the parent at position. readType picks the
        // list, and there is no ten-reply limit.
        mainDetailsChildAdd.getCommentAllBean();
        MainAnswerChildBean mainAnswerChildBean = mainDetailsChildAdd.getMainAnswerChildBean();
        int position = mainDetailsChildAdd.getPosition();
        mainDetailsChildAdd.getType();
        String readType = mainDetailsChildAdd.getReadType();
        // "1" is the hot list and "2" the ordinary list. Other values change nothing.
        if ("1".equals(readType)) {
            //热门
            answer_list_hot.get(position).getChild().add(mainAnswerChildBean);
            // Item notify redraws the parent row with its new reply.
            mainContentAllHotAnswerAdapter.notifyItemChanged(position);
        } else if ("2".equals(readType)) {
            //普通
            answer_list.get(position).getChild().add(mainAnswerChildBean);
            mainContentAllAnswerAdapter.notifyItemChanged(position);
        }


    }


    //回传统计数据
    public void toBack(String status) {
        // Sends one statistics event with bid, type, the answer id and a status. Callers here send
        // 1 like, 6 unlike, 3 collect, 7 uncollect, 2 comment posted, 4 share and 5 comment page
        // loaded.
        Map<String, String> map = new HashMap<>();
        map.put("bid",bid);
        map.put("type",type);
        map.put("oid",id);
        map.put("status",status);
        // Fire and forget: no progress, no cache, and results are ignored.
        Observable<Object> toBackstatistics = Api.getDefault().toBackstatistics(map);
        HttpUtil.getInstance().toSubscribe(toBackstatistics, new ProgressSubscriber<Object>(MainContentActivity.this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(Object o) {
            }

            @Override
            protected void onError(String message) {
            }
        }, "TitleTwo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }


    //上传数据的统计数据
    public void setDataToBack(List<Map<String, String>> list) {
        // Uploads the statistics list built by tellServerForBack as one JSON string under the key
        // "data".
        Map<String, String> map = new HashMap<>();
        // Gson writes the list of maps as a JSON array of objects.
        map.put("data", new Gson().toJson(list));
        Observable<Object> censusToServer = Api.getDefault().censusToServer(map);
        HttpUtil.getInstance().toSubscribe(censusToServer, new ProgressSubscriber<Object>(MainContentActivity.this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onError(String message) {

            }
        }, "setDataToBack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }


    /**
     * 推荐点击次数自增
     */

    @Override
    public void toBackNum() {
        // Called from the recommend adapter each time a recommended read is tapped.
        MainToBackrecommendNum += 1;
    }


    /**
     * Ends the EventBus registration made in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        unregisterEventBus(this);

    }


}
