/*
 * Shows a paged, pull-to-refresh list of moments under a banner header, and lets the user like,
 * comment on and delete moments and comments through the network API. Loading waits until the view
 * has been set up (intData) and the fragment becomes visible (setUserVisibleHint); then the banner
 * and the first page are requested. A swipe refresh resets to page 1, and scrolling down at the
 * bottom asks for the next page. The shared fields flag, currentPage and isLoading tell the one
 * list callback whether to replace or append results and how to undo a failed page. EventBus
 * events update likes and comments in the loaded list, scroll to the top, and time visits, which
 * are stored locally and uploaded later.
 */
package com.telnero.caizhidao.childfragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.CommentBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.InforTabBunnerBean;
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
import com.telnero.caizhidao.activity.ReleaseActivity;
import com.telnero.caizhidao.adapter.MomentsAdapter;
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.customview.SendCommentDialog;
import com.telnero.caizhidao.db.GreenDaoSearchStatistics;
import com.telnero.caizhidao.enity.BigVCommentChangeEntity;
import com.telnero.caizhidao.enity.BigVLikeChangeEntity;
import com.telnero.caizhidao.enity.GossipItemBean;
import com.telnero.caizhidao.enity.StatisticsAnswerTitleEventBusBean;
import com.telnero.caizhidao.enity.StatisticsBean;
import com.telnero.caizhidao.interfaces.MomentsAdapterHeadClickListen;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.GreenDaoStatisticsOperate;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the adapter's head-click listener, so banner clicks arrive in bannerClickListen.
 * The moment and banner lists are the same instances the adapter renders, so they are changed in
 * place and never replaced.
 */
public class AnswerFragmentVCircle extends BaseFragment implements MomentsAdapterHeadClickListen {

    private final String TAG = "AnswerFragmentVCircle";
    /**
     * Value of flag while a swipe refresh is running; the list callbacks show the header alert
     * only in this mode.
     */
    private static final int REFRESH = -1;

    private MomentsAdapter momentAdapter;
    /**
     * This instance is handed to the adapter in init; reassigning it would leave the adapter
     * rendering the old list, which is why results are cleared and re-added.
     */
    private List<MomentBean> momentList = new ArrayList<>();
    private List<InforTabBunnerBean> bannerList=new ArrayList<>();
    /**
     * Page number sent as "page", starting at 1. loadMore raises it before its request, and
     * onError lowers it again if that request fails.
     */
    private int currentPage = 1;

    private static final int NORMAL = 0;
    private static final int LOADMORE = 1;
    private int flag = NORMAL;//0为默认，-1为刷新，1为加载更多
    /**
     * Set only by loadMore and cleared in both list callbacks; the scroll listener checks it so
     * that repeated scroll events at the bottom do not start overlapping page requests.
     */
    private boolean isLoading = false;

    private boolean isViewCreated = false;//判断view是否创建完毕 防止空指针异常
    private boolean isUIVisible = false;//frgment是否可见

    /**
     * Millisecond timestamps, kept as strings, that open and close one statistics window; both are
     * set in StatisticsToBack.
     */
    private String createTime;
    private String endTime;
    /**
     * True while no visit window is open: the next qualifying event opens a window, and the event
     * after that closes it and stores a record.
     */
    private boolean FIRSTIN=true;

    /**
     * Header strip that showAlert shows for two seconds with a status message after a refresh.
     */
    @BindView(R.id.rl_title_alert)
    RelativeLayout rlTitleAlert;
    @BindView(R.id.tv_recycle_head)
    TextView tvRecycleHead;

    /**
     * Empty-state view; shown only when a successful load leaves momentList empty.
     */
    @BindView(R.id.ll_no_moment)
    LinearLayout llNoMoment;

    @BindView(R.id.rv_moments)
    RecyclerView rvMoments;
    @BindView(R.id.srl_moments)
    SwipeRefreshLayout srlMoments;

    @BindView(R.id.iv_release)
    ImageView ivRelease;

    /**
     * Loading and error images. A successful load hides both; a failure shows the error image only
     * when nothing has been loaded yet.
     */
    @BindView(R.id.iv_load)
    ImageView ivLoad;
    @BindView(R.id.iv_404)
    ImageView iv404;

