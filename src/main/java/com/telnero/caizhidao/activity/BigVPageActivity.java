/*
 * Shows one user's profile header above a paged list of trend items, with pull-to-refresh and
 * automatic loading of the next page at the bottom of the list. init reads the intent extras,
 * builds the adapter around one shared BigVInformationBean and one shared trendList (both are
 * changed in place and never replaced), and wires the listeners; intData then requests page 1. The
 * first load, refresh and load-more all go through initBigVData, and the flag field tells its
 * callbacks whether to append or replace the list and whether to roll back currentPage on failure.
 * Usage records are posted through count when the page opens, on moment clicks and on destroy. An
 * EventBus subscriber keeps like counts in step.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.BigVInformationBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.BigVAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.enity.LikeMessageEntity;
import com.telnero.caizhidao.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 *
 * 大V主页
 */
public class BigVPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * NORMAL is the idle state; LOADMORE makes the next success append instead of clear, and makes
     * an error step currentPage back; REFRESH marks a pull-to-refresh, which clears the list just
     * as NORMAL does.
     */
    private static final int NORMAL = 0;
    private static final int LOADMORE = 1;
    private static final int REFRESH = -1;

    @BindView(R.id.rv_bigv)
    RecyclerView rvBigv;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_bigv)
    SwipeRefreshLayout srlBigv;
    @BindView(R.id.iv_load)
    ImageView ivLoadImage;

    BigVAdapter bigVAdapter;
    /**
     * The adapter holds this same instance, so onSuccess copies fields into it rather than
     * assigning a new bean.
     */
    BigVInformationBean bigVInformation;
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place, never reassigned.
     */
    List<BigVInformationBean.TrendBean> trendList;
    /**
     * Page number sent as the "page" parameter: 1 on the first load and on refresh, incremented
     * before each load-more and decremented again if that request fails.
     */
    int currentPage = 1;
    /**
     * Set by loadMore and cleared by both callbacks, so scrolling can't start a second page
     * request while one is pending.
     */
    private boolean isLoading = false;
    private int flag = NORMAL;
    String vId;
    String source;
    String vName;
    long startTime;
    long endTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bigv_page;
    }

    @Override
    protected void init() {
        //统计开始时间
        startTime = System.currentTimeMillis();
        // Visit-start record: one map holding the current time and a constant "1", sent as JSON by
        // count.
        List<Map<String,String>> list = new ArrayList<>();
        Map<String,String> map = new HashMap<>();
        map.put("yb_1",startTime+"");
        map.put("yb_12","1");
        list.add(map);
        count(list);

        registerEventBus(this);
        setTitleStyle(R.color.white,R.color.white);
        bigVInformation = new BigVInformationBean();
        trendList = new ArrayList<>();
        tvBack.setOnClickListener(this);
        Intent intent = getIntent();
        vId = intent.getStringExtra("userId");
        vName = intent.getStringExtra("userName");
        source = intent.getStringExtra("source");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        bigVAdapter = new BigVAdapter(vId, bigVInformation, trendList);
        // Each moment click posts a separate one-entry record stamped with the click time.
        bigVAdapter.setMomentClick(new BigVAdapter.MomentClick() {
            @Override
            public void momentClick() {
                List<Map<String,String>> list = new ArrayList<Map<String, String>>();
                Map<String,String> map = new HashMap<String, String>();
                map.put("gd_1", System.currentTimeMillis()+"");
                map.put("gd_35","1");
                list.add(map);
                count(list);
            }
        });
        rvBigv.setAdapter(bigVAdapter);
        rvBigv.setLayoutManager(layoutManager);

        srlBigv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshPage();
            }
        });

        rvBigv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (isLoading) {
                    return;
                }
                // canScrollVertically(1) is false once the bottom is reached; requiring dy > 0
                // means only a downward scroll triggers paging, so a list shorter than the screen,
                // which reports dy of 0 on layout, does not page by itself.
                if (!rv.canScrollVertically(1) && dy > 0) {
                    loadMore();
                }
            }
        });
    }

    @Override
    protected void intData() {

        // Without a "userName" extra the title keeps its layout text.
        if(vName != null){
            tvTitle.setText(vName);
        }
        // When offline, isOnlyLocal is true and only the local cache is read.
        if(NetworkUtils.isConnected()){
            initBigVData(false);
        } else {
            initBigVData(true);
        }
    }

    /**
     * @param isOnlyLocal  true为读取本地缓存数据，否则读取网络数据
     */
    private void initBigVData(boolean isOnlyLocal) {

        // The query carries the user id, the current page and the "source" extra passed in as
        // "from".
        final Map<String, String> params = new HashMap<>();
        params.put("vid", vId);
        params.put("page", Integer.toString(currentPage));
        params.put("from",source );

        Observable<HttpResult<BigVInformationBean>> observable = Api.getDefault().bigvInformation(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<BigVInformationBean>(BigVPageActivity.this) {
            @Override
            protected void onSuccess(BigVInformationBean result) {

                try {
                    // Hides the refresh spinner, whichever of the three paths started this
                    // request.
                    if(srlBigv != null){
                        srlBigv.setRefreshing(false);
                    }
                    isLoading = false;
                    if(result != null){
                        // A non-empty page leaves the footer able to load more; an empty or null
                        // page marks the end.
                        if(result.getTrendList() != null && result.getTrendList().size() > 0){
                            bigVAdapter.changeLoadState(BigVAdapter.UNLOADING);
                        } else {
                            bigVAdapter.changeLoadState(BigVAdapter.LOAD_END);
                        }
                    } else {
                        bigVAdapter.changeLoadState(BigVAdapter.LOAD_END);
                    }
                    if (result != null) {
                        // Header fields are refreshed from every page response, including
                        // load-more pages.
                        bigVInformation.setAnswerNum(result.getAnswerNum());
                        bigVInformation.setImage(result.getImage());
                        bigVInformation.setIssueNum(result.getIssueNum());
                        bigVInformation.setSignature(result.getSignature());
                        bigVInformation.setUserName(result.getUserName());
                        bigVInformation.setVipSignature(result.getVipSignature());
                        bigVInformation.setActiveTime(result.getActiveTime());
                        bigVInformation.setReversionRate(result.getReversionRate());
                        bigVInformation.setVipStatus(result.getVipStatus());

                        // Example: page 1 gives 10 items and a load-more page 2 adds 10 more for
                        // 20 in total; on the first load or a refresh the old items are dropped
                        // first, so pages are not duplicated.
                        if (flag != LOADMORE) {
                            trendList.clear();
                        }
                        if (result.getTrendList() != null) {
                            trendList.addAll(result.getTrendList());
                        }
                        bigVAdapter.notifyDataSetChanged();
                    }
                    // Back to idle; the loading image is hidden and the list shown, which is what
                    // first reveals the content.
                    flag = NORMAL;
                    ivLoadImage.setVisibility(View.GONE);
                    srlBigv.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.d("BigVPageActivity", "onSuccess: "+e.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String message) {
                Log.e("BigVPageActivity", "onError: " + message);
                // The footer shows the failure and the spinner stops; the list itself is left as
                // it was.
                bigVAdapter.changeLoadState(BigVAdapter.LOAD_FAILED);
                srlBigv.setRefreshing(false);
                // Example: if the request for page 3 fails, currentPage returns to 2, so the next
                // scroll to the bottom asks for page 3 again.
                if (flag == LOADMORE) {
                    --currentPage;
                }
                isLoading = false;
                flag = NORMAL;
            }
        }, vId , ActivityLifeCycleEvent.DESTROY, lifecycleSubject, isOnlyLocal, false, CacheMode.CACHE_FIRST);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefreshPage() {
        // Reloads from page 1; flag REFRESH makes onSuccess clear the old items before adding the
        // new ones.
        flag = REFRESH;
        currentPage = 1;
        if(NetworkUtils.isConnected()){
            initBigVData(false);
        } else {
            initBigVData(true);
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // State is set before the request, so the scroll guard and the footer's loading state are
        // already in place when initBigVData runs.
        isLoading = true;
        flag = LOADMORE;
        ++currentPage;
        bigVAdapter.changeLoadState(BigVAdapter.LOADING);
        if(NetworkUtils.isConnected()){
            initBigVData(false);
        } else {
            initBigVData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        // Two records are sent together: one stamped with the exit time, and one with the viewed
        // user id and the start and end times of the visit.
        List<Map<String,String>> list = new ArrayList<>();
        //统计结束时间
        endTime = System.currentTimeMillis();
        Map<String,String> map = new HashMap<>();
        map.put("yg_1",endTime+"");
        map.put("yg_6","1");
        list.add(map);

        Map<String,String> map1 = new HashMap<>();
        map1.put("ys_1",endTime+"");
        map1.put("ys_5",vId);
        map1.put("ys_7",startTime+"");
        map1.put("ys_8",endTime+"");
        list.add(map1);

        count(list);
    }

    /**
     * Serialises the list of maps to one JSON string, posts it under "data" to the statistics
     * endpoint and ignores both success and failure.
     */
    private void count(List<Map<String,String>> list){
        Map<String, String> params = new HashMap<>();
        String json = new Gson().toJson(list);
        params.put("data", json);
        Observable<Object> observable = Api.getDefault().censusToServer(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(BigVPageActivity.this) {
            @Override
            protected void onSuccess(Object result) {


            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String message) {

            }
        }, "data" , ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.CACHE_FIRST);
    }

    /*
   * 更改已点赞消息的点赞数量
   * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeNumChanged(LikeMessageEntity messageEntity){
        // Updates the first trend whose oid equals the event id. A blank like count is stored as
        // "0", and the adapter is redrawn only when a match is found.
        if(messageEntity != null && messageEntity.getId() != null){
            for(BigVInformationBean.TrendBean trendBean : trendList){
                if(trendBean.getOid().equals(messageEntity.getId())){
                    if(StringUtil.isBlank(messageEntity.getLikeNum())){
                        trendBean.setLikeNum("0");
                    }else {
                        trendBean.setLikeNum(messageEntity.getLikeNum());
                    }
                    bigVAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
