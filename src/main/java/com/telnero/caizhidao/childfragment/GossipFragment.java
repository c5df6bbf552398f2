/*
 * Shows a paged list of AskItemBean entries for one titleId, or a login prompt when the stored
 * userUuid is empty. init chooses the layout and, for a logged-in user, wires the adapter,
 * pull-to-refresh and bottom-of-list paging; intData makes the first request. Each request goes
 * through initItemData, whose callbacks read flag to choose between appending and replacing. The
 * callbacks then reset flag to NORMAL, so callers must set flag and currentPage before calling it.
 */
package com.telnero.caizhidao.childfragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.AskItemBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.InforTabBunnerBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.GossipAdapter;
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GossipFragment extends BaseFragment {

    /**
     * Created only in the logged-in branch of init; they stay null while logged out.
     */
    List<InforTabBunnerBean> bannerList;
    List<AskItemBean> gossipItemList;
    GossipAdapter gossipAdapter;
    @BindView(R.id.rv_gossip)
    RecyclerView rvGossip;
    @BindView(R.id.tv_gossip_head)
    TextView tvGossipHead;
    @BindView(R.id.srl_gossip)
    SwipeRefreshLayout srlGossip;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;

    /**
     * Marks the kind of pending request. The callbacks handle REFRESH the same as NORMAL; only
     * LOADMORE changes what they do.
     */
    private static final int NORMAL = 0;
    private static final int LOADMORE = 1;
    private static final int REFRESH = -1;
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1 and loadMore
     * raises it before asking.
     */
    private int currentPage = 1;
    /**
     * True while a load-more request is pending, so further scrolling cannot start another; both
     * callbacks clear it.
     */
    private boolean isLoading = false;
    Unbinder unbinder;
    private int flag = NORMAL;
    private String titleId;

    @Override
    protected void init() {
        // Logged out: only the login prompt is shown and none of the list machinery is created.
        if (SPUtil.getFormKey(getContext(),"userUuid").equals("")){
            llNoLogin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
        }else {
            llNoLogin.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            gossipItemList = new ArrayList<>();
            bannerList = new ArrayList<>();
            gossipAdapter = new GossipAdapter(bannerList, gossipItemList);
            rvGossip.setAdapter(gossipAdapter);
            rvGossip.setLayoutManager(new LinearLayoutManager(getContext()));
            srlGossip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onRefreshPage();
                }
            });
            rvGossip.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pages only on a downward scroll (dy > 0) once the list cannot scroll any
                    // further down.
                    if (!isLoading && !recyclerView.canScrollVertically(1) && dy > 0) {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void intData() {
        if (SPUtil.getFormKey(getContext(),"userUuid").equals("")){

        }else {
            // The flag passed on is true exactly when the device is offline; initItemData forwards
            // it unchanged to toSubscribe.
            if (NetworkUtils.isConnected()) {
                initItemData(false);
            } else {
                initItemData(true);
            }
        }
    }

    /**
     * Requests page currentPage for titleId, with a cache key of titleId plus "gossip" and
     * CACHE_FIRST mode.
     */
    private void initItemData(boolean is) {
        Map<String, String> s1 = new HashMap<>();
        s1.put("id", titleId);
        s1.put("page", Integer.toString(currentPage));
        Observable<HttpResult<List<AskItemBean>>> askItem = Api.getDefault().getAskItem(s1);
        HttpUtil.getInstance().toSubscribe(askItem, new ProgressSubscriber<List<AskItemBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<AskItemBean> d) {
                isLoading = false;
                gossipAdapter.changeNetworkState(true);
                gossipAdapter.changeLoadState(GossipAdapter.UNLOADING);
                srlGossip.setRefreshing(false);
                // A load-more response never shows the header text.
                if (flag == LOADMORE) {
                    // A null or empty page on load-more means there are no more items, so LOAD_END
                    // replaces UNLOADING.
                    if (d != null && d.size() > 0) {
                        gossipAdapter.changeLoadState(GossipAdapter.UNLOADING);
                    } else {
                        gossipAdapter.changeLoadState(GossipAdapter.LOAD_END);
                    }
                } else {
                    // Priority for the header: offline, then data found, then no data. Offline
                    // with cached items still shows NoIntent.
                    if (!NetworkUtils.isConnected()) {
                        tvGossipHead.setText(R.string.NoIntent);
                    } else {
                        if (d != null && d.size() > 0) {
                            tvGossipHead.setText(R.string.IsIntent);
                        } else {
                            tvGossipHead.setText(R.string.NoData);
                        }
                    }
                    tvGossipHead.setVisibility(View.VISIBLE);
                    // The header stays visible for 1500 ms, then a Handler on the current thread's
                    // looper hides it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvGossipHead.setVisibility(View.GONE);

                        }
                    }, 1500);
                }
                // A null result leaves the list untouched, even on refresh. Otherwise load-more
                // appends: 10 items plus 10 from page 2 gives 20. Other kinds replace the list.
                if (d != null && gossipItemList != null) {
                    if (flag == LOADMORE) {
                        gossipItemList.addAll(d);
                    } else {
                        gossipItemList.clear();
                        gossipItemList.addAll(d);
                    }
                    gossipAdapter.notifyDataSetChanged();
                }
                flag = NORMAL;
            }

            @Override
            protected void onError(String e) {
                isLoading = false;
                srlGossip.setRefreshing(false);
                gossipAdapter.changeNetworkState(false);
                // A failed load-more goes back to the previous page so the same page is requested again.
                if (flag == LOADMORE) {
                    // Example: at page 1, loadMore asks for 2; after a failure currentPage is 1
                    // again, so the next scroll asks for 2.
                    currentPage--;
                }
                if (flag != LOADMORE) {
                    // The text changes only when offline; an online failure shows whatever text
                    // the header already held.
                    if (!NetworkUtils.isConnected()) {
                        tvGossipHead.setText(R.string.NoIntent);
                    }
                    tvGossipHead.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvGossipHead.setVisibility(View.GONE);

                        }
                    }, 1500);
                }
                flag = NORMAL;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, titleId + "gossip", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, is, false, CacheMode.CACHE_FIRST);
    }

    /**
     * Should be called before the first load; each request reads the id, including for its cache
     * key.
     */
    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    private void onRefreshPage() {
        // Re-checks login, since the stored user id may have been cleared after init.
        if (SPUtil.getFormKey(getContext(),"userUuid").equals("")){
            llNoLogin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
        }else {
            // Starts again from page 1; the REFRESH flag makes a success replace the list.
            flag = REFRESH;
            currentPage = 1;
            if (NetworkUtils.isConnected()) {
                initItemData(false);
            } else {
                initItemData(true);
            }
        }
    }

    private void loadMore() {
        flag = LOADMORE;
        currentPage++;
        isLoading = true;
        gossipAdapter.changeLoadState(GossipAdapter.LOADING);
        if (NetworkUtils.isConnected()) {
            initItemData(false);
        } else {
            initItemData(true);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.gossip_fragment;
    }
}