    @Override
    protected int getLayoutResource() {
        return R.layout.answer_vcircle_layout;
    }


    @Override
    protected void init() {

        registerEventBus(this);
        // The button's visibility is decided in onResume from the stored "isbigv" value.
        ivRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        rvMoments.setLayoutManager(linearLayoutManager);

        // The adapter gets both shared lists, the layout manager and this fragment as head-click
        // listener, so it must be built before the listener setters below are called on it.
        momentAdapter = new MomentsAdapter(momentList,bannerList,linearLayoutManager, this);
        momentAdapter.setCommentListener(new MomentsAdapter.CommentListener() {
            @Override
            public void comment(final MomentBean moment, final CommentBean comment, final int momentPosition) {
                // The default hint is the plain comment label. When replying to an existing
                // comment, it becomes a reply prefix followed by that comment's author name.
                String hintText = ResourceUtils.getString(getContext(), R.string.comment);
                if (comment != null) {
                    String name = comment.getFromUserName();
                    // A name that passes the phone check keeps characters 0–2 and 7–10, so for an
                    // 11-character number only the middle four are replaced by asterisks.
                    if (PhoneRegex.isChinaPhoneLegal(name))
                        name = name.substring(0, 3) + "****" + name.substring(7, 11);
                    hintText = "回复" + name + "：";
                }
                SendCommentDialog dialog = new SendCommentDialog(hintText, new SendCommentDialog.SendListener() {
                    @Override
                    public void sendComment(final String inputText) {
                        // Login is checked only on send, so anyone can open the dialog. A null or
                        // empty stored uuid sends the user to LoginActivity, and the typed text is
                        // not posted.
                        String userUVId = SPUtil.getFormKey(getActivity(), "userUuid");
                        if (userUVId == null || "".equals(userUVId)) {//未登录 跳转登录
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else
                            commentFirst(moment, comment, inputText, momentPosition);
                    }
                });
                dialog.show(getFragmentManager(), "comment");
            }
        });

        momentAdapter.setLikeListener(new MomentsAdapter.LikeListener() {
            @Override
            public void like(MomentBean moment, int position) {
                // Same login gate as commenting; a logged-out tap opens LoginActivity and nothing
                // is toggled.
                String userUVId = SPUtil.getFormKey(getActivity(), "userUuid");
                if (userUVId == null || "".equals(userUVId)) {//未登录 跳转登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    agreeMoment(moment, position);
                }
            }
        });
        // Both delete listeners pass on the list the adapter renders, so a successful removal
        // changes exactly the data shown in that row.
        momentAdapter.setDeleteCommentListener(new MomentsAdapter.DeleteCommentListener() {
            @Override
            public void deleteComment(CommentBean comment, List<CommentBean> list, int momentPosition) {
                deleteCommentForInternet(comment, list, momentPosition);
            }
        });
        momentAdapter.setDeleteMomentListener(new MomentsAdapter.DeleteMomentListener() {
            @Override
            public void deleteMoment(MomentBean moment, List<MomentBean> list) {
                deleteMomentForInternet(moment, list);
            }
        });
        rvMoments.setAdapter(momentAdapter);
        // A swipe goes through onRefreshPage, which sets flag and the page number before any
        // request is made.
        srlMoments.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshPage();
            }
        });
        rvMoments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down. dy > 0
                // limits this to downward scrolls, so upward moves and layout passes with dy 0 do
                // not load another page.
                if (!isLoading && !recyclerView.canScrollVertically(1) && dy > 0) {
                    loadMore();
                }
            }
        });
    }

    /**
     * Marks the view as ready; if the fragment is already visible, lazyLoad starts loading right
     * away.
     */
    @Override
    protected void intData() {
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Loads only when both flags are true, so whichever of intData and setUserVisibleHint(true)
     * comes second starts the load. Both flags are then cleared, and a later visibility change
     * alone does not reload, because isViewCreated stays false.
     */
    private void lazyLoad() {
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        loadAllThing();
        isViewCreated = false;
        isUIVisible = false;
    }

    /**
     * Passes the current connection state into both requests; the boolean is handed to toSubscribe
     * together with each request's cache mode.
     */
    private void loadAllThing() {
        if (NetworkUtils.isConnected()) {
            initItemData(true);
            initMomentBanner(true);
        }else {
            initItemData(false);
            initMomentBanner(false);
        }
    }

    /**
     * Records visibility, and on becoming visible tries lazyLoad, which does nothing until the
     * view has been created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * The single request path for first load, refresh and load-more. The callbacks read flag to
     * decide whether to alert, replace or append, and set it back to NORMAL at the end. The cache
     * key includes the page, so page 2 uses "moment2".
     */
    private void initItemData(boolean isConnected) {
        Map<String, String> pageMap = new HashMap<>();
        pageMap.put("page", Integer.toString(currentPage));
        Observable observable = Api.getDefault().bigvMomentList(pageMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MomentBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<MomentBean> response) {
                // Alert only after a refresh: offline shows NoIntent, a non-empty result shows
                // IsIntent, and an empty result shows NoData.
                if (flag == REFRESH){
                    if(!NetworkUtils.isConnected()){
                        showAlert(R.string.NoIntent);
                    }else if(response.size()>0) {
                        showAlert(R.string.IsIntent);
                    }else
                        showAlert(R.string.NoData);
                }
                // Stops the spinner in every mode; this has no visible effect when no refresh was
                // running.
                if (srlMoments != null)
                    srlMoments.setRefreshing(false);

                isLoading = false;
                //判断数据是否加载完
                if (response != null && response.size() > 0) {
                    momentAdapter.changeLoadState(MomentsAdapter.UNLOADING);
                } else {
                    momentAdapter.changeLoadState(MomentsAdapter.LOAD_END);
                }
                if (response != null) {
                    // Only LOADMORE appends; first load and refresh replace the list and reset the
                    // adapter's text states. With 10 rows shown and 8 returned, a refresh leaves 8
                    // rows, a load-more 18.
                    if (flag != LOADMORE) {
                        momentList.clear();
                        momentAdapter.initTextStateList();
                    }
                    momentList.addAll(response);
                    momentAdapter.notifyDataSetChanged();
                }
                // Reset after the list is updated so the next request starts in the default mode,
                // whatever mode this one used.
                flag = NORMAL;

                // Chooses between the empty-state view and the list, based on the merged list
                // rather than on this page, so an empty later page keeps the existing rows on
                // screen.
                if (momentList.size()==0){
                    ivLoad.setVisibility(View.GONE);
                    iv404.setVisibility(View.GONE);
                    llNoMoment.setVisibility(View.VISIBLE);
                    rvMoments.setVisibility(View.GONE);
                }else{
                    ivLoad.setVisibility(View.GONE);
                    iv404.setVisibility(View.GONE);
                    llNoMoment.setVisibility(View.GONE);
                    rvMoments.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(String error) {
                Log.e(TAG, error);
                momentAdapter.changeLoadState(MomentsAdapter.LOAD_FAILED);
                srlMoments.setRefreshing(false);

                // A failure with nothing loaded shows the error image. With rows already loaded,
                // the list stays visible and only the footer shows the failure.
                if (momentList.size()==0) {
                    iv404.setVisibility(View.VISIBLE);
                    ivLoad.setVisibility(View.GONE);
                    rvMoments.setVisibility(View.GONE);
                }
                // After a failed refresh, the alert shows whether the cause was being offline or
                // something else.
                if(flag==REFRESH){
                    if(!NetworkUtils.isConnected()){
                        showAlert(R.string.NoIntent);
                    }else
                        showAlert(R.string.other_people);
                }
                // loadMore already raised the page, for example from 2 to 3. Setting it back to 2
                // makes the next bottom scroll ask for page 3 again instead of skipping it.
                if (flag == LOADMORE) {
                    currentPage--;
                }
                isLoading = false;
                flag = NORMAL;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "moment" + currentPage, ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, isConnected, CacheMode.CACHE_FIRST);
    }


    /**
     * Deletes one comment on the server and, only after success, removes it from the adapter's
     * comment list. The notifyItemChanged call with a non-null payload rebinds just that moment's
     * row through the payload bind path.
     */
    private void deleteCommentForInternet(final CommentBean comment, final List<CommentBean> commentList, final int momentPosition) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", comment.getId());
        paramMap.put("type", "3");
        Observable<HttpResult> observable = Api.getDefault().deleteComment(paramMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LinkedTreeMap>(getActivity()) {

            @Override
            protected void onSuccess(LinkedTreeMap response) {
                commentList.remove(comment);
                momentAdapter.notifyItemChanged(momentPosition, new Object());
                DeafultToast.show(R.string.delete_success);
            }

            @Override
            protected void onError(String error) {
                DeafultToast.show(R.string.delete_failed);
                Log.e(TAG, error);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "deleteComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.CACHE_FIRST);
    }


    /**
     * The momentList parameter shadows the field. The removal applies to the list the adapter
     * passed in, and the whole list is then rebound because positions shift.
     */
    private void deleteMomentForInternet(final MomentBean moment, final List<MomentBean> momentList) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", moment.getId());
        Observable<HttpResult<LinkedTreeMap<String, String>>> observable = Api.getDefault().deleteMoment(paramMap);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LinkedTreeMap>(getActivity()) {

            @Override
            protected void onSuccess(LinkedTreeMap response) {
                momentList.remove(moment);
                momentAdapter.notifyDataSetChanged();
                DeafultToast.show(R.string.delete_success);
            }

            @Override
            protected void onError(String error) {
                DeafultToast.show(R.string.delete_failed);
                Log.e(TAG, error);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "deleteMoment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.CACHE_FIRST);
    }

    /**
     * Sets flag to REFRESH and the page to 1 before requesting, so the list callback replaces the
     * rows and shows the alert. The banner is reloaded at the same time.
     */
    private void onRefreshPage() {
        flag = REFRESH;
        currentPage = 1;
        if (NetworkUtils.isConnected()){
            initMomentBanner(true);
            initItemData(true);
        }else {
            initMomentBanner(false);
            initItemData(false);
        }
    }

    /**
     * Raises the page and shows the footer's loading state before the request; onError lowers the
     * page again if the request fails.
     */
    private void loadMore() {
        isLoading = true;
        flag = LOADMORE;
        currentPage++;
        momentAdapter.changeLoadState(MomentsAdapter.LOADING);
        if (NetworkUtils.isConnected())
            initItemData(true);
        else
            initItemData(false);
    }

    /**
     * Requests the banner with an empty parameter map and NO_CACHE. On success the shared banner
     * list is cleared and refilled in place, then the whole list is rebound.
     */
    private void initMomentBanner(boolean isConnected) {
        HashMap<String, String> pageMap = new HashMap<>();
        Observable<HttpResult<List<InforTabBunnerBean>>> observable = Api.getDefault().getMomentBanner(pageMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<InforTabBunnerBean>>(getContext()) {
            @Override
            protected void onSuccess(List<InforTabBunnerBean> response) {
                bannerList.clear();
                bannerList.addAll(response);
                momentAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String error) {
                Log.e(TAG,error);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        },"getMomentBanner", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, isConnected, CacheMode.NO_CACHE);
    }

    /**
     * Toggles the like state locally, but only after the server accepts the request; a failure
     * leaves count and state unchanged.
     */
    private void agreeMoment(final MomentBean moment, final int position) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("oid", moment.getId());
        paramMap.put("type", "1");
        Observable<HttpResult<RequestResult>> observable = Api.getDefault().agreeMoment(paramMap);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<RequestResult>(getContext()) {

            @Override
            protected void onSuccess(RequestResult response) {
                // Only "0" counts as not liked; any other isLike value takes the unlike branch.
                // For example, "0" with count "5" becomes "1" and "6", while "1" with "6" becomes
                // "0" and "5". A null or empty count while liking becomes "1".
                if ("0".equals(moment.getIsLike())) {
                    if (moment.getCount() != null && !"".equals(moment.getCount())) {
                        long likeNum = Long.parseLong(moment.getCount());
                        moment.setCount(Long.toString(likeNum + 1));
                    } else {
                        moment.setCount("1");
                    }
                    moment.setIsLike("1");
                    DeafultToast.show( R.string.like_success);
                } else {
                    long likeNum = Long.parseLong(moment.getCount());
                    moment.setCount(Long.toString(likeNum - 1));
                    moment.setIsLike("0");
                    DeafultToast.show(R.string.like_canceled);
                }
                // Rebinds only the tapped row, with a payload so the adapter can update it in
                // place.
                momentAdapter.notifyItemChanged(position, new Object());
            }

            @Override
            protected void onError(String error) {
                Log.e(TAG, error);
                DeafultToast.show(R.string.like_failed);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "agreeMoment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }


    /**
     * First of the two posting requests; it sends only the typed text. If it fails, commentSecond
     * is never called and the comment does not appear.
     */
    private void commentFirst(final MomentBean moment, final CommentBean comment, final String inputString, final int momentPosition) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("content", inputString);
        Observable<HttpResult> observable = Api.getDefault().commentFirst(paramMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LinkedTreeMap<String, String>>(getContext()) {
            @Override
            protected void onSuccess(LinkedTreeMap<String, String> response) {
                commentSecond(moment, comment, inputString, momentPosition);
            }

            @Override
            protected void onError(String error) {
                DeafultToast.show(R.string.comment_failed);
                Log.e(TAG, error);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commentFirst", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Second posting request: it sends the moment id, a fixed type, and "cid" only when replying
     * to a comment. On success a matching comment is built locally instead of reloading the list.
     */
    private void commentSecond(final MomentBean moment, final CommentBean comment, final String inputText, final int momentPosition) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("oid", moment.getId());
        paramMap.put("type", "3");
        if (comment != null) {
            paramMap.put("cid", comment.getId());
        }
        Observable<HttpResult> observable = Api.getDefault().comment(paramMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LinkedTreeMap>(getContext()) {
            @Override
            protected void onSuccess(LinkedTreeMap response) {
                // The local copy uses the stored nickname and user id, so it appears under the
                // current user's name without another request.
                String name = SPUtil.getFormKey(getContext(), "nickname");
                String userUvId = SPUtil.getFormKey(getContext(), "userUvid");

                CommentBean tempComment = new CommentBean();
                tempComment.setFromUserName(name);
                tempComment.setFromUserId(userUvId);
                tempComment.setContent(inputText);
                // The server's "id" is copied only when present. Without it the new comment has no
                // id, and later deletes and updateComment look comments up by id.
                if (response.get("id") != null) {
                    tempComment.setId(response.get("id").toString());
                }
                // For a reply, the target fields are copied from the comment being answered, so
                // the row can show who was replied to.
                if (comment != null) {
                    tempComment.setToUserName(comment.getFromUserName());
                    tempComment.setToUserId(comment.getFromUserId());
                }
                // A moment with no comments may have a null list, so a new list is created and
                // attached in that case.
                if (moment.getCommentList() != null) {
                    moment.getCommentList().add(tempComment);
                } else {
                    List<CommentBean> tempList = new ArrayList<>();
                    tempList.add(tempComment);
                    moment.setCommentList(tempList);
                }
                momentAdapter.notifyItemChanged(momentPosition, new Object());
                DeafultToast.show( R.string.comment_success);
            }

            @Override
            protected void onError(String error) {
                DeafultToast.show( R.string.comment_failed);
                Log.e(TAG, error);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commentSecond", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The release button is shown only when the stored "isbigv" value equals "1".
        String isbigv = SPUtil.getFormKey(getContext(), "isbigv");
        if (isbigv != null && "1".equals(isbigv)) {
            ivRelease.setVisibility(View.VISIBLE);
        } else {
            ivRelease.setVisibility(View.GONE);
        }
        // Rebinds all rows on resume. updateComment and updateLikeNum change the data without
        // notifying the adapter, so this is where such changes reach the screen.
        momentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * A GossipItemBean whose item is 1 scrolls the list back to the top; other items are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(GossipItemBean itemBean) {
        if (itemBean.getItem() == 1) {
            rvMoments.scrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(BigVCommentChangeEntity bigVCommentChangeEntity) {
        // Changes only the first moment whose id matches. A delete removes the first comment with
        // the same id; any other change appends the event's comment. Nothing is rebound here.
        for (int i = 0; i < momentList.size(); i++) {
            MomentBean temp = momentList.get(i);
            if (bigVCommentChangeEntity.getMomentId().equals(temp.getId())) {
                if (bigVCommentChangeEntity.isDelete()) {
                    for (int j = 0; j < temp.getCommentList().size(); j++) {
                        CommentBean tempComment = temp.getCommentList().get(j);
                        if (tempComment.getId().equals(bigVCommentChangeEntity.getComment().getId())) {
                            temp.getCommentList().remove(tempComment);
                            break;
                        }
                    }
                } else {
                    temp.getCommentList().add(bigVCommentChangeEntity.getComment());
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLikeNum(BigVLikeChangeEntity bigVLikeChangeEntity) {
        // Copies the like count and like state from the event onto the first moment with a
        // matching id; the row updates on the next rebind, such as in onResume.
        for (int i = 0; i < momentList.size(); i++) {
            MomentBean temp = momentList.get(i);
            if (bigVLikeChangeEntity.getId().equals(temp.getId())) {
                temp.setCount(bigVLikeChangeEntity.getLikeNum());
                temp.setIsLike(bigVLikeChangeEntity.getIsLike());
                break;
            }
        }
    }

    /**
     * Each call schedules its own hide after 2000 ms. An alert shown within two seconds of an
     * earlier one is therefore hidden when the earlier timer fires.
     */
    private void showAlert(int strId) {
        rlTitleAlert.setVisibility(View.VISIBLE);
        tvRecycleHead.setText(strId);
        // 两秒后隐藏提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rlTitleAlert.setVisibility(View.GONE);
            }
        }, 2000);
    }

    //大V圈页面统计

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StatisticsToBack(StatisticsAnswerTitleEventBusBean modelAllMsg){
        // With no window open, only an event whose title position is "1" opens one: stored records
        // are read, deleted right after reading, uploaded, and the start time is saved. With a
        // window open, any event closes it. For example, opening at 1000 and closing at 6000
        // stores one record for 1000–6000.
        if(FIRSTIN&&"1".equals(modelAllMsg.getTitlePosition())){//冷启动
            //更新之前先请求之前数据并提交

            List<Map<String, String>> listM=GreenDaoStatisticsOperate.selectData(getActivity());
            if(listM!=null&&listM.size()!=0){
                GreenDaoSearchStatistics.deleteAllData(getActivity());
                setDataToBack(listM);
            }

            createTime = System.currentTimeMillis() + "";
            FIRSTIN=false;
        }else if(!FIRSTIN) {
            endTime = System.currentTimeMillis() + "";
            FIRSTIN = true;
            // Each closed window is stored locally as one record with count 1 and the fixed type.
            // It is uploaded by the next event that opens a window.
            StatisticsBean modelSearchStatistics = new StatisticsBean();
            modelSearchStatistics.setType("yb4");
            modelSearchStatistics.setCreateTime(createTime);
            modelSearchStatistics.setEndTime(endTime);
            modelSearchStatistics.setCount(1);

            GreenDaoSearchStatistics.insertData(getActivity(), modelSearchStatistics);
        }
    }

    //传递数据给后台
    public void setDataToBack(List<Map<String,String>> list){
        // The whole list is serialised to one JSON string under "data". Both callbacks are empty,
        // so success and failure look the same to the caller.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("data", new Gson().toJson(list));
        Observable<Object> observable = Api.getDefault().censusToServer(paramMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(getActivity()) {

            @Override
            protected void onSuccess(Object response) {

            }

            @Override
            protected void onError(String error) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "setDataToBack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void bannerClickListen(){
        // A banner click builds a one-entry list holding the current time and a fixed "1". It is
        // uploaded at once instead of being stored locally like the visit windows.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("gd_1", System.currentTimeMillis()+"");
        paramMap.put("gd_36", "1");
        List<Map<String,String>> list=new ArrayList<>();
        list.add(paramMap);
        setDataToBack(list);
    }
}
