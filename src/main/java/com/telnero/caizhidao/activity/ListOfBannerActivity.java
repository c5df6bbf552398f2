/*
 * Shows a paged list of items for one topic, whose id arrives in the "id" Intent extra, with
 * pull-to-refresh, load-more paging, and taps that open an item or its author's page. Every fetch
 * goes through callDate and initDateItem, which request one page in cache-first mode. The success
 * and error callbacks then read ISFLASH to tell a refresh from a load-more, and update itemList,
 * the adapter, the spinner and currentPage. itemList is the list handed to the adapter, so the
 * callbacks change it and then call notifyDataSetChanged.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.MainItemBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.MainItemAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListOfBannerActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.iv_main_no_net)
    ImageView ivMainNoNet;
    @BindView(R.id.rl_no_intent)
    RelativeLayout rlNoIntent;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_back)
    ImageView tvBack;

    private MainItemAdapter mainItemAdapter;
    private ArrayList<MainItemBean> itemList;
    /**
     * Kind of request in flight: 0 after a pull-to-refresh, 1 after a load-more, and -1 otherwise,
     * including the first load from intData. The callbacks branch on it, and a successful one sets
     * it back to -1.
     */
    private int ISFLASH = -1;
    /**
     * Page number sent as "page", starting at 1. A load-more raises it before the request and a
     * failed load-more lowers it again, so a retry asks for the same page.
     */
    private int currentPage = 1;
    private String tid = "";
    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        itemList = new ArrayList<>();
        mainItemAdapter = new MainItemAdapter(itemList,this);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setAdapter(mainItemAdapter);
        tvBack.setOnClickListener(this);

        tid = getIntent().getStringExtra("id");
    }


    @Override
    protected void intData() {
        initFlashDown();
        // The first request runs with ISFLASH at -1, so onSuccess neither clears the list nor
        // touches the spinner or the load-more state. It only appends page 1 and hides the loading
        // view rlLoad.
        callDate();
        mainItemAdapter.setEnableLoadMore(true);
        mainItemAdapter.setOnLoadMoreListener(this, rvItem);
        initItemClick();
    }

    /*
    * recycleView item 点击监听
    * */
    private void initItemClick(){
        // 条目监听
        mainItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(ListOfBannerActivity.this,MainContentActivity.class);
                // i is used as an index into itemList, so the adapter's positions must match that
                // list's order.
                intent.putExtra("id",itemList.get(i).getId());
                intent.putExtra("userId",itemList.get(i).getVid());
                intent.putExtra("userName",itemList.get(i).getUsername());
                intent.putExtra("sourceType", "1");
                startActivityForResult(intent,2185);
            }
        });
        // 某个控件监听
        rvItem.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
                switch (view.getId()) {
                    // Both ids open the author's page for the tapped row's item.
                    case R.id.iv_user:
                    case R.id.iv_user_is:
                        Intent intent = new Intent(ListOfBannerActivity.this,BigVPageActivity.class);
                        intent.putExtra("userId",itemList.get(i).getVid());
                        intent.putExtra("userName",itemList.get(i).getUsername());
                        intent.putExtra("source", "1");
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
    }


    /*
    * 创建请求
    * */
    private void initDateItem(boolean connected){
        Map<String,String> param  = new HashMap<>();
        param.put("tid", tid);
        param.put("page", currentPage + "");
        // Each call builds a fresh parameter map, so the tid and currentPage values current at
        // call time are the ones sent.
        Observable<HttpResult<List<MainItemBean>>> mainItemObservable = Api.getDefault().getTopicList(param);
        HttpUtil.getInstance().toSubscribe(mainItemObservable,new ProgressSubscriber<List<MainItemBean>>(this) {
            @Override
            protected void onSuccess(List<MainItemBean> mainItemBeanList) {
                try {
                    rlNoIntent.setVisibility(View.GONE);
                    // Connectivity is checked again when the answer arrives, not reused from the
                    // request.
                    if (NetworkUtils.isConnected()) {
                        // Online with an empty page: a refresh clears the list and stops the
                        // spinner, while a load-more reports the end so the adapter stops asking
                        // for more.
                        if (mainItemBeanList == null || mainItemBeanList.size() == 0) {
                            if (ISFLASH == 0) {
                                itemList.clear();
                                refresh();
                            } else if (ISFLASH == 1) {
                                mainItemAdapter.loadMoreEnd();
                            }
                        } else {
                            // Online with data: a refresh replaces the list (cleared here,
                            // appended below), while a load-more marks that page done and its data
                            // is appended below.
                            if (ISFLASH == 0) {
                                itemList.clear();
                                refresh();
                            } else if (ISFLASH == 1) {
                                mainItemAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // Offline refresh: a non-null answer replaces the list, while a null one
                        // leaves the old items in place. The spinner is stopped either way.
                        if (ISFLASH == 0) {
                            if (mainItemBeanList != null) {
                                itemList.clear();
                            }
                            refresh();
                        } else if (ISFLASH == 1) {
                            // The answer is the cached page already shown: ask this page again
                            // later.
                            currentPage--;
                            mainItemAdapter.loadMoreFail();
                            ISFLASH = -1;
                            return;
                        }
                    }

                    // Runs in every branch, so a non-null result is always appended. If anything
                    // above throws, the catch only prints it, and ISFLASH and the loading view keep
                    // their state.
                    if (mainItemBeanList != null) {
                        itemList.addAll(mainItemBeanList);
                    }
                    mainItemAdapter.notifyDataSetChanged();
                    rlLoad.setVisibility(View.GONE);
                    ISFLASH = -1;
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String message) {
                // 下拉刷新时请求失败，停止刷新动画
                if (ISFLASH == 0){
                    refresh();
                } else if (ISFLASH == 1) {
                    // Example: on page 3, a load-more raises currentPage to 4. If that request
                    // fails, this brings it back to 3, so the next load-more asks for page 4
                    // again.
                    currentPage--;
                    mainItemAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "ListOfBannerActivity", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,true,connected,CacheMode.CACHE_FIRST);
    }

    /*
    * 下拉刷新
    * */
    private void initFlashDown() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the request as a refresh and restarts paging at page 1 before fetching.
                ISFLASH = 0;
                currentPage = 1;
                callDate();
            }
        });
    }

    /*
       * 加载更多
       * */
    @Override
    public void onLoadMoreRequested() {
        // Raises currentPage before fetching, so the request asks for the next page.
        ISFLASH = 1;
        currentPage++;
        callDate();
    }

    public void refresh() {
        // Only stops the pull-to-refresh animation; the callers change the list themselves.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void callDate() {
        // Passes the current connectivity to initDateItem, which hands it on to the request.
        if (NetworkUtils.isConnected()) {
            initDateItem(true);
        } else {
            initDateItem(false);
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.banner_list_layout;
    }
}
