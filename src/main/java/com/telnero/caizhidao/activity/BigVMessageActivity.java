/*
 * Paged list of pushed messages with pull-to-refresh and load-more when the list is scrolled to
 * the bottom. Each path (first load in intData, onRefreshPage, loadMore) sets the page number and
 * the flag and then calls initBigVMessage. That method's subscriber callbacks merge the result
 * into messageList, update the adapter's footer state and reset flag and isLoading. flag decides
 * whether a response replaces the list or is appended to it. isLoading keeps the scroll listener
 * from starting a second page request while one is pending.
 */
package com.telnero.caizhidao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.BigVMessageBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.BigVMessageAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 大V消息推送页面
 */
public class BigVMessageActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Values for flag: NORMAL for the first load, LOADMORE while a next page is requested, REFRESH
     * for a pull-down reload. The callbacks check only for LOADMORE, so REFRESH and NORMAL both
     * replace the list.
     */
    private static final int NORMAL = 0;
    private static final int LOADMORE = 1;
    private static final int REFRESH = -1;

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.srl_message)
    SwipeRefreshLayout srlMessage;
    @BindView(R.id.iv_load)
    ImageView ivLoad;

    private BigVMessageAdapter messageAdapter;
    private List<BigVMessageBean> messageList = new ArrayList<>();
    /**
     * 1-based page sent in the request; advanced before a load-more request and rolled back if
     * that request fails.
     */
    private int currentPage = 1;
    /**
     * True from loadMore until the success or error callback runs.
     */
    private boolean isLoading = false;

    private int flag = NORMAL;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_big_vmessage;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.WRITE, R.color.WRITE);
        tvBack.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        messageAdapter = new BigVMessageAdapter(messageList);
        rvMessage.setAdapter(messageAdapter);
        rvMessage.setLayoutManager(manager);

        //刷新
        srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshPage();
            }
        });

        //加载更多
        rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ignores scroll events while a page is pending, so repeated scrolling at the
                // bottom sends only one request.
                if (isLoading){
                    return;
                }
                //已滑到底部
                if (!recyclerView.canScrollVertically(1)) {
                    if (dy > 0){
                        loadMore();
                    }
                }
            }
        });

    }

    @Override
    protected void intData() {
        //判断是否有网络
        if (NetworkUtils.isConnected()) {
            initBigVMessage(true);
        } else {
            //如果没有网，加载缓存数据
            initBigVMessage(false);
        }
    }

    /**
     * Sends the current page as a string parameter, e.g. page 2 as "2". isNetWork is passed to
     * HttpUtil along with CacheMode.CACHE_FIRST, the key "bigVMessage" and the DESTROY event on
     * lifecycleSubject.
     */
    private void initBigVMessage(boolean isNetWork) {
        Map<String, String> map = new HashMap<>();
        map.put("page", Integer.toString(currentPage));
        Observable<HttpResult<List<BigVMessageBean>>> config = Api.getDefault().getBigVMessageList(map);
        HttpUtil.getInstance().toSubscribe(config, new ProgressSubscriber<List<BigVMessageBean>>(BigVMessageActivity.this) {
            @Override
            protected void onSuccess(List<BigVMessageBean> beanList) {
                rvMessage.setVisibility(View.VISIBLE);
                ivLoad.setVisibility(View.GONE);
                if (srlMessage != null) {
                    srlMessage.setRefreshing(false);
                }
                isLoading = false;
                // A null or empty page sets the footer to LOAD_END, e.g. when page 5 returns
                // nothing; a non-empty page puts the footer back to UNLOADING.
                if (beanList != null && beanList.size() > 0){
                    messageAdapter.changeLoadState(BigVMessageAdapter.UNLOADING);
                }else {
                    messageAdapter.changeLoadState(BigVMessageAdapter.LOAD_END);
                }

                if (beanList != null) {
                    if (flag != LOADMORE) {//如果不是加载更多，走该方法
                        // Refresh and the first load start from an empty list, so page 1 is not
                        // appended after stale rows.
                        messageList.clear();
                    }
                    messageList.addAll(beanList);
                    messageAdapter.notifyDataSetChanged();
                }
                messageAdapter.notifyDataSetChanged();
                // Reset after every response, so the next response replaces the list unless
                // loadMore sets LOADMORE again.
                flag = NORMAL;
            }

            @Override
            protected void onError(String e) {
                Log.e("BigVMessageActivity", "onError: "+e);
                rvMessage.setVisibility(View.VISIBLE);
                ivLoad.setVisibility(View.GONE);
                messageAdapter.changeLoadState(BigVMessageAdapter.LOAD_FAILED);
                srlMessage.setRefreshing(false);
                if (flag == LOADMORE) {
                    // Undoes loadMore's increment: a failed request for page 4 leaves currentPage
                    // at 3, so the next scroll to the bottom asks for page 4 again.
                    currentPage--;
                }
                isLoading = false;
                flag = NORMAL;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "bigVMessage", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true, isNetWork, CacheMode.CACHE_FIRST);

    }

    /**
     * 下拉刷新
     */
    private void onRefreshPage() {
        // Setting REFRESH and page 1 before the request makes onSuccess clear the list instead of
        // appending to it.
        flag = REFRESH;
        currentPage = 1;
        //判断是否有网络
        if (NetworkUtils.isConnected()) {
            initBigVMessage(true);
        } else {
            initBigVMessage(false);
        }
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        // isLoading and LOADMORE are set before the request so the scroll listener stops firing
        // and onSuccess appends; the footer shows LOADING until a callback changes it.
        isLoading = true;
        flag = LOADMORE;
        currentPage++;
        messageAdapter.changeLoadState(BigVMessageAdapter.LOADING);

        //判断是否有网络
        if (NetworkUtils.isConnected()) {
            initBigVMessage(true);
        } else {
            initBigVMessage(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                onBackPressed();
                break;
        }

    }
}
