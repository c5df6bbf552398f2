/*
 * Shows one article or answer in a WebView with its recommended reads, a hot-comment list and a
 * paged list of top-level comments with their replies. The user can like, collect, share, comment,
 * reply, copy and delete. Loading starts in intData. requestDetails fills the page and, when
 * online, chains requestOneLevelComments for the normal list; that call then requests the hot
 * list. Later comment pages fetch each comment's replies through requestTwoLevelComments before
 * they are appended. Like and collect taps change only local state: on leaving, tellServerForBack
 * sends the values that differ from the server's, and censusToServer sends the tap counters.
 * Comment actions arrive from the adapters through CommentPresenter callbacks and EventBus events,
 * which edit comment_all, hot_comments or the adapters' lists in place before notifying the
 * adapters.
 */
package com.telnero.caizhidao.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentItem;
import com.dev.rxnetmodule.enity.DetailsBean;
import com.dev.rxnetmodule.enity.RequestResult;
import com.dev.rxnetmodule.enity.RequestResultString;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.CommitsDetails_ItemAdapter;
import com.telnero.caizhidao.adapter.HotCommentsDetails_ItemAdapter;
import com.telnero.caizhidao.adapter.NewsDetails_ItemAdapter;
import com.telnero.caizhidao.broardreceiver.NetworkConnectChangedReceiver;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.contract_listener.CircleContract;
import com.telnero.caizhidao.customview.MJavascriptInterface;
import com.telnero.caizhidao.customview.MyWebViewClient;
import com.telnero.caizhidao.enity.CommentConfig;
import com.telnero.caizhidao.enity.CommentDialogBean;
import com.telnero.caizhidao.enity.CurrentCommentNum;
import com.telnero.caizhidao.enity.LikeMessageEntity;
import com.telnero.caizhidao.enity.NetWorkBean;
import com.telnero.caizhidao.enity.RunRefreshingBean;
import com.telnero.caizhidao.enity.ShareSuccess;
import com.telnero.caizhidao.enity.TouchFatherComment;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.presenter.CommentPresenter;
import com.telnero.caizhidao.utils.CommonUtils;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.HtmlFormat;
import com.telnero.caizhidao.utils.LogUtil;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.PopUtils;
import com.telnero.caizhidao.utils.ShareUtils;
import com.telnero.caizhidao.utils.StringUtils;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CircleContract.View so CommentPresenter can report added, deleted and liked comments
 * back here. Also acts as the refresh-layout delegate, so reaching the end of the page loads the
 * next comment page.
 */
