/*
 * Shows BigVMessageBean items in a list with pull-to-refresh and scroll-to-load pages. First load,
 * refresh and load-more all go through initBigVMessage. That method requests the page held in
 * currentPage and fills the shared messageList that BigVMessageAdapter renders. A flag field
 * records which kind of request is pending, so the success callback knows whether to replace or
 * append the list. isLoading stops the scroll listener from starting a second load-more before the
 * first has answered. Both callbacks clear isLoading and reset the flag to NORMAL.
 */
package com.telnero.caizhidao.messsagechildfragment;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBigVFragment extends BaseFragment {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.srl_message)
    SwipeRefreshLayout srlMessage;
    @BindView(R.id.iv_load)
    ImageView ivLoad;
    private BigVMessageAdapter messageAdapter;
    private List<BigVMessageBean> messageList=new ArrayList<>();
    /**
     * Page number sent to the server: starts at 1, is reset to 1 on refresh, is incremented by
     * loadMore and is stepped back if that load fails.
     */
    private int currentPage = 1;
    /**
     * True from the start of a load-more until either callback runs; the scroll listener checks it
     * before loading again.
     */
    private boolean isLoading = false;
    //是否刷新
    private int flag = NORMAL;
    //正常
    private static final int NORMAL = 0;
    //刷新
    private static final int REFRESH = -1;
    //加载更多
    private static final int LOADMORE = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_messagebigv;
    }

    @Override
    protected void intData() {
        // Branches only to hand the current connectivity state to initBigVMessage for the first
        // page.
        if (NetworkUtils.isConnected()) {
            initBigVMessage(true);
        }else {
            initBigVMessage(false);
        }
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.WRITE, R.color.WRITE);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        messageAdapter=new BigVMessageAdapter(messageList);
        rvMessage.setAdapter(messageAdapter);
        rvMessage.setLayoutManager(linearLayoutManager);
        srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshPage();
            }
        });
        rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A load-more starts only when none is pending, the list cannot scroll further
                // down and the gesture moved downward (dy > 0), so an upward scroll at the bottom
                // does nothing.
                if (!isLoading&&!recyclerView.canScrollVertically(1)&&dy>0){
                    loadMore();
                }
            }
        });
    }


    public static android.support.v4.app.Fragment getInstance(){
        return new MessageBigVFragment();
    }

    /**
     * 初始化
     */
    private void initBigVMessage(boolean isConnected) {
        Map<String, String> map = new HashMap<>();
        map.put("page", Integer.toString(currentPage));
        // The request carries only the page parameter, taken from currentPage.
        Observable<HttpResult<List<BigVMessageBean>>> observable = Api.getDefault().getBigVMessageList(map);
        // The connectivity state and CacheMode.CACHE_FIRST are passed to toSubscribe together with
        // the key "bigVMessage" and the DESTROY lifecycle event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BigVMessageBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<BigVMessageBean> messageBeans) {
                rvMessage.setVisibility(View.VISIBLE);
                ivLoad.setVisibility(View.GONE);
                if (srlMessage!=null) {
                    srlMessage.setRefreshing(false);
                }
                isLoading = false;
                // A null or empty page sets the adapter footer to LOAD_END; any non-empty page
                // sets UNLOADING, so further loads stay possible.
                if (messageBeans != null && messageBeans.size() > 0) {
                    messageAdapter.changeLoadState(BigVMessageAdapter.UNLOADING);
                } else {
                    messageAdapter.changeLoadState(BigVMessageAdapter.LOAD_END);
                }
                if (messageBeans != null) {
                    // Only a load-more keeps earlier rows; a refresh or first load clears the list
                    // first, so the rows from page 1 replace the old ones.
                    if (flag!=LOADMORE){
                        messageList.clear();
                    }
                    messageList.addAll(messageBeans);
                    messageAdapter.notifyDataSetChanged();
                }
                messageAdapter.notifyDataSetChanged();
                flag=NORMAL;
            }

            @Override
            protected void onError(String message) {
                Log.e("BigVMessageActivity", "onError: "+message );
                rvMessage.setVisibility(View.VISIBLE);
                ivLoad.setVisibility(View.GONE);
                messageAdapter.changeLoadState(BigVMessageAdapter.LOAD_FAILED);
                srlMessage.setRefreshing(false);
                // A failed load-more steps currentPage back so the next scroll asks for the same
                // page again: if page 3 fails, currentPage returns to 2 and the next loadMore
                // requests 3.
                if (flag==LOADMORE){
                    currentPage--;
                }
                isLoading = false;
                flag=NORMAL;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "bigVMessage", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, isConnected, CacheMode.CACHE_FIRST);
    }
    private void onRefreshPage() {
        // Resets paging to page 1 and marks the request REFRESH, so onSuccess clears the old rows
        // before adding.
        flag = REFRESH;
        currentPage = 1;
        if (NetworkUtils.isConnected()) {
            initBigVMessage(true);
        } else {
            initBigVMessage(false);
        }
    }
    /**
     * 加载更多
     */
    private void loadMore() {
        // isLoading and the LOADMORE flag are set before the request, so the scroll listener stays
        // blocked and onSuccess appends instead of replacing.
        isLoading = true;
        flag = LOADMORE;
        currentPage++;
        messageAdapter.changeLoadState(BigVMessageAdapter.LOADING);
        if (NetworkUtils.isConnected()) {
            initBigVMessage(true);
        } else {
            initBigVMessage(false);
        }
    }
}
