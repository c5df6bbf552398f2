/*
 * Shows a pull-to-refresh list of answer items with a banner carousel as its header, and starts
 * loading only once the fragment's view exists and the fragment is visible. Each load fetches the
 * banner first and then requests the list page from the banner callbacks. The list callback reads
 * ISFLASH to decide whether to replace rows, append them or end paging, and then resets it to -1.
 * ASKPAGE is raised before a load-more and lowered again when that page fails. EventBus events
 * scroll the list to the top, patch an item's comment count, and open or close a statistics timing
 * window.
 */
package com.telnero.caizhidao.childfragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.AskItemBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.InforTabBunnerBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.ListOfBannerActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.WebPicActivity;
import com.telnero.caizhidao.adapter.AskItemAdapter;
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.db.GreenDaoSearchStatistics;
import com.telnero.caizhidao.enity.CurrentCommentNum;
import com.telnero.caizhidao.enity.GossipItemBean;
import com.telnero.caizhidao.enity.StatisticsAnswerTitleEventBusBean;
import com.telnero.caizhidao.enity.StatisticsBean;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.GreenDaoStatisticsOperate;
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
 * Being the adapter's load-more listener means onLoadMoreRequested is the entry point for fetching
 * the next page.
 */
public class AnswerFragmentInformation extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_recycle_head)
    TextView tvRecycleHead;
    @BindView(R.id.rl_title_alert)
    RelativeLayout rlTitleAlert;
    @BindView(R.id.rv_ask)
    RecyclerView rvAsk;
    @BindView(R.id.iv_no_msg)
    ImageView ivNoMsg;
    @BindView(R.id.tv_no_msg)
    TextView tvNoMsg;
    @BindView(R.id.rl_no_intent_ask)
    RelativeLayout rlNoIntentAsk;
    @BindView(R.id.iv_answer_load)
    LinearLayout ivAnswerLoad;
    @BindView(R.id.swipeRefreshLayout_ask)
    SwipeRefreshLayout swipeRefreshLayoutAsk;
    /**
     * Sent as the "page" request value; the first load uses 1 and pull-to-refresh resets it to 1.
     */
    private int ASKPAGE = 1; // item 页码
    private AskItemAdapter askItemAdapter;
    private ArrayList<AskItemBean> itemAsk_list;
    private XBanner banner;
    private View bannerView;
    private ArrayList<InforTabBunnerBean> img_list;
    /**
     * Together with isUIVisible, this gates lazyLoad: both must be true, and both are cleared once
     * loading starts.
     */
    private boolean isViewCreated = false;
    /**
     * Records whether a drag or fling paused Glide, so that reaching idle resumes image requests
     * only after a real scroll.
     */
    private boolean sIsScrolling;
    private boolean isUIVisible = false;
    /**
     * The list callbacks read this value, and it is reset to -1 after a successful list result.
     */
    private int ISFLASH = -1; // 0 下拉刷新，1 加载更多，-1 首次加载
    /**
     * Alternates between opening a statistics window (true) and closing it (false); createTime and
     * endTime hold that window's bounds.
     */
    private boolean FIRSTIN = true;
    private String createTime, endTime;// 统计时间

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events for the fragment's whole life.
        registerEventBus(this);
        itemAsk_list = new ArrayList<>();
        img_list = new ArrayList<>();
        // The banner is inflated with no parent so that it can be removed from and re-added to the
        // adapter as a header on each load.
        bannerView = View.inflate(getContext(), R.layout.banner_layout, null);
        banner = (XBanner) bannerView.findViewById(R.id.banner);
        askItemAdapter = new AskItemAdapter(itemAsk_list, getContext());
        rvAsk.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAsk.setAdapter(askItemAdapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.answer_information_layout;
    }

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

    @Override
    protected void intData() {
        // Marks the view as ready; lazyLoad still waits for the visibility flag.
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: the page is selected before the view is built, so the hint sets isUIVisible but
        // nothing loads; intData then sets isViewCreated and the load runs. Clearing both flags
        // afterwards stops a later visibility change alone from reloading.
        if (isViewCreated && isUIVisible) {
            loadAllThing();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    private void loadAllThing() {
        callIntent();
        initItemClick();  // item 点击
        initFlashDown();  // 下拉刷新
        askItemAdapter.setEnableLoadMore(true);
        askItemAdapter.setOnLoadMoreListener(this, rvAsk);
        // Glide requests pause while the list is dragged or settling, so images are not fetched
        // for rows that are only passing by.
        rvAsk.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    sIsScrolling = true;
                    Glide.with(getContext()).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (sIsScrolling) {
                        Glide.with(getContext()).resumeRequests();
                    }
                    sIsScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
            }
        });
    }

    /**
     * @Description: 判断网络
     */
    public void callIntent() {
        // Both branches load; the connectivity flag is handed to both requests' subscribe calls
        // along with their cache modes.
        if (NetworkUtils.isConnected()) {
            initIntentDate(true);

        } else {
            initIntentDate(false);
        }
    }

    /**
     * @Description: 加载 banner 数据
     */
    private void initIntentDate(final boolean isConnected) {
        // Fixed request values; the list request sends the same pair plus the page.
        Map<String, String> map = new HashMap();
        map.put("id", "8");
        map.put("type", "2");
        Observable<HttpResult<List<InforTabBunnerBean>>> bunner = Api.getDefault().getBunner(map);
        HttpUtil.getInstance().toSubscribe(bunner, new ProgressSubscriber<List<InforTabBunnerBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<InforTabBunnerBean> result) {

                // The list is requested only from here or from onError, so it always waits for the
                // banner answer. A null result, or rlNoIntentAsk cleared by unbind, stops the list
                // from loading.
                if (null != result) {
                    if (rlNoIntentAsk != null) {

                        rlNoIntentAsk.setVisibility(View.GONE);
                        img_list.clear();
                        img_list.addAll(result);
                        initSetBunner();
                        initAskItemDate(isConnected);
                    }
                }
            }

            @Override
            protected void onError(String message) {
                // A banner failure shows a notice only during pull-to-refresh, and the list is
                // still requested so a missing banner does not block it.
                if (ISFLASH == 0) {
                    if (NetworkUtils.isConnected()) {
                        refresh(R.string.other_people);
                    } else {
                        refresh(R.string.NoIntent);
                    }
                }
                initAskItemDate(isConnected);

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "AskBunner", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, isConnected, CacheMode.NET_FIRST);
    }

    /**
     * @Description: 加载 answer 列表数据
     */
    private void initAskItemDate(final boolean isConnected) {
        Map map = new HashMap();
        map.put("type", "2");
        map.put("id", "8");
        map.put("page", ASKPAGE + "");
        Observable<HttpResult<List<AskItemBean>>> askItem = Api.getDefault().getAskItem(map);
        HttpUtil.getInstance().toSubscribe(askItem, new ProgressSubscriber<List<AskItemBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<AskItemBean> result) {
                // Any exception while updating views is printed and swallowed, and ISFLASH then
                // keeps its current value.
                try {
                    rlNoIntentAsk.setVisibility(View.GONE);
                    ivAnswerLoad.setVisibility(View.GONE);
                    // Connectivity is checked again when the result arrives, because a cached page
                    // can come back while offline.
                    if (NetworkUtils.isConnected()) {
                        if (result != null && result.size() != 0) {
                            // Refresh drops old rows, puts the banner back as the only header and
                            // shows the success notice; the new rows are appended below.
                            if (ISFLASH == 0) {
                                itemAsk_list.clear();
                                askItemAdapter.removeAllHeaderView();
                                askItemAdapter.addHeaderView(bannerView);
                                refresh(R.string.IsIntent);
                            } else if (ISFLASH == 1) {
                                // On load-more the rows are appended below, and the adapter's
                                // loading footer is released.
                                askItemAdapter.loadMoreComplete();
                            } else {
                                // First load: removing headers before adding keeps the banner from
                                // appearing twice.
                                askItemAdapter.removeAllHeaderView();
                                askItemAdapter.addHeaderView(bannerView);
                            }
                        } else {
                            // An empty page on refresh leaves only the banner and a no-data
                            // notice, and on load-more it tells the adapter there are no more
                            // pages.
                            if (ISFLASH == 0) {
                                itemAsk_list.clear();
                                askItemAdapter.removeAllHeaderView();
                                askItemAdapter.addHeaderView(bannerView);
                                refresh(R.string.NoData);
                            } else if (ISFLASH == 1) {
                                askItemAdapter.loadMoreEnd();
                            } else {
                                askItemAdapter.removeAllHeaderView();
                                askItemAdapter.addHeaderView(bannerView);
                            }
                        }
                    } else {
                        if (ISFLASH == 0) {
                            // A null offline result on refresh keeps the rows already shown.
                            if (result != null) {
                                itemAsk_list.clear();
                            }
                            refresh(R.string.NoIntent);
                        } else if (ISFLASH == 1) {
                            // Offline the answer is the cached page already shown: ask this page
                            // again later.
                            ASKPAGE--;
                            askItemAdapter.loadMoreFail();
                            ISFLASH = -1;
                            return;
                        } else {
                            askItemAdapter.removeAllHeaderView();
                            askItemAdapter.addHeaderView(bannerView);
                        }
                    }
                    // Example: a refresh with 10 rows clears the list and adds 10; a following
                    // load-more of page 2 with 10 rows makes 20.
                    if (result != null) {
                        itemAsk_list.addAll(result);
                    }
                    askItemAdapter.notifyDataSetChanged();
                    // Resetting makes a later callback not triggered by the user be handled as a
                    // first load.
                    ISFLASH = -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String message) {
                // Example: a load-more with ASKPAGE at 3 fails, so ASKPAGE drops to 2 and the next
                // load-more asks for 3 again.
                if (ISFLASH == 0) {
                    if (NetworkUtils.isConnected()) {
                        refresh(R.string.other_people);
                    } else {
                        refresh(R.string.NoIntent);
                    }
                } else if (ISFLASH == 1) {
                    ASKPAGE--;
                    askItemAdapter.loadMoreFail();
                }
                // The views are null after unbind, so nothing below may touch them.
                if (rlNoIntentAsk == null) {
                    return;
                }
                // The empty-state view appears only if no rows were ever loaded; the loading view
                // is hidden in both cases.
                if (itemAsk_list.size() == 0) {
                    rlNoIntentAsk.setVisibility(View.VISIBLE);
                    ivAnswerLoad.setVisibility(View.GONE);
                } else {
                    rlNoIntentAsk.setVisibility(View.GONE);
                    ivAnswerLoad.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "AskItem", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, isConnected, CacheMode.CACHE_FIRST);
    }

    /**
     * @Description: 设置轮播图
     */
    private void initSetBunner() {
        // The carousel's image loader and click handler both index img_list by position, so it
        // must stay in step with the data passed here.
        banner.setData(img_list, null);
        // 轮播图片加载
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideManager.loadImage(getContext(), img_list.get(position).getBanner_img(), R.drawable.default_banner_pic, (ImageView) view);
            }
        });

        banner.setPageTransformer(Transformer.Alpha);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, int position) {
                Map<String, String> map = new HashMap<>();
                // One statistics record made of the click time and a click marker, uploaded as a
                // one-item list.
                map.put("gd_1", "" + System.currentTimeMillis());// 点击时间
                map.put("gd_36", "1");// 动态banner栏--点击
                List<Map<String, String>> list = new ArrayList<>();
                list.add(map);
                // The click is uploaded before any navigation, even when the user is sent to log
                // in.
                setDataToBack(list);

                // A banner marked as requiring login opens the login screen instead when the
                // stored userUuid is null, empty or whitespace.
                if ("1".equals(img_list.get(position).getIs_login_see()) && StringUtil.isBlank(SPUtil.getFormKey(getActivity(), "userUuid"))) {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivity(i);
                    return;

                } else {
                    // url_type "1" opens a web page, "2" opens a detail screen chosen by type, and
                    // "3" opens a banner list. Any other value does nothing.
                    if ("1".equals(img_list.get(position).getUrl_type())) {// 1 网页跳转
                        String url = img_list.get(position).getBanner_url();
                        String file = img_list.get(position).getBanner_file();
                        String content = img_list.get(position).getBanner_content();
                        String title = img_list.get(position).getBanner_title();
                        String bid = img_list.get(position).getBid();
                        String isCanShare = img_list.get(position).getIs_can_share();
                        Intent intent = new Intent(getActivity(), WebPicActivity.class);
                        intent.putExtra("file", file);
                        intent.putExtra("url", url);
                        intent.putExtra("content", content);
                        intent.putExtra("title", title);
                        intent.putExtra("bid", bid);
                        intent.putExtra("type", "8");
                        intent.putExtra("isCanShare", isCanShare);

                        startActivity(intent);
                    } else if ("2".equals(img_list.get(position).getUrl_type())) {// 2 按 type 跳转详情页
                        String oid = img_list.get(position).getId();
                        // For url_type "2", a type other than "1" or "2" opens nothing.
                        if ("1".equals(img_list.get(position).getType())) {

                            Intent intent = new Intent(getActivity(), MainContentActivity.class);
                            intent.putExtra("id", img_list.get(position).getId());
                            intent.putExtra("type", "6");
                            intent.putExtra("bid", img_list.get(position).getBid());
                            intent.putExtra("source", "2");
                            intent.putExtra("sourceType", "2");
                            startActivity(intent);
                        } else if ("2".equals(img_list.get(position).getType())) {
                            Intent intent = new Intent(getActivity(), InformationSelectionDetailsActivity.class);
                            intent.putExtra("oid", img_list.get(position).getId());
                            intent.putExtra("type", "2");
                            intent.putExtra("bid", img_list.get(position).getBid());
                            intent.putExtra("source", "7");
                            startActivity(intent);
                        }
                    } else if ("3".equals(img_list.get(position).getUrl_type())) {// 3 banner 列表页
                        Intent intent = new Intent(getActivity(), ListOfBannerActivity.class);
                        intent.putExtra("id", img_list.get(position).getId());
                        startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * @Description: 下拉刷新
     */
    private void initFlashDown() {

        // Refresh marks ISFLASH 0 and restarts from page 1 before loading, so the callbacks
        // replace the rows instead of appending.
        swipeRefreshLayoutAsk.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ISFLASH = 0;
                ASKPAGE = 1;
                callIntent();
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        ISFLASH = 1;
        ASKPAGE++;
        callIntent();
    }

    /**
     * @Description: item 点击进入详情页
     */
    private void initItemClick() {
        askItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), InformationSelectionDetailsActivity.class);
                intent.putExtra("oid", itemAsk_list.get(position).getId());
                intent.putExtra("type", "1");
                intent.putExtra("bid", "");
                intent.putExtra("source", "5");//源头
                startActivity(intent);
            }
        });
    }

    /**
     * @Description: 结束刷新并短暂显示提示
     */
    public void refresh(int title) {
        // Stops the refresh spinner and shows the message for 2000 ms. It then hides the message
        // and releases the load-more footer; the null check covers views cleared by unbind within
        // that delay.
        try {
            swipeRefreshLayoutAsk.setRefreshing(false);
            rlTitleAlert.setVisibility(View.VISIBLE);
            tvRecycleHead.setText(title);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rlTitleAlert != null) {
                        rlTitleAlert.setVisibility(View.GONE);
                    }
                    askItemAdapter.loadMoreComplete();
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @Description: 开始自动轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop.
        banner.startAutoPlay();
    }

    /**
     * @Description: 停止自动轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(GossipItemBean bean) {
        // Only an item value of 0 scrolls the list to the top; other values are ignored.
        if (bean.getItem() == 0) {
            rvAsk.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndCommentNum(CurrentCommentNum num) {
        // Only the first row whose id matches the event's oid is updated; its count is stored as a
        // string before the list is redrawn.
        for (int i = 0; i < itemAsk_list.size(); i++) {

            if (itemAsk_list.get(i).getId().equals(num.getOid())) {
                itemAsk_list.get(i).setComment_num(num.getNumber() + "");
                askItemAdapter.notifyDataSetChanged();
                break;
            }

        }

    }

    /**
     * 统计
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StatisticsToBack(StatisticsAnswerTitleEventBusBean bean) {
        // Example: an event with titlePosition "0" starts a window at t1, first uploading and
        // deleting stored records. The next event, whatever its position, closes the window at t2
        // and stores a "yb3" record from t1 to t2 with a count of 1. An event with another
        // position while FIRSTIN is true does nothing.
        if (FIRSTIN && "0".equals(bean.getTitlePosition())) {

            List<Map<String, String>> list = GreenDaoStatisticsOperate.selectData(getActivity());
            if (list != null && list.size() != 0) {
                GreenDaoSearchStatistics.deleteAllData(getActivity());
                setDataToBack(list);
            }
            createTime = "" + System.currentTimeMillis();
            FIRSTIN = false;

        } else if (!FIRSTIN) {
            endTime = "" + System.currentTimeMillis();
            FIRSTIN = true;
            StatisticsBean statisticsBean = new StatisticsBean();
            statisticsBean.setType("yb3");
            statisticsBean.setCreateTime(createTime);
            statisticsBean.setEndTime(endTime);
            statisticsBean.setCount(1);
            GreenDaoSearchStatistics.insertData(getActivity(), statisticsBean);
        }

    }

    /**
     * 统计数据上传
     */
    public void setDataToBack(List<Map<String, String>> list) {
        // The records are sent as one JSON string under "data", with no cache; success and error
        // are both ignored.
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        String data = gson.toJson(list);
        map.put("data", data);
        Observable<Object> objectObservable = Api.getDefault().censusToServer(map);
        HttpUtil.getInstance().toSubscribe(objectObservable, new ProgressSubscriber<Object>(getActivity()) {
            @Override
            protected void onSuccess(Object result) {
            }

            @Override
            protected void onError(String message) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "setDataToBack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

}