public class InformationSelectionDetailsActivity extends BaseActivity implements CircleContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.agree_ima)
    ImageView agree_ima;
    @BindView(R.id.comment_star)
    ImageView comment_star;
    @BindView(R.id.measure_relative)
    RelativeLayout measure_relative;
    /**
     * Starts as the view for answer bodies. For non-answer content, requestDetails hides it and
     * points this field at new_web, so all later settings, clients and loads go to whichever
     * WebView is shown.
     */
    @BindView(R.id.new_content)
    WebView content;
    @BindView(R.id.new_web)
    WebView new_web;
    @BindView(R.id.new_title)
    TextView title;
    @BindView(R.id.new_time)
    TextView time;
    @BindView(R.id.from_where)
    TextView from_where;
    @BindView(R.id.details_user_image)
    ImageView details_user_image;
    @BindView(R.id.details_user_name)
    TextView details_user_name;
    @BindView(R.id.details_user_description)
    TextView details_user_description;
    @BindView(R.id.comment_location_number)
    TextView comment_location_number;
    private String iamgeUrl;
    private String username;
    private String vid;
    /**
     * Set in init and sent as the session start time by censusToServer.
     */
    private long startTime;
    private String new_title;
    private Dialog dialog;
    private Observable ob;
    @BindView(R.id.loading_pager)
    LinearLayout loading_pager;
    @BindView(R.id.recycler_hot_list)
    RecyclerView recycler_hot_list;
    @BindView(R.id.recycler_hot_comments)
    RecyclerView recycler_hot_comments;
    private List<DetailsBean.RecommendReadBean> recommendRead;
    private NewsDetails_ItemAdapter newsAdapter;
    private List<CommentItem.CommentAllBean> hot_comments;
    private HotCommentsDetails_ItemAdapter hotCommentsAdapter;
    private String oid;
    private String bid;
    /**
     * Null until requestDetails succeeds. The share methods, linkUrl, onTvSave and the first
     * comment response all read it.
     */
    private DetailsBean currentContent;
    private String type;
    private String source;
    private TextView copy_single;
    private String device;
    @BindView(R.id.agree_text)
    TextView agree_text;
    @BindView(R.id.bga_refresh)
    BGARefreshLayout bga_refresh;
    @BindView(R.id.recycler_commit)
    RecyclerView recycler_commit;
    @BindView(R.id.bottom_comment_layout)
    LinearLayout bottom_comment_layout;
    @BindView(R.id.dialog_comment_content)
    EditText dialog_comment_content;
    @BindView(R.id.dialog_comment_send)
    TextView dialog_comment_send;
    @BindView(R.id.send_comment_dialogs)
    RelativeLayout send_comment_dialogs;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.user_layout_top)
    RelativeLayout user_layout_top;
    @BindView(R.id.user_common)
    TextView user_common;
    private int currentKeyboardH;
    private int page_child = 1;
    /**
     * Stays 0 until requestDetails with forceRefresh raises it to 1. The comment response handlers
     * branch on its value when the response arrives, not on the page they asked for.
     */
    private int current_page;
    /**
     * Top-level comments backing commitsAdapter. It is replaced on page 1, grown by load-more
     * pages and new comments, and cut to 10 items by updateOneLevelComment.
     */
    private List<CommentItem.CommentAllBean> comment_all;
    private CommentConfig commentConfig;
    private EasyPopup pop_one;
    private EasyPopup pop_two;
    private CommitsDetails_ItemAdapter commitsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by scrollControl: true once the view has reached the bottom, false at the top. Between
     * the two it keeps its last value.
     */
    private boolean isTop;
    private TextView copy_double;
    private TextView delete_double;
    private TouchFatherComment commentFatherBean;
    /**
     * Tells the popup handlers which event was stored last. True means commentFatherBean (a parent
     * comment), false means commentDialogBean (a reply).
     */
    private boolean isFather;
    private String right_id;
    private CommentDialogBean commentDialogBean;
    private boolean isOneLevel;
    /**
     * Becomes true on the first page-1 comment response, so the header fill and the hot-comment
     * request run only once.
     */
    private boolean request;
    private Handler handler = new Handler();
    private int comment_num;
    /**
     * The load-more page being assembled. Its items get their replies before the whole page is
     * added to comment_all.
     */
    private List<CommentItem.CommentAllBean> comment_pager;
    private boolean oneLevelComments;
    /**
     * Counts reply requests that have returned for comment_pager, whether they succeeded or
     * failed. It is reset to 0 once the page is appended.
     */
    private int childRequestCount;
    @BindView(R.id.none_image_layout)
    LinearLayout none_image;
    /**
     * is_collect and is_like hold the server's "1"/"0" values from the details response.
     * current_lik and current_col hold the user's local choice and stay null if the user never
     * tapped.
     */
    private String is_collect;
    private String is_like;
    private String current_lik;
    private String current_col;
    private BGARefreshViewHolder holder;
    private WebResourceResponse imageResponse;
    private CommentPresenter commentPresenter;
    private NetworkConnectChangedReceiver receive;
    private boolean isReading;
    private String link_url;
    private String collect_source;
    private String like_source;
    /**
     * Tap counters reported once by censusToServer when leaving. A counter left at zero adds no
     * entry to the report.
     */
    private int agreeTounchNumber;
    private int commentTounchNumber;
    private int commentLocationNumber;
    private int shareArticleNumber;
    private int shareFriendNumber;
    private int shareMomentNumber;
    private int collectArticleNumber;
    private int onTouchForFriend;
    private int onTouchForSquare;
    private int onTouchForQQ;
    @BindView(R.id.iv_v_icon)
    ImageView ivVIcon;
    @BindView(R.id.answer_content)
    TextView answer_content;
    @BindView(R.id.user_layout)
    LinearLayout user_layout;
    @BindView(R.id.ll_404)
    LinearLayout ll404;
    private WebSettings settings;
    private String name;

    @OnClick({R.id.back_layout, R.id.comment_share, R.id.agree_layout, R.id.comment_location_layout,
            R.id.comment, R.id.comment_star, R.id.details_user_image, R.id.dialog_comment_send,
            R.id.share_moment_layout, R.id.share_layout})
    public void onclick(View view) {
        // Read before the switch because sending a comment and collecting both need a logged-in
        // user; without one they open LoginActivity instead.
        String userUuid = SPUtil.getFormKey(this, "userUuid");
        switch (view.getId()) {
            case R.id.back_layout:
                // Same sequence as onBackPressed. The server updates and census need the final
                // like, collect and counter state. The two events pass the comment count and the
                // shown like count to listeners before the screen closes.
                tellServerForBack();
                updateIsReading();
                censusToServer();
                EventBus.getDefault().post(new CurrentCommentNum(oid, comment_num));
                EventBus.getDefault().post(new LikeMessageEntity(oid, agree_text.getText().toString().trim()));
                finish();
                break;
            case R.id.agree_layout:
                // The tap is counted even when offline, in which case the like state is left
                // unchanged.
                agreeTounchNumber++;
                if (!NetworkUtils.isConnected()) {
                    custromToast(this, "当前无网络", 1000);
                    return;
                }
                // The liked state is read from the shown drawable, where new_icon means liked.
                // Tapping while liked swaps to the empty icon and lowers the count, hiding it at
                // zero: a count of 1 becomes 0 and is hidden. Nothing is sent here;
                // tellServerForBack compares current_lik with is_like on exit.
                if (agree_ima.getDrawable().getCurrent().getConstantState() ==
                        getResources().getDrawable(R.drawable.new_icon).getConstantState()) {
                    agree_ima.setImageResource(R.drawable.fabulous_icon);
                    // parseInt relies on agree_text holding the number that requestDetails set
                    // from like_num or that a later tap wrote.
                    int numof = Integer.parseInt(agree_text.getText().toString()) - 1;
                    if (numof == 0) {
                        agree_text.setText(String.valueOf(numof));
                        agree_text.setVisibility(View.GONE);
                    } else {
                        agree_text.setText(String.valueOf(numof));
                    }
                    current_lik = "0";

                } else {
                    agree_ima.setImageResource(R.drawable.new_icon);
                    int numof = Integer.parseInt(agree_text.getText().toString()) + 1;
                    agree_text.setText(String.valueOf(numof));
                    agree_text.setVisibility(View.VISIBLE);
                    current_lik = "1";
                }
                break;
            case R.id.comment_share:
                shareArticleNumber++;
                // Kept in a field so the onTv* share callbacks and onTvSave can dismiss it.
                dialog = showDialog(true);
                break;
            case R.id.comment:
                commentTounchNumber++;
                // Marks the next send as a top-level comment. updateEditTextBodyVisible resets
                // this to false, so sends made after a reply prompt take the reply path.
                oneLevelComments = true;
                bottom_comment_layout.setVisibility(View.GONE);
                send_comment_dialogs.setVisibility(View.VISIBLE);
                dialog_comment_content.requestFocus();
                dialog_comment_content.setHint("优质评论将会被优先展示");
                CommonUtils.showSoftInput(dialog_comment_content.getContext(), dialog_comment_content);
                break;
            case R.id.comment_location_layout:
                commentLocationNumber++;
                // scrollControl refreshes isTop from the current offset. At the bottom this tap
                // scrolls to the top; otherwise it scrolls down. The scroll is posted to the main
                // handler, so it runs after this click handler returns.
                scrollControl();
                if (isTop) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_view.fullScroll(View.FOCUS_UP);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_view.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.dialog_comment_send:
                // Nothing is sent without a presenter, but the input is still hidden below. The
                // order of checks is: login, then network, then empty text after trimming.
                if (commentPresenter != null) {
                    final String dialog_comment_content_ = dialog_comment_content.getText().toString().trim();
                    if (TextUtils.isEmpty(userUuid)) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }

                    if (!NetworkUtils.isConnected()) {
                        custromToast(this, "请检查您的网络连接", 1000);
                        return;
                    }
                    if (TextUtils.isEmpty(dialog_comment_content_)) {
                        custromToast(this, "您发表的内容为空", 1000);
                        return;
                    } else {
                        // The 350-character limit is checked only for top-level comments; replies
                        // go straight to sending. isOneLevel records which kind
                        // SendOneLevelTwoStep must post.
                        if (oneLevelComments) {
                            isOneLevel = true;
                            if (dialog_comment_content_.length() > 350) {
                                custromToast(this, "评论内容限制在350字以内", 1000);
                                return;
                            } else {
                                SendOneLevelOneStep(dialog_comment_content_);
                            }
                        } else {
                            isOneLevel = false;
                            SendOneLevelOneStep(dialog_comment_content_);
                        }
                    }
                }
                // Reached only when the checks above did not return. It closes the input, shows
                // the bottom bar again and clears the text.
                updateEditTextBodyVisible(View.GONE, commentConfig);
                dialog_comment_content.setText("");
                break;
            case R.id.share_layout:
                shareFriendNumber++;
                if (!NetworkUtils.isConnected()) {
                    custromToast(this, "当前无网络", 1000);
                    return;
                }
                // This button counts a friend share and calls shareToMoment. The dialog path
                // onTvSquare does the same.
                onTouchForFriend++;
                shareToMoment();
                break;
            case R.id.share_moment_layout:
                shareMomentNumber++;
                if (!NetworkUtils.isConnected()) {
                    custromToast(this, "当前无网络", 1000);
                    return;
                }
                // This button counts a square share and calls shareToFriend. The dialog path
                // onTvFriend does the same.
                onTouchForSquare++;
                shareToFriend();
                Log.e("------------分享的链接:", linkUrl());
                break;
            case R.id.comment_star:
                collectArticleNumber++;
                if (!NetworkUtils.isConnected()) {
                    custromToast(this, "当前无网络", 1000);
                    return;
                }
                if (TextUtils.isEmpty(userUuid)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The collected state is read from the drawable, as for likes. Only current_col
                // changes here; tellServerForBack sends it on exit if it differs from is_collect.
                if (comment_star.getDrawable().getCurrent().getConstantState() ==
                        getResources().getDrawable(R.drawable.collection_big_yellow_fill).getConstantState()) {
                    comment_star.setImageResource(R.drawable.question_btn_collection);
                    current_col = "0";
                } else {
                    comment_star.setImageResource(R.drawable.collection_big_yellow_fill);
                    current_col = "1";
                }
                break;
            case R.id.details_user_image:
                // Opens the author page with the vid and username taken from the details response.
                Intent intent1 = new Intent(InformationSelectionDetailsActivity.this, BigVPageActivity.class);
                intent1.putExtra("source", "3");
                intent1.putExtra("userId", vid);
                intent1.putExtra("userName", username);
                startActivity(intent1);
                break;
        }

    }

    /**
     * Uses the default share image when img_num is "0", otherwise the first article image. It
     * passes true as the first WXShare argument; shareToFriend differs only in passing false.
     */
    private void shareToMoment() {
        if (currentContent.getImg_num().equals("0")) {
            iamgeUrl = "https://images.example/share/default.jpg";
        } else {
            iamgeUrl = currentContent.getImages().get(0);
        }
        WXShare(true, new_title, currentContent.getShort_content(), iamgeUrl, linkUrl());
    }

    private void shareToFriend() {
        if (currentContent.getImg_num().equals("0")) {
            iamgeUrl = "https://images.example/share/default.jpg";
        } else {
            iamgeUrl = currentContent.getImages().get(0);
        }
        WXShare(false, new_title, currentContent.getShort_content(), iamgeUrl, linkUrl());
    }

    /**
     * Picks the image the same way as the other share paths, then shares through ShareUtils to QQ
     * with a fresh linkUrl.
     */
    private void shareToQQ() {
        if (currentContent.getImg_num().equals("0")) {
            iamgeUrl = "https://images.example/share/default.jpg";
        } else {
            iamgeUrl = currentContent.getImages().get(0);
        }
        ShareUtils.shareWeb(this, linkUrl(), new_title, currentContent.getShort_content(), iamgeUrl, -1, SHARE_MEDIA.QQ, null);
    }

    /**
     * Called from the share dialog opened by the comment_share tap. The dialog is dismissed on
     * both the offline path and the share path.
     */
    @Override
    protected void onTvFriend() {
        super.onTvFriend();
        shareMomentNumber++;
        if (!NetworkUtils.isConnected()) {
            custromToast(this, "当前无网络", 1000);
            dialog.dismiss();
            return;
        }
        onTouchForSquare++;
        shareToFriend();
        dialog.dismiss();
    }

    @Override
    protected void onTvSquare() {
        super.onTvSquare();
        shareFriendNumber++;
        if (!NetworkUtils.isConnected()) {
            custromToast(this, "当前无网络", 1000);
            dialog.dismiss();
            return;
        }
        onTouchForFriend++;
        shareToMoment();
        dialog.dismiss();
    }

    @Override
    protected void onTvQQ() {
        // Unlike the other two dialog shares, this one increments only onTouchForQQ before
        // sharing.
        super.onTvQQ();
        if (!NetworkUtils.isConnected()) {
            custromToast(this, "当前无网络", 1000);
            dialog.dismiss();
            return;
        }
        onTouchForQQ++;
        shareToQQ();
        dialog.dismiss();
    }

    /**
     * Worked example: content height 3000, view height 1000, scrollY 2000 gives 3000 - 1000 = 2000
     * ≤ 2000, so isTop becomes true. A scrollY of 0 sets it false.
     */
    private void scrollControl() {
        if (scroll_view.getScrollY() <= 0) {
            isTop = false;
        }
        // Reads the first child because a ScrollView holds a single child, whose measured height
        // is the full page height.
        int contentHeight = scroll_view.getChildAt(0).getMeasuredHeight();
        int scrollviewHeight = scroll_view.getHeight();
        int scrollviewScrollY = scroll_view.getScrollY();
        // Scrolled to the bottom: the next tap jumps back to the top
        if ((contentHeight - scrollviewHeight) <= scrollviewScrollY) {
            isTop = true;
        }
    }


    /**
     * First of two requests, carrying only the text. On success SendOneLevelTwoStep posts the
     * comment itself. A failure here is silent and no second request is made.
     */
    private void SendOneLevelOneStep(final String dialog_comment_content_) {
        Map<String, String> params = new HashMap<>();
        params.put("content", dialog_comment_content_);
        ob = Api.getDefault().sendCommentOne(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object result) {
                SendOneLevelTwoStep(dialog_comment_content_);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String errorMsg) {

            }
        }, "SendOneLevelOneStep", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Posts the comment against the article with type "2". A top-level comment sends an empty cid;
     * a reply sends the id of the item it answers.
     */
    private void SendOneLevelTwoStep(final String dialog_comment_content_) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", oid);
        params.put("type", "2");
        if (isOneLevel) {
            params.put("cid", "");
        } else {
            // Without a reply target from updateEditTextBodyVisible, nothing is posted.
            if (commentConfig == null) {
                return;
            }
            // commentPosition -1 means the reply targets the top-level comment at circlePosition.
            // Any other value targets the reply at commentPosition under it. isHaveHot selects
            // hot_comments over comment_all.
            if (commentConfig.commentPosition == -1) {
                if (commentConfig.isHaveHot) {
                    if (hot_comments.size() > 0) {
                        right_id = hot_comments.get(commentConfig.circlePosition).getId();
                    }
                } else {
                    right_id = comment_all.get(commentConfig.circlePosition).getId();
                }
            } else {
                if (commentConfig.isHaveHot) {
                    right_id = hot_comments.get(commentConfig.circlePosition).getData().get(commentConfig.commentPosition).getId();
                } else {
                    right_id = comment_all.get(commentConfig.circlePosition).getData().get(commentConfig.commentPosition).getId();
                }
            }
            params.put("cid", right_id);
        }
        ob = Api.getDefault().sendCommentTwo(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<RequestResultString>(this) {
            @Override
            protected void onError(String errorMsg) {
                custromToast(InformationSelectionDetailsActivity.this, "评论失败,请您稍后重试", 1000);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(RequestResultString string) {
                // id is the new comment's server id. It is handed to the presenter with the text,
                // so the item inserted locally carries it.
                String id = string.getId();
                if (isOneLevel) {
                    // Only top-level comments change the shown count. Replies are added to their
                    // parent through addComment.
                    comment_num = comment_num + 1;
                    comment_location_number.setText(String.valueOf(comment_num));
                    if (comment_location_number.getVisibility() == View.GONE) {
                        comment_location_number.setVisibility(View.VISIBLE);
                    }
                    custromToast(InformationSelectionDetailsActivity.this, "评论成功", 1000);
                    commentPresenter.addOneLevelComment(dialog_comment_content_, id);
                } else {
                    commentPresenter.addComment(dialog_comment_content_, commentConfig, id);
                }
                // Statistic status "2" follows every successful comment or reply.
                pointToServer("2");
            }
        }, "SendOneLevelTwoStep", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    private void tellServerAboutShare() {
        pointToServer("4");
    }

    /**
     * Every ShareSuccess event posted while this screen is registered reports statistic status
     * "4".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(ShareSuccess shareSuccess) {
        tellServerAboutShare();
    }

    /**
     * Attaches the event's child list to its parent comment and writes that parent into the lists
     * at the event's current_location. The hot list is touched only when the parent is the first
     * hot comment. In comment_all the first id match ends the loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void runRefreshing(RunRefreshingBean runRefreshingBean) {
        if (hot_comments != null) {
            if (hot_comments.size() > 0 && runRefreshingBean.getFatherComment().getId().equals(hot_comments.get(0).getId())) {
                runRefreshingBean.getFatherComment().setData(runRefreshingBean.getChildList());
                hot_comments.set(runRefreshingBean.getCurrent_location(), runRefreshingBean.getFatherComment());
                hotCommentsAdapter.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < comment_all.size(); i++) {
            if (runRefreshingBean.getFatherComment().getId().equals(comment_all.get(i).getId())) {
                runRefreshingBean.getFatherComment().setData(runRefreshingBean.getChildList());
                comment_all.set(runRefreshingBean.getCurrent_location(), runRefreshingBean.getFatherComment());
                commitsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * A network change reloads the details without forceRefresh. The comments are not requested
     * again and current_page stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(NetWorkBean netWorkBean) {
        requestDetails(false);
    }

    /**
     * Long press on a reply. pop_two offers copy and delete and is used only when the stored user
     * id equals the reply's author. Otherwise pop_one offers copy only. The popup is anchored to
     * the row at the comment position inside the event's list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCopyOrDelete(CommentDialogBean commentDialogBean) {
        this.commentDialogBean = commentDialogBean;
        isFather = false;
        if (commentDialogBean.getChildBean() != null
                && SPUtil.getFormKey(this, "userUvid").equals(commentDialogBean.getChildBean().getFrom_userId())) {
            pop_two.showAtAnchorView(commentDialogBean.getCommentListView().getChildAt(commentDialogBean.getCommentPosition()), 1, 0, 0, 0);
        } else {
            pop_one.showAtAnchorView(commentDialogBean.getCommentListView().getChildAt(commentDialogBean.getCommentPosition()), 1, 0, 0, 0);
        }
    }

    /**
     * Long press on a parent comment. The delete popup also requires is_del "0", so a comment
     * already marked deleted only offers copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCopyOrDeleteFather(TouchFatherComment commentFatherBean) {
        this.commentFatherBean = commentFatherBean;
        isFather = true;
        String from_userUvid = commentFatherBean.getCommentAllBean().getFrom_userId();
        String from_userUvid1 = SPUtil.getFormKey(this, "userUvid");
        if (from_userUvid.equals(from_userUvid1) && commentFatherBean.getCommentAllBean().getIs_del().equals("0")) {
            pop_two.showAtAnchorView(commentFatherBean.getView(), 1, 0, 0, 0);
            return;
        } else {
            pop_one.showAtAnchorView(commentFatherBean.getView(), 1, 0, 0, 0);
        }


    }


    /**
     * Sends only what changed since loading. For example, with is_like "0", two taps leave
     * current_lik at "0", so no like request or statistic is sent. A single tap sends status "1"
     * plus the like request.
     */
    private void tellServerForBack() {
        if (!TextUtils.isEmpty(current_lik) && !current_lik.equals(is_like)) {
            if (current_lik.equals("1")) {
                pointToServer("1");
            } else if (current_lik.equals("0")) {
                pointToServer("6");
            }
            requestToServer("2", true, oid, "", current_lik);
        }
        if (!TextUtils.isEmpty(current_col) && !current_col.equals(is_collect)) {
            if (current_col.equals("1")) {
                pointToServer("3");
            } else if (current_col.equals("0")) {
                pointToServer("7");
            }
            requestToServer("2", false, oid, "", current_col);
        }

    }

    /**
     * Fire-and-forget statistic carrying oid, source, bid and a status; results and errors are
     * ignored. The statuses used are 1 and 6 for like on and off, 3 and 7 for collect on and off,
     * 2 after a comment and 4 after a share.
     */
    private void pointToServer(String status) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", oid);
        params.put("type", source);
        params.put("bid", bid);
        params.put("status", status);
        Observable<Object> ob = Api.getDefault().toBackstatistics(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object object) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String errorMsg) {

            }
        }, "pointToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Runs the same reporting and event sequence as the back button before the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        tellServerForBack();
        updateIsReading();
        censusToServer();
        EventBus.getDefault().post(new CurrentCommentNum(oid, comment_num));
        EventBus.getDefault().post(new LikeMessageEntity(oid, agree_text.getText().toString().trim()));
        super.onBackPressed();
    }

    /**
     * getLocalVisibleRect overwrites rect with the list's own visible area. The result is true
     * when any part of the recommended list is on screen, and censusToServer reports it as ys_10.
     */
    private void updateIsReading() {
        Rect rect = new Rect();
        scroll_view.getHitRect(rect);
        if (recycler_hot_list.getLocalVisibleRect(rect)) {
            isReading = true;
        } else {
            isReading = false;
        }
    }


    /**
     * While the comment input is open, the first back press only closes it. A held key repeats
     * with repeat count above 0 and falls through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (null != send_comment_dialogs && send_comment_dialogs.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE, commentConfig);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The type argument is "2" for the article and "4" for a comment, which also sends the comment
     * id as cid. isLike picks userAgree or userCollect. When turning on, source is this screen's
     * type (likes fall back to "1" if it is empty). When turning off, source is like_source or
     * collect_source from the details response.
     */
    private void requestToServer(String type, boolean isLike, String oid, String true_id, String current_lik) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", oid);
        params.put("type", type);
        if (isLike) {
            if (current_lik.equals("1")) {
                if (!TextUtils.isEmpty(this.type)) {
                    params.put("source", this.type);
                } else {
                    params.put("source", "1");
                }
            } else {
                params.put("source", like_source);
            }
            if (!TextUtils.isEmpty(true_id)) {
                params.put("cid", true_id);
            }
            ob = Api.getDefault().userAgree(params);

        } else {
            if (current_lik.equals("1")) {
                params.put("source", this.type);
            } else {
                params.put("source", collect_source);
            }
            ob = Api.getDefault().userCollect(params);
        }
        // The result is only logged; the local state already shows the new value.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<RequestResult>(this) {
            @Override
            protected void onSuccess(RequestResult requestResult) {
                LogUtil.e("Success---" + requestResult);

            }

            @Override
            protected void onError(String errorMsg) {
                LogUtil.e("onError---" + errorMsg);

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "About_User", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Opens InformationPictureActivity with the whole details object serialized to JSON. It
     * expects currentContent to be loaded.
     */
    @Override
    protected void onTvSave() {
        dialog.dismiss();
        Intent intent1 = new Intent(InformationSelectionDetailsActivity.this, InformationPictureActivity.class);
        intent1.putExtra("informationDetail", new Gson().toJson(currentContent));
        startActivity(intent1);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.informationselection_detailsactivity;
    }

    @Override
    protected void init() {
        // Reads the launch extras first, because every request below uses oid, type, bid or
        // source.
        startTime = System.currentTimeMillis();
        oid = getIntent().getStringExtra("oid");
        type = getIntent().getStringExtra("type");
        bid = getIntent().getStringExtra("bid");
        source = getIntent().getStringExtra("source");
        device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Created before popWindowInit and the adapters, which pass it on for comment actions.
        commentPresenter = new CommentPresenter(this, this);
        popWindowInit();
        initRefresh();
        initListener();
        setTitleStyle(R.color.white, R.color.white);
        // The receiver and the EventBus subscription are both removed in onDestroy.
        registerNetWork();
        registerEventBus(this);
        commonTitle.setText("资讯");
        nextStep.setVisibility(View.GONE);
    }

    /**
     * The send button is enabled for any non-empty raw text. Whitespace-only text enables it, but
     * the send handler trims the text and rejects it as empty.
     */
    private void initListener() {
        dialog_comment_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    dialog_comment_send.setTextColor(getResources().getColor(R.color.information_ask_textColor));
                    dialog_comment_send.setEnabled(true);
                } else {
                    dialog_comment_send.setTextColor(getResources().getColor(R.color.deleteStatus));
                    dialog_comment_send.setEnabled(false);
                }
            }
        });
    }


    /**
     * Pull-down refresh is off, so this layout only drives load-more through
     * onBGARefreshLayoutBeginLoadingMore.
     */
    private void initRefresh() {
        bga_refresh.setDelegate(this);
        holder = new BGANormalRefreshViewHolder(this, true);
        holder.setLoadingMoreText("加载中..");
        bga_refresh.setRefreshViewHolder(holder);
        bga_refresh.setPullDownRefreshEnable(false);
    }

    /**
     * pop_one has a single copy action; pop_two has copy and delete. Both are created once and
     * reused for every long press.
     */
    private void popWindowInit() {
        pop_one = PopUtils.getInstanceOne(this);
        pop_two = PopUtils.getInstanceTwo(this);
        copy_single = pop_one.findViewById(R.id.copy_single);
        copy_double = pop_two.findViewById(R.id.copy_double);
        delete_double = pop_two.findViewById(R.id.delete_double);
        SetOnClickListener();
        // After a parent-comment popup closes, the row's background is reset to the selector
        // drawable. Reply rows are left unchanged.
        pop_one.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isFather) {
                    commentFatherBean.getView().setBackground(getResources().getDrawable(R.drawable.select_change_back));
                }
            }
        });
        pop_two.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isFather) {
                    commentFatherBean.getView().setBackground(getResources().getDrawable(R.drawable.select_change_back));
                }
            }
        });
    }

    private void SetOnClickListener() {
        copy_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the content of whichever comment the last long-press event stored, chosen
                // by isFather.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (!isFather) {
                    if (commentDialogBean.getChildBean() != null) {
                        cmb.setText(commentDialogBean.getChildBean().getContent());
                    }
                } else {
                    if (commentFatherBean.getCommentAllBean() != null) {
                        cmb.setText(commentFatherBean.getCommentAllBean().getContent());
                    }
                }
                custromToast(InformationSelectionDetailsActivity.this, "复制成功", 1000);
                pop_one.dismiss();
            }
        });
        copy_double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (!isFather) {
                    if (commentDialogBean.getChildBean() != null) {
                        cmb.setText(commentDialogBean.getChildBean().getContent());
                    }
                } else {
                    if (commentFatherBean.getCommentAllBean() != null) {
                        cmb.setText(commentFatherBean.getCommentAllBean().getContent());
                    }
                }
                custromToast(InformationSelectionDetailsActivity.this, "复制成功", 1000);
                pop_two.dismiss();
            }
        });
        // Offline, the popup just closes. A reply goes to the presenter's deleteComment and a
        // parent goes to deleteCircle with its hot flag. If the presenter or reply is missing, the
        // popup stays open.
        delete_double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected()) {
                    custromToast(InformationSelectionDetailsActivity.this, "请检查您的网络连接", 1000);
                    pop_two.dismiss();
                    return;
                }
                if (!isFather) {
                    if (commentDialogBean.getPresenter() != null && commentDialogBean.getChildBean() != null) {
                        commentDialogBean.getPresenter().deleteComment(commentDialogBean.getmCirclePosition(),
                                commentDialogBean.getChildBean().getId(), commentDialogBean.getCommentPosition(),
                                commentDialogBean.isHaveHot(), commentDialogBean.getTextView());
                        pop_two.dismiss();
                    }
                } else {
                    if (commentFatherBean.isHot()) {
                        if (commentFatherBean.getCommentPresenter() != null) {
                            commentFatherBean.getCommentPresenter().deleteCircle(commentFatherBean.getCommentAllBean().getId(), commentFatherBean.getCirclePosition(), true);
                            pop_two.dismiss();
                        }
                    } else {
                        if (commentFatherBean.getCommentPresenter() != null) {
                            commentFatherBean.getCommentPresenter().deleteCircle(commentFatherBean.getCommentAllBean().getId(), commentFatherBean.getCirclePosition(), false);
                            pop_two.dismiss();
                        }
                    }

                }
            }
        });
    }

    /**
     * Listens for connectivity and Wi-Fi state broadcasts. This receiver must be unregistered in
     * onDestroy.
     */
    private void registerNetWork() {
        receive = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(receive, intentFilter);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void update2loadData(int loadType, List<CommentItem> commentItems) {

    }

    /**
     * Parent deletions reuse deleteChildForClient with commentPosition -1.
     */
    @Override
    public void update2DeleteCircle(String circleId, int circlePosition, boolean isHot) {
        deleteChildForClient(circlePosition, circleId, -1, isHot, null);
    }

    /**
     * Appends the new reply to its parent in the adapter's own list. It clears the input even when
     * addItem is null.
     */
    @Override
    public void update2AddComment(int circlePosition, ChildBean addItem, boolean isHot) {
        if (addItem != null) {
            if (isHot) {
                hotCommentsAdapter.getList().get(circlePosition).getData().add(addItem);
                hotCommentsAdapter.notifyDataSetChanged();
            } else {
                commitsAdapter.getList().get(circlePosition).getData().add(addItem);
                commitsAdapter.notifyDataSetChanged();
            }
        }
        dialog_comment_content.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String id, int commentPosition, boolean isHot, TextView mTvDelete) {
        deleteChildForClient(circlePosition, id, commentPosition, isHot, mTvDelete);
    }

    /**
     * Deletes on the server with type "2", then updates the local lists only on success. A failure
     * leaves the list unchanged and shows nothing.
     */
    private void deleteChildForClient(int circlePosition, String id, int commentPosition, boolean isHot, TextView mTvDelete) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("id", id);
        ob = Api.getDefault().childDelete(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(Object result) {
                // commentPosition -1 is a top-level comment. Removing a hot comment also hides the
                // hot list.
                if (commentPosition == -1) {
                    if (isHot) {
                        hot_comments.remove(circlePosition);
                        hotCommentsAdapter.notifyDataSetChanged();
                        recycler_hot_comments.setVisibility(View.GONE);
                    } else {
                        // A normal comment that still has replies stays in the list with replaced
                        // text and is_del "1", so its replies remain visible.
                        if (comment_all.get(circlePosition).getData().size() > 0) {
                            comment_all.get(circlePosition).setContent("该评论已删除");
                            comment_all.get(circlePosition).setIs_del("1");
                            commitsAdapter.notifyDataSetChanged();
                        } else {
                            // A comment without replies is removed. Emptying the list hides it and
                            // zeroes the count; otherwise the count drops by one.
                            comment_all.remove(circlePosition);
                            if (comment_all.size() == 0) {
                                if (recycler_commit != null && bga_refresh != null) {
                                    recycler_commit.setVisibility(View.GONE);
                                    bga_refresh.setIsShowLoadingMoreView(false);
                                    if (comment_location_number != null) {
                                        comment_num = 0;
                                        comment_location_number.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                comment_num = comment_num - 1;
                                comment_location_number.setText(String.valueOf(comment_num));
                                comment_location_number.setVisibility(View.VISIBLE);
                                commitsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // A reply is removed by index from its parent's data list.
                    if (isHot) {
                        hot_comments.get(circlePosition).getData().remove(commentPosition);
                        hotCommentsAdapter.notifyDataSetChanged();
                    } else {
                        comment_all.get(circlePosition).getData().remove(commentPosition);
                        commitsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, "deleteChildForClient", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void updateAgreeChildComment(ChildBean bean, boolean isHot) {

    }

    /**
     * Stores the reply target and resets oneLevelComments, so a send after this is treated as a
     * reply unless the comment button sets it again. Visible shows the input with a "reply to"
     * hint; GONE restores the bottom bar and hides the keyboard.
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
        send_comment_dialogs.setVisibility(visibility);
        oneLevelComments = false;
        if (visibility == View.VISIBLE) {
            bottom_comment_layout.setVisibility(View.GONE);
            // The hinted name comes from the same position rules SendOneLevelTwoStep uses to pick
            // the reply id.
            if (commentConfig.commentPosition == -1) {
                if (commentConfig.isHaveHot) {
                    name = hotCommentsAdapter.getList().get(commentConfig.circlePosition).getFrom_userName();
                } else {
                    name = commitsAdapter.getList().get(commentConfig.circlePosition).getFrom_userName();
                }
            } else {
                if (commentConfig.isHaveHot) {
                    name = hotCommentsAdapter.getList().get(commentConfig.circlePosition).
                            getData().get(commentConfig.commentPosition).getFrom_userName();
                } else {
                    name = commitsAdapter.getList().get(commentConfig.circlePosition).
                            getData().get(commentConfig.commentPosition).getFrom_userName();
                }
            }
            // Mask the middle digits when the user name is a phone number
            if (PhoneRegex.isChinaPhoneLegal(name)) {
                // Keeps the first 3 and the characters at indexes 7 to 10. For example,
                // 12345678901 becomes 123****8901.
                name = name.substring(0, 3) + "****" + name.substring(7, 11);
            }
            dialog_comment_content.setHint("回复 " + name + ":");
            dialog_comment_content.requestFocus();
            CommonUtils.showSoftInput(dialog_comment_content.getContext(), dialog_comment_content);
        } else if (View.GONE == visibility) {
            bottom_comment_layout.setVisibility(View.VISIBLE);
            CommonUtils.hideSoftInput(dialog_comment_content.getContext(), dialog_comment_content);
        }
    }

    @Override
    public void updateOneLevelComment(CommentItem.CommentAllBean comment_all_one) {
        // The first comment on an empty article makes the list and the load-more footer visible.
        if (recycler_commit.getVisibility() == View.GONE) {
            recycler_commit.setVisibility(View.VISIBLE);
            bga_refresh.setIsShowLoadingMoreView(true);
        }
        comment_all.add(0, comment_all_one);
        // For example, with 10 comments loaded, inserting one gives 11. The list is cut to the
        // first 10 and current_page is reset to 1, so the next load-more asks for page 2.
        if (comment_all.size() > 10) {
            comment_all = comment_all.subList(0, 10);
            current_page = 1;
        }
        commitsAdapter.RefreshData(comment_all);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll runs after the adapter refresh, bringing the new comment
                // into view.
                scroll_view.scrollTo(0, recycler_commit.getTop());
            }
        });
    }

    /**
     * Flips the comment's like flag and count locally, updates the matching adapter, then reports
     * the statistic and the comment like (type "4" with its id). For example, is_like "0" with
     * like_num "5" becomes "1" and "6".
     */
    @Override
    public void updateAgreeComment(CommentItem.CommentAllBean agreeComment, boolean isHot) {
        if (agreeComment.getIs_like().equals("0")) {
            agreeComment.setIs_like("1");
            agreeComment.setLike_num(String.valueOf(Integer.parseInt(agreeComment.getLike_num()) + 1));
        } else {
            agreeComment.setIs_like("0");
            agreeComment.setLike_num(String.valueOf(Integer.parseInt(agreeComment.getLike_num()) - 1));
        }
        if (isHot) {
            hotCommentsAdapter.notifyDataSetChanged();
        } else {
            commitsAdapter.notifyDataSetChanged();
        }
        if (agreeComment.getIs_like().equals("1")) {
            pointToServer("1");
        } else if (agreeComment.getIs_like().equals("0")) {
            pointToServer("6");
        }
        requestToServer("4", true, oid, agreeComment.getId(), agreeComment.getIs_like());
    }

    /**
     * Asks for the next reply page of one parent. For example, currentChildPager 1 stores 2 on the
     * parent and requests page 2. Results are appended only when the page is non-empty.
     */
    @Override
    public void updateMoreChildComments(int currentChildPager, int circlePosition, boolean isHot) {
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> params = new HashMap<>();
        page_child = currentChildPager;
        page_child++;
        if (isHot) {
            hot_comments.get(circlePosition).setCurrentChildPager(page_child);
        } else {
            comment_all.get(circlePosition).setCurrentChildPager(page_child);
        }
        params.put("page", String.valueOf(page_child));
        if (isHot) {
            params.put("cid", hot_comments.get(circlePosition).getId());
        } else {
            params.put("cid", comment_all.get(circlePosition).getId());
        }
        ob = Api.getDefault().commentTwo(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ChildBean>>(this) {
            @Override
            protected void onSuccess(List<ChildBean> data) {
                if (isHot) {
                    List<ChildBean> list = hot_comments.get(circlePosition).getData();
                    if (data.size() > 0) {
                        list.addAll(data);
                        hotCommentsAdapter.notifyDataSetChanged();
                    }
                } else {
                    List<ChildBean> list = comment_all.get(circlePosition).getData();
                    if (data.size() > 0) {
                        list.addAll(data);
                        commitsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commentTwoForPager", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Returning true keeps the footer showing until endLoadingMore is called. Offline with the
     * list visible, the footer is closed after 1000 ms with a network toast.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The next page is requested when online, or when the comment list is not visible.
        if (NetworkUtils.isConnected() || recycler_commit.getVisibility() != View.VISIBLE) {
            current_page++;
            requestOneLevelComments(current_page, "1");
            return true;
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bga_refresh.endLoadingMore();
                    custromToast(InformationSelectionDetailsActivity.this, "请检查您的网络连接", 1000);
                }
            }, 1000);
            return true;
        }
    }

    /**
     * forceRefresh is true only when online, which also starts the comment loading. Offline, the
     * cached details are shown without comments.
     */
    @Override
    protected void intData() {
        if (NetworkUtils.isConnected()) {
            requestDetails(true);
        } else {
            requestDetails(false);
        }
        // Installed after the request starts. Its callbacks watch the keyboard height for the
        // whole life of the screen.
        setViewTreeObserver();
    }

    /**
     * Builds one JSON array for the whole visit. It holds a map for each non-zero tap counter, a
     * map for each non-zero share channel, then the event map and the session map. All entries
     * share the same current time.
     */
    private void censusToServer() {
        Map<String, String> baseParams = new HashMap<>();
        List<Object> paramsList = new ArrayList<>();
        Map<String, String> shortEvents = new HashMap<>();
        Map<String, String> shortSessions = new HashMap<>();
        long currentTime = System.currentTimeMillis();
        shortEvents.put("yg_1", String.valueOf(currentTime));
        shortEvents.put("yg_5", "1");
        shortSessions.put("ys_1", String.valueOf(currentTime));
        shortSessions.put("ys_3", oid);
        shortSessions.put("ys_7", String.valueOf(startTime));
        shortSessions.put("ys_8", String.valueOf(currentTime));
        shortSessions.put("ys_9", type);
        // "2" when the recommended list was visible at exit according to updateIsReading, "1"
        // otherwise.
        if (isReading) {
            shortSessions.put("ys_10", "2");
        } else {
            shortSessions.put("ys_10", "1");
        }
        // The outer check only groups the counters; each counter still adds its own map when
        // non-zero.
        if (agreeTounchNumber != 0 || shareFriendNumber != 0 || shareMomentNumber != 0 || shareArticleNumber != 0 || collectArticleNumber != 0 || commentTounchNumber != 0 || commentLocationNumber != 0) {
            if (agreeTounchNumber != 0) {
                Map<String, String> details1 = new HashMap<>();
                details1.put("gd_1", String.valueOf(currentTime));
                details1.put("gd_11", String.valueOf(agreeTounchNumber));
                paramsList.add(details1);
            }
            if (shareFriendNumber != 0) {
                Map<String, String> details2 = new HashMap<>();
                details2.put("gd_1", String.valueOf(currentTime));
                details2.put("gd_12", String.valueOf(shareFriendNumber));
                paramsList.add(details2);
            }
            if (shareMomentNumber != 0) {
                Map<String, String> details3 = new HashMap<>();
                details3.put("gd_1", String.valueOf(currentTime));
                details3.put("gd_13", String.valueOf(shareMomentNumber));
                paramsList.add(details3);
            }
            if (shareArticleNumber != 0) {
                Map<String, String> details4 = new HashMap<>();
                details4.put("gd_1", String.valueOf(currentTime));
                details4.put("gd_14", String.valueOf(shareArticleNumber));
                paramsList.add(details4);
            }
            if (collectArticleNumber != 0) {
                Map<String, String> details5 = new HashMap<>();
                details5.put("gd_1", String.valueOf(currentTime));
                details5.put("gd_15", String.valueOf(collectArticleNumber));
                paramsList.add(details5);
            }
            if (commentTounchNumber != 0) {
                Map<String, String> details6 = new HashMap<>();
                details6.put("gd_1", String.valueOf(currentTime));
                details6.put("gd_17", String.valueOf(commentTounchNumber));
                paramsList.add(details6);
            }
            if (commentLocationNumber != 0) {
                Map<String, String> details7 = new HashMap<>();
                details7.put("gd_1", String.valueOf(currentTime));
                details7.put("gd_16", String.valueOf(commentLocationNumber));
                paramsList.add(details7);
            }
        }
        // The three share channels use the same keys and differ in yhx_8: 1 for friend, 2 for
        // square and 3 for QQ.
        if (onTouchForFriend != 0 || onTouchForSquare != 0 || onTouchForQQ != 0) {
            if (onTouchForFriend != 0) {
                Map<String, String> details8 = new HashMap<>();
                details8.put("yhx_1", String.valueOf(currentTime));
                details8.put("yhx_3", oid);
                details8.put("yhx_7", String.valueOf(onTouchForFriend));
                details8.put("yhx_8", "1");
                details8.put("yhx_9", "3");
                paramsList.add(details8);
            }
            if (onTouchForSquare != 0) {
                Map<String, String> details9 = new HashMap<>();
                details9.put("yhx_1", String.valueOf(currentTime));
                details9.put("yhx_3", oid);
                details9.put("yhx_7", String.valueOf(onTouchForSquare));
                details9.put("yhx_8", "2");
                details9.put("yhx_9", "3");
                paramsList.add(details9);
            }
            if (onTouchForQQ != 0) {
                Map<String, String> details10 = new HashMap<>();
                details10.put("yhx_1", String.valueOf(currentTime));
                details10.put("yhx_3", oid);
                details10.put("yhx_7", String.valueOf(onTouchForQQ));
                details10.put("yhx_8", "3");
                details10.put("yhx_9", "3");
                paramsList.add(details10);
            }
        }
        // The event and session maps always go last, even when no counter entry was added.
        paramsList.add(shortEvents);
        paramsList.add(shortSessions);
        baseParams.put("data", new Gson().toJson(paramsList));
        Observable<Object> ob = Api.getDefault().censusToServer(baseParams);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object object) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String errorMsg) {

            }
        }, "censusToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }


    /**
     * which "1" requests the normal comment list and "2" the hot list, both for the same article
     * oid.
     */
    private void requestOneLevelComments(int page, final String which) {
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("oid", oid);
        params.put("type", which);
        ob = Api.getDefault().commentOne(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<CommentItem>(this) {
            @Override
            protected void onSuccess(CommentItem commentItem) {
                // The first page-1 response fills the header from currentContent, reveals the
                // content area and then requests the hot list. The request flag stops the nested
                // call from repeating this.
                if (current_page == 1 && !request) {
                    request = true;
                    if (title != null && from_where != null && time != null) {
                        title.setText(new_title);
                        from_where.setText(currentContent.getFrom());
                        time.setText(currentContent.getIssue_time());
                        userTopDoing(currentContent);
                    }
                    if (loading_pager != null && measure_relative != null && recycler_hot_list != null) {
                        loading_pager.setVisibility(View.GONE);
                        measure_relative.setVisibility(View.VISIBLE);
                        recycler_hot_list.setVisibility(View.VISIBLE);
                    }
                    requestOneLevelComments(current_page, "2");
                }
                // On page 1 the normal list replaces comment_all and the count. An empty result
                // still builds an empty adapter, so later inserts have a list to add to.
                if (current_page == 1) {
                    if (which.equals("1")) {
                        comment_all = commentItem.getComment_all();
                        comment_num = commentItem.getComment_num();
                        if (comment_all.size() > 0) {
                            initCommitAdapter();
                            if (recycler_commit != null && bga_refresh != null) {
                                recycler_commit.setVisibility(View.VISIBLE);
                                bga_refresh.setIsShowLoadingMoreView(true);
                            }
                            if (comment_location_number != null) {
                                comment_location_number.setVisibility(View.VISIBLE);
                                comment_location_number.setText(String.valueOf(comment_num));
                            }
                        } else {
                            comment_all = new ArrayList<>();
                            initCommitAdapter();
                            if (recycler_commit != null) {
                                recycler_commit.setVisibility(View.GONE);
                            }
                            if (bga_refresh != null) {
                                bga_refresh.setIsShowLoadingMoreView(false);
                            }
                        }
                    } else {
                        // This local shadows the field, so a hot response never touches
                        // comment_all.
                        List<CommentItem.CommentAllBean> comment_all = commentItem.getComment_all();
                        hot_comments = new ArrayList<>();

                        if (comment_all.size() > 0) {
                            // Hot comments are shown only when the device is online when the
                            // response arrives.
                            if (NetworkUtils.isConnected()) {
                                hot_comments.addAll(comment_all);
                                if (recycler_hot_comments != null) {
                                    recycler_hot_comments.setVisibility(View.VISIBLE);
                                }
                                initHotCommitAdapter();
                            }
                        }
                    }
                } else if (current_page > 1) {
                    // A load-more page is not shown straight away. Each comment fetches its first
                    // reply page, and requestTwoLevelComments appends the page after the last
                    // reply request returns. An empty page just closes the footer.
                    comment_pager = commentItem.getComment_all();
                    int comment_num = commentItem.getComment_num();
                    if (comment_pager.size() == 0) {
                        if (bga_refresh != null) {
                            bga_refresh.endLoadingMore();
                        }
                    } else {
                        for (int i = 0; i < comment_pager.size(); i++) {
                            final String commentId = comment_pager.get(i).getId();
                            final CommentItem.CommentAllBean commentAllBean = comment_pager.get(i);
                            requestTwoLevelComments(commentId, commentAllBean);

                        }
                    }
                }
            }


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String errorMsg) {
                // A failed first page leaves an empty hidden list with an adapter. Any failure
                // closes the load-more footer.
                if (current_page == 1) {
                    if (bga_refresh != null && recycler_commit != null) {
                        recycler_commit.setVisibility(View.GONE);
                        comment_all = new ArrayList<>();
                        initCommitAdapter();
                        bga_refresh.setIsShowLoadingMoreView(false);
                    }
                }
                if (bga_refresh != null) {
                    bga_refresh.endLoadingMore();
                }
            }
        }, "commentOne", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }


    /**
     * Loads page 1 of replies for one comment in a load-more page. Success and failure both count
     * towards childRequestCount, so a failed reply request cannot stall the page.
     */
    private void requestTwoLevelComments(final String commentId, final CommentItem.CommentAllBean commentAllBean) {
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("cid", commentId);
        ob = Api.getDefault().commentTwo(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ChildBean>>(this) {
            @Override
            protected void onSuccess(List<ChildBean> minibeanList) {
                commentAllBean.setData(minibeanList);
                childRequestCount++;
                // The page is appended once every child request of it has returned
                if (childRequestCount == comment_pager.size()) {
                    comment_all.addAll(comment_pager);
                    commitsAdapter.notifyDataSetChanged();
                    if(bga_refresh!=null) {
                        bga_refresh.endLoadingMore();
                    }
                    childRequestCount = 0;

                }
            }

            @Override
            protected void onError(String errorMsg) {
                childRequestCount++;
                if (childRequestCount == comment_pager.size()) {
                    comment_all.addAll(comment_pager);
                    commitsAdapter.notifyDataSetChanged();
                    if(bga_refresh!=null) {
                        bga_refresh.endLoadingMore();
                    }
                    childRequestCount = 0;

                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commentTwo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Closes the comment input whenever the keyboard height drops below 150 px.
     */
    private void setViewTreeObserver() {
        scroll_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                scroll_view.getWindowVisibleDisplayFrame(r);

                int statusBarH = getStatusBarHeight();
                int screenH = scroll_view.getRootView().getHeight();
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                // Keyboard height is the root height minus the visible frame. For example, a root
                // of 1920 with the frame from 72 to 1920 gives 72, counted as hidden. A frame
                // ending at 1100 gives 892, counted as shown.
                int keyboardH = screenH - (r.bottom - r.top);

                Log.d("TAG", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);
                // Only changes in height are handled, so repeated layouts at the same height do
                // nothing.
                if (keyboardH == currentKeyboardH) {
                    return;
                }
                currentKeyboardH = keyboardH;

                // Keyboard hidden: close the comment input box
                if (keyboardH < 150) {
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                    return;
                }
            }
        });


    }

    /**
     * Returns 0 when the platform has no status_bar_height dimension.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initNewsAdapter() {
        // The recommended list sits inside the ScrollView, so its own nested scrolling is turned
        // off.
        newsAdapter = new NewsDetails_ItemAdapter(recommendRead, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        try {
            recycler_hot_list.setLayoutManager(layoutManager);
            recycler_hot_list.setAdapter(newsAdapter);
            recycler_hot_list.setNestedScrollingEnabled(false);
            newsAdapter.setOnItemClickListener(new NewsDetails_ItemAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    DetailsBean.RecommendReadBean recommendReadBean = recommendRead.get(position);
                    // A recommended item opens a new copy of this screen for that article, with
                    // type and source "5" and an empty bid.
                    Intent intent = new Intent(InformationSelectionDetailsActivity.this, InformationSelectionDetailsActivity.class);
                    intent.putExtra("oid", String.valueOf(recommendReadBean.getId()));
                    intent.putExtra("type", "5");
                    intent.putExtra("bid", "");
                    intent.putExtra("source", "5");
                    startActivity(intent);
                }

                @Override
                public void onLongClick(int position) {

                }
            });
        } catch (Exception e) {
            LogUtil.e("避免快速退出");
        }
    }

    private void initCommitAdapter() {
        // Created with the like_source from requestDetails, so it must be called after the details
        // have loaded.
        commitsAdapter = new CommitsDetails_ItemAdapter(this, comment_all, like_source, type, source);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        try {
            recycler_commit.setLayoutManager(layoutManager);
            commitsAdapter.setCirclePresenter(commentPresenter);
            commitsAdapter.setArticleOid(oid);
            commitsAdapter.setArticleBid(bid);
            recycler_commit.setAdapter(commitsAdapter);
            recycler_commit.setItemAnimator(new DefaultItemAnimator());
            recycler_commit.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            LogUtil.e("空指针-页面已经销毁");
        }
        if (scroll_view != null) {
            // Any touch on the page or the comment list while the input is open only closes it;
            // returning true consumes that touch.
            scroll_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (send_comment_dialogs != null && send_comment_dialogs.getVisibility() == View.VISIBLE) {
                        updateEditTextBodyVisible(View.GONE, commentConfig);
                        return true;
                    }
                    return false;
                }
            });
        }
        if (recycler_commit != null) {
            recycler_commit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (send_comment_dialogs.getVisibility() == View.VISIBLE) {
                        updateEditTextBodyVisible(View.GONE, commentConfig);
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    private void requestDetails(final boolean forceRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("id", oid);
        params.put("type", type);
        ob = Api.getDefault().details(params);
        // Uses CACHE_FIRST under a key built from oid; forceRefresh is passed through to the cache
        // layer. On success the page is filled and, when forced, the first comment page is
        // requested.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<DetailsBean>(this) {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onSuccess(DetailsBean detailsBean) {
                currentContent = detailsBean;
                // is_answer "1" keeps the content view and hides new_web. Otherwise new_web
                // replaces content for everything after this.
                if (detailsBean.getIs_answer().equals("1")) {
                    if (new_web != null) {
                        new_web.setVisibility(View.GONE);
                    }
                } else {
                    if (content != null) {
                        content.setVisibility(View.GONE);
                        content = new_web;
                    }
                }
                recommendRead = detailsBean.getRecommendRead();
                collect_source = detailsBean.getCollect_source();
                like_source = detailsBean.getLike_source();
                initNewsAdapter();
                // current_page goes from 0 to 1 here, which the comment handler treats as the
                // first page. Without a refresh, the content is revealed directly and the footer
                // follows the list's visibility.
                if (forceRefresh) {
                    current_page++;
                    requestOneLevelComments(current_page, "1");
                } else {
                    if (loading_pager != null && measure_relative != null && recycler_hot_list != null) {
                        loading_pager.setVisibility(View.GONE);
                        measure_relative.setVisibility(View.VISIBLE);
                        recycler_hot_list.setVisibility(View.VISIBLE);
                    }
                }
                if (!forceRefresh) {
                    if (bga_refresh != null) {
                        if (recycler_commit.getVisibility() == View.GONE) {
                            bga_refresh.setIsShowLoadingMoreView(false);
                        } else {
                            bga_refresh.setIsShowLoadingMoreView(true);
                        }
                    }
                }
                new_title = detailsBean.getTitle();
                vid = detailsBean.getVid();
                username = detailsBean.getUsername();
                // settings belongs to whichever WebView content now points at. The try block below
                // logs the exception if it is still null.
                if (content != null) {
                    settings = content.getSettings();
                }
                try {
                    // Offline, image requests are answered by local placeholders and images are
                    // not blocked. Online, network images stay blocked until the page finishes
                    // loading.
                    if (!NetworkUtils.isConnected()) {
                        aboutImageSetting();
                        settings.setBlockNetworkImage(false);

                    } else {
                        settings.setBlockNetworkImage(true);
                        aboutListening();
                    }
                    webViewSettings(detailsBean);

                    // When from differs from the fixed source name, user_common shows a notice
                    // naming that source.
                    if (!detailsBean.getFrom().equals("财知道")) {
                        user_common.setVisibility(View.VISIBLE);
                        user_common.setText("以上文章来源" + detailsBean.getFrom() + "，如有侵权，请联系删除");
                    }
                    is_collect = detailsBean.getIs_collect();
                    is_like = detailsBean.getIs_like();
                    String num = detailsBean.getLike_num();
                    // A like count of "0" is written but hidden; the like tap shows it again when
                    // it rises.
                    if (num.equals("0")) {
                        agree_text.setText(num);
                        agree_text.setVisibility(View.GONE);
                    } else {
                        agree_text.setText(num);
                    }
                    serverUpdate();
                } catch (Exception e) {
                    LogUtil.e("空指针-页面已经销毁");
                }
            }

            @Override
            protected void onError(String errorMsg) {
                try {
                    if (NetworkUtils.isConnected()) {
                        none_image.setVisibility(View.GONE);
                        ll404.setVisibility(View.VISIBLE);
                    } else {
                        none_image.setVisibility(View.VISIBLE);
                        ll404.setVisibility(View.GONE);
                    }
                    bottom_comment_layout.setVisibility(View.GONE);
                    loading_pager.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("InformationDetails", e.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "articleDetails" + oid, ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, forceRefresh, CacheMode.CACHE_FIRST);
    }


    private void initHotCommitAdapter() {
        // Built with the same presenter, oid and bid as the normal list, so hot comments support
        // the same actions.
        hotCommentsAdapter = new HotCommentsDetails_ItemAdapter(this, hot_comments, like_source, type, source);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        try {
            recycler_hot_comments.setLayoutManager(layoutManager);
            hotCommentsAdapter.setCirclePresenter(commentPresenter);
            hotCommentsAdapter.setArticleOid(oid);
            hotCommentsAdapter.setArticleBid(bid);
            recycler_hot_comments.setAdapter(hotCommentsAdapter);
            recycler_hot_comments.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            LogUtil.e("空指针-页面已经销毁");
        }

        if (recycler_hot_comments != null) {
            recycler_hot_comments.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (send_comment_dialogs.getVisibility() == View.VISIBLE) {
                        updateEditTextBodyVisible(View.GONE, commentConfig);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Passes every image URL found in the HTML to the "imagelistener" JavaScript interface. It
     * lifts the image block once loading reaches 100 percent.
     */
    private void aboutListening() {
        if (content != null) {
            String[] imageUrls = StringUtils.returnImageUrlsFromHtml(currentContent.getContent());
            content.addJavascriptInterface(new MJavascriptInterface(this, imageUrls), "imagelistener");
            content.setWebViewClient(new MyWebViewClient());
            content.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        settings.setBlockNetworkImage(false);

                    }
                }
            });
        }
    }

    /**
     * The author header is filled only for answers (is_answer "1"). A vip_status outside 1 to 3
     * leaves the badge unchanged.
     */
    private void userTopDoing(DetailsBean detailsBean) {
        String is_answer = detailsBean.getIs_answer();
        if (is_answer.equals("1")) {
            try {
                GlideManager.loadCircleImage(this, detailsBean.getImage(), R.drawable.ordinary_user, R.drawable.ordinary_user, details_user_image);

            } catch (Exception e) {
                details_user_image.setImageResource(R.drawable.ordinary_user);
            }
            if (detailsBean.getVip_status() != null) {
                switch (detailsBean.getVip_status()) {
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
            user_layout_top.setVisibility(View.VISIBLE);
            user_layout.setVisibility(View.VISIBLE);
            details_user_name.setText(detailsBean.getUsername());
            details_user_description.setText(detailsBean.getVip_signature());
            answer_content.setText(detailsBean.getAnswer_content());
        }

    }

    /**
     * Replaces the WebView client, so this offline path has no MyWebViewClient.
     */
    private void aboutImageSetting() {
        if (content != null) {
            // Offline: every image request is answered with a local placeholder
            content.setWebViewClient(new WebViewClient() {
                @TargetApi(21)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    InputStream inputStream = null;
                    String url = request.getUrl().toString();
                    // Matching is a substring test on the whole URL, so query text can also match.
                    if (url.contains(".png") || url.contains("jpg") || url.contains("gif") || url.contains("jpeg")) {

                        try {
                            inputStream = getAssets().open("none_picture.png");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The same placeholder stream is labelled by the first extension that
                        // matches. If the asset cannot be opened, the stream stays null.
                        if (url.contains(".png")) {
                            imageResponse = new WebResourceResponse("image/png", "utf-8", inputStream);
                        } else if (url.contains("jpg")) {
                            imageResponse = new WebResourceResponse("image/jpeg", "utf-8", inputStream);
                        } else if (url.contains("gif")) {
                            imageResponse = new WebResourceResponse("image/gif", "utf-8", inputStream);
                        } else {
                            imageResponse = new WebResourceResponse("image/jpeg", "utf-8", inputStream);
                        }
                        return imageResponse;
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }

                }

                // Older overload taking a plain URL string, with the same matching and
                // placeholder.
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    InputStream inputStream = null;
                    if (url.contains(".png") || url.contains("jpg") || url.contains("gif") || url.contains("jpeg")) {
                        try {
                            inputStream = getAssets().open("none_picture.png");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (url.contains(".png")) {
                            imageResponse = new WebResourceResponse("image/png", "utf-8", inputStream);
                        } else if (url.contains("jpg")) {
                            imageResponse = new WebResourceResponse("image/jpeg", "utf-8", inputStream);
                        } else if (url.contains("gif")) {
                            imageResponse = new WebResourceResponse("image/gif", "utf-8", inputStream);
                        } else {
                            imageResponse = new WebResourceResponse("image/jpeg", "utf-8", inputStream);
                        }
                        return imageResponse;
                    } else {
                        return super.shouldInterceptRequest(view, url);
                    }

                }

            });


        }
    }


    /**
     * Only turns icons on for server values of "1". Otherwise the layout's default icons stay.
     */
    private void serverUpdate() {
        if (is_collect.equals("1")) {
            comment_star.setImageResource(R.drawable.collection_big_yellow_fill);
        }
        if (is_like.equals("1")) {
            agree_ima.setImageResource(R.drawable.new_icon);
        }
    }

    /**
     * Enables JavaScript and storage, turns off the HTTP cache and allows mixed content on API 19
     * and above. It then loads the wrapped HTML with a null base URL.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void webViewSettings(DetailsBean detailsBean) {
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDefaultTextEncodingName("UTF-8");
        content.setVerticalScrollBarEnabled(false);
        settings.setDefaultFontSize(18);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The wrapper forces every image to full width and removes the body margins, so the
        // content fits the screen.
        String header = "<html><head>" +
                "<style>img{width:100% !important;}" +
                "</style></head>" +
                "<body style='margin:0;padding:0'>";
        String foot = "</body></html>";
        String html = header + detailsBean.getContent() + foot;
        String newContent = HtmlFormat.getNewContent(html);
        content.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each value lies in 97 to 122 after the cast, so each one is a lowercase letter, and a new
     * link is made on every call.
     */
    public String linkUrl() {
        // Four random lowercase letters are inserted after the 15th character of the encoded query
        int a = (int) (Math.random() * 26 + 97);
        int b = (int) (Math.random() * 26 + 97);
        int c = (int) (Math.random() * 26 + 97);
        int d = (int) (Math.random() * 26 + 97);
        char firstword = (char) a;
        char secondword = (char) b;
        char thirdword = (char) c;
        char fourword = (char) d;
        String uuid = String.valueOf(firstword) + String.valueOf(secondword) + String.valueOf(thirdword) +
                String.valueOf(fourword);
        // Takes the part after the first "?" of share_url, adds the current time, and encodes the
        // result with MainContentActivity.getBase64.
        String[] split = currentContent.getShare_url().split("[?]");
        String id_url = split[1] + "&time=" + System.currentTimeMillis();
        String suffix = MainContentActivity.getBase64(id_url);
        String page = "?id=";
        // Splits the encoded text at index 15, so the letters go in at that point. For example, an
        // encoded "ABCDEFGHIJKLMNOPQR" with letters "wxyz" gives "ABCDEFGHIJKLMNOwxyzPQR" after
        // "?id=".
        String url = suffix.substring(0, 15);
        String url1 = suffix.substring(15);
        link_url = split[0] + page + url + uuid + url1;
        LogUtil.e("Share--" + link_url);
        return link_url;
    }

    @Override
    public void onDestroy() {
        // Removes the EventBus subscription and the receiver registered in init.
        super.onDestroy();
        unregisterEventBus(this);
        unregisterReceiver(receive);
    }
}
