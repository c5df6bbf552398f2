/*
 * Shows one channel's article list, chosen by title_id, under a banner header, with
 * pull-to-refresh and paged load-more. Loading is lazy: only after intData has marked the view
 * created and setUserVisibleHint has reported it visible does loadAllThing install the listeners
 * and make the first request. Every load runs in two steps, banner first and then the article
 * page, and both requests share the mutable mode flag ISFLASH and the page counter MAINPAGE.
 * ISFLASH is 0 for a pull-to-refresh, 1 for a load-more and -1 otherwise, and it decides how a
 * response changes itemList and the adapter. EventBus events time how long the channel is viewed,
 * and click and viewing records are uploaded through setDataToBack.
 */
package com.telnero.caizhidao.childfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.InforTabBunnerBean;
import com.dev.rxnetmodule.enity.MainItemBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.BigVPageActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.ListOfBannerActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.WebPicActivity;
import com.telnero.caizhidao.adapter.MainItemAdapter;
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.db.GreenDaoSearchStatistics;
import com.telnero.caizhidao.enity.StatisticsBean;
import com.telnero.caizhidao.enity.StatisticsInforTitleEventBusBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/*
 * 所有资讯fragment
 * */
public class MainFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These views are assigned by MainFragment_ViewBinding and set back to null by its unbind,
     * which is why the delayed runnable in refresh checks rlTitleAlert before using it.
     */
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_recycle_head)
    TextView tvRecycleHead;
    @BindView(R.id.rl_title_alert)
    RelativeLayout rlTitleAlert;
    @BindView(R.id.rl_no_intent)
    RelativeLayout rlNoIntent;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    /**
     * The adapter is built on this same list instance, so clearing or appending here is shown
     * after notifyDataSetChanged, and click handlers index into it by adapter position.
     */
    private ArrayList<MainItemBean> itemList;//数据源
    private MainItemAdapter mainItemAdapter;
    /**
     * Inflated once in init and added again as the adapter header after each list response that
     * runs the removeAllHeaderView and addHeaderView pair.
     */
    private View bannerView;
    private ImageView iv_head_view;
    /**
     * The channel id sent with both requests and used in their keys; it must be set through
     * getMainFragment or restored from saved state before loading starts, and StatisticsToBack
     * calls equals on it.
     */
    private String title_id;
    /**
     * The page number sent to the list request: reset to 1 on refresh, incremented on load-more,
     * and decremented on failure so the same page is retried; for example, a failed load of page 3
     * leaves it at 2, and the next load-more asks for 3 again.
     */
    private int MAINPAGE = 1;
    private int ISFLASH = -1;
    /**
     * Banner entries from the last successful banner response.
     */
    private ArrayList<InforTabBunnerBean> imgList;
    /**
     * The two flags below must both be true for lazyLoad to fetch, and they are reset once it
     * does.
     */
    private boolean isViewCreated = false;            //界面是否已创建完成
    private boolean isUIVisible = false;             //是否对用户可见

    /**
     * Start and end of a viewing interval, recorded as millisecond timestamps in strings by
     * StatisticsToBack.
     */
    private String createTime;
    private String endTime;
    /**
     * True while waiting for an interval to start and false while one is open.
     */
    private boolean FIRSTIN = true;

    /**
     * Kept by initSavedInstance so that intData can read title_id later.
     */
    Bundle savedInstance = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.mainfragment_layout;
    }

    /**
     * Builds the banner view and the adapter, both of which loadAllThing and the response handlers
     * use.
     */
    @Override
    protected void init() {
        Fresco.initialize(getContext());
        // Lets StatisticsToBack receive events; it is unregistered in onDestroy.
        registerEventBus(this);
        //初始化布局
        bannerView = View.inflate(getContext(), R.layout.mainfragment_banner_layout, null);
        // The banner image; initSetBunner loads it and sets its click handler.
        iv_head_view = bannerView.findViewById(R.id.iv_head_view);
        //初始化数据
        itemList = new ArrayList<>();
        imgList = new ArrayList<>();
        mainItemAdapter = new MainItemAdapter(itemList, getContext());
        //设置recycleview布局
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置adapter
        rvItem.setAdapter(mainItemAdapter);
    }

    @Override
    protected void intData() {
        // Half of the lazy-load condition; the visibility hint supplies the other half, in either
        // order.
        isViewCreated = true;
        // Restores the channel id saved by onSaveInstanceState after the fragment is recreated.
        if (savedInstance != null) {
            title_id = savedInstance.getString("title_id");
        }
        lazyLoad();
    }

    //set lisen rc
    private void initListenRc() {
        //rc滑动监听
        rvItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each time scrolling comes to rest, the plain string "DOWN" is posted to the
                // default EventBus for any subscriber.
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post("DOWN");
                }
            }
        });
    }

    /**
     * First step of each load; it goes on to initDateItem on error and on a non-null success, so
     * the list is fetched even when the banner request fails.
     */
    private void initBunnerIntent(final boolean forceRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("id", title_id);
        map.put("type", "1");
        Observable bunner = Api.getDefault().getBunner(map);
        // The key is title_id plus a fixed suffix, which gives each channel its own entry.
        HttpUtil.getInstance().toSubscribe(bunner, new ProgressSubscriber<List<InforTabBunnerBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<InforTabBunnerBean> inforTabBunnerBeen) {
                if (inforTabBunnerBeen != null) {
                    try {
                        rlNoIntent.setVisibility(View.GONE);
                        // Entries replace the previous ones, and initSetBunner reads only the first one.
                        imgList.clear();
                        imgList.addAll(inforTabBunnerBeen);
                        initSetBunner();
                        initDateItem(forceRefresh);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String message) {
                // Only a pull-to-refresh shows a message, and it tells a server failure apart from
                // having no connection.
                if (ISFLASH == 0) {
                    if (NetworkUtils.isConnected()) {
                        refresh(R.string.other_people);
                    } else {
                        refresh(R.string.NoIntent);
                    }
                }
                initDateItem(forceRefresh);
            }
        }, title_id + "bunnerMain", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, forceRefresh, CacheMode.NET_FIRST);
    }

    //item设置点击事件
    private void initItemClick() {
        mainItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 2185 is matched in onActivityResult, which updates this item's like
                // and comment counts.
                Intent intent = new Intent(getActivity(), MainContentActivity.class);
                intent.putExtra("id", itemList.get(position).getId());
                intent.putExtra("userId", itemList.get(position).getVid());
                intent.putExtra("userName", itemList.get(position).getUsername());
                intent.putExtra("bid", "");
                intent.putExtra("type", "4");
                intent.putExtra("source", "1");
                intent.putExtra("sourceType", "1");
                startActivityForResult(intent, 2185);
            }
        });


        // Both avatar views open the same profile page with the same extras.
        rvItem.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.iv_user:
                        // 头像点击回掉 跳入详情界面
                        Intent intent1 = new Intent(getActivity(), BigVPageActivity.class);
                        intent1.putExtra("userId", itemList.get(position).getVid());
                        intent1.putExtra("userName", itemList.get(position).getUsername());
                        intent1.putExtra("source", "1");
                        startActivity(intent1);
                        break;
                    case R.id.iv_user_is:
                        Intent intent2 = new Intent(getActivity(), BigVPageActivity.class);
                        intent2.putExtra("userId", itemList.get(position).getVid());
                        intent2.putExtra("userName", itemList.get(position).getUsername());
                        intent2.putExtra("source", "1");
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    //获取首页文章列表
    private void initDateItem(final boolean forceRefresh) {
        // Second step of each load: fetches page MAINPAGE and applies it according to ISFLASH.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("id", title_id);
        map.put("page", "" + MAINPAGE);
        Observable mainItem = Api.getDefault().getMainItem(map);
        HttpUtil.getInstance().toSubscribe(mainItem, new ProgressSubscriber<List<MainItemBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<MainItemBean> mainItemBeen) {
                Log.e("--------", "----");
                try {
                    rlNoIntent.setVisibility(View.GONE);
                    // While offline the data came from the cache, so a refresh only shows a
                    // no-network message, a load-more is marked failed and the page number rolled
                    // back, and an initial load just re-adds the header.
                    if (!NetworkUtils.isConnected()) {
                        if (ISFLASH == 0) {
                            refresh(R.string.NoIntent);
                        } else if (ISFLASH == 1) {
                            mainItemAdapter.loadMoreFail();
                            MAINPAGE -= 1;
                        } else {
                            mainItemAdapter.removeAllHeaderView();
                            mainItemAdapter.addHeaderView(bannerView);
                        }
                    } else if (mainItemBeen == null || mainItemBeen.size() == 0) {
                        if (ISFLASH == 0) {
                            itemList.clear();
                            mainItemAdapter.removeAllHeaderView();
                            mainItemAdapter.addHeaderView(bannerView);
                            refresh(R.string.NoData);
                        } else if (ISFLASH == 1) {
                            mainItemAdapter.loadMoreEnd();
                        } else {
                            mainItemAdapter.removeAllHeaderView();
                            mainItemAdapter.addHeaderView(bannerView);
                        }
                    } else {
                        // On refresh the old items are cleared first, so the new page replaces
                        // them.
                        if (ISFLASH == 0) {
                            itemList.clear();
                            mainItemAdapter.removeAllHeaderView();
                            mainItemAdapter.addHeaderView(bannerView);
                            refresh(R.string.IsIntent);
                        } else if (ISFLASH == 1) {
                            mainItemAdapter.loadMoreComplete();
                        } else {
                            mainItemAdapter.removeAllHeaderView();
                            mainItemAdapter.addHeaderView(bannerView);
                        }
                    }
                    // Items are appended in every branch. While offline, cached items only fill an
                    // empty list.
                    if (mainItemBeen != null && (NetworkUtils.isConnected() || itemList.size() == 0)) {
                        itemList.addAll(mainItemBeen);
                    }
                    mainItemAdapter.notifyDataSetChanged();
                    // Hides the loading view once any response has been applied.
                    rlLoad.setVisibility(View.GONE);
                    //恢复
                    ISFLASH = -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String message) {
                // A failed load-more rolls back MAINPAGE so that the same page is requested again.
                if (ISFLASH == 0) {
                    if (NetworkUtils.isConnected()) {
                        refresh(R.string.other_people);
                    } else {
                        refresh(R.string.NoIntent);
                    }
                } else if (ISFLASH == 1) {
                    mainItemAdapter.loadMoreFail();
                    MAINPAGE -= 1;
                }
                // The no-network placeholder is shown only when there is nothing in the list to
                // display.
                if (itemList.size() == 0) {
                    rlNoIntent.setVisibility(View.VISIBLE);
                    rlLoad.setVisibility(View.GONE);
                } else {
                    rlNoIntent.setVisibility(View.GONE);
                    rlLoad.setVisibility(View.GONE);
                }
                ISFLASH = -1;
            }
        }, title_id + "Main", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, forceRefresh, CacheMode.NET_FIRST);
    }

    /**
     * Shows the first banner entry and routes its click according to that entry's fields; an empty
     * banner list leaves the header image and its click handler unchanged.
     */
    private void initSetBunner() {
        if (imgList.size() != 0) {
            //banner item 设置
            GlideManager.loadRoundedCornerImage(0, getContext(), imgList.get(0).getBanner_img(), R.drawable.default_pic_mainitem, iv_head_view);
            iv_head_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计data
                    Map<String,String> map = new HashMap<>();
                    // Each banner click is uploaded at once as a single record holding the current
                    // time under gd_1 and "1" under gd_36.
                    map.put("gd_1",""+System.currentTimeMillis());
                    map.put("gd_36","1");
                    List<Map<String,String>> list = new ArrayList<>();
                    list.add(map);
                    setDataToBack(list);

                    // A banner marked login-only opens the login screen when no userUuid is
                    // stored.
                    if ("1".equals(imgList.get(0).getIs_login_see()) && StringUtil.isBlank(SPUtil.getFormKey(getActivity(), "userUuid"))) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Example: url_type "2" with type "2" opens
                        // InformationSelectionDetailsActivity with the entry id as oid, url_type
                        // "1" opens the web page, and type "3" is checked only when url_type is
                        // neither "1" nor "2".
                        if ("1".equals(imgList.get(0).getUrl_type())) {
                            String url = imgList.get(0).getBanner_url();
                            String img_url = imgList.get(0).getBanner_file();
                            String content = imgList.get(0).getBanner_content();
                            String title = imgList.get(0).getBanner_title();
                            String bid = imgList.get(0).getBid();
                            Intent intent = new Intent(getActivity(), WebPicActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("file", img_url);
                            intent.putExtra("content", content);
                            intent.putExtra("title", title);
                            intent.putExtra("type", "8");
                            intent.putExtra("bid", bid);
                            intent.putExtra("isCanShare", imgList.get(0).getIs_can_share());
                            startActivity(intent);
                        } else if ("2".equals(imgList.get(0).getUrl_type())) {
                            String bid = imgList.get(0).getBid();
                            if ("1".equals(imgList.get(0).getType())) {
                                Intent intent = new Intent(getActivity(), MainContentActivity.class);
                                intent.putExtra("id", imgList.get(0).getId());

                                intent.putExtra("type", "6");
                                intent.putExtra("bid", bid);
                                intent.putExtra("source", "2");//来源类型
                                intent.putExtra("sourceType", "2");
                                startActivity(intent);
                            } else if ("2".equals(imgList.get(0).getType())) {
                                Intent intent = new Intent(getActivity(), InformationSelectionDetailsActivity.class);
                                intent.putExtra("oid", imgList.get(0).getId());
                                intent.putExtra("type", "2");
                                intent.putExtra("bid", bid);
                                intent.putExtra("source", "7");
                                startActivity(intent);
                            }
                        } else if ("3".equals(imgList.get(0).getType())) {
                            Intent intent = new Intent(getActivity(), ListOfBannerActivity.class);
                            intent.putExtra("id", imgList.get(0).getId());
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    //初始化标题
    public void getMainFragment(String title_id) {
        // Must be called before loading is triggered, because both requests and StatisticsToBack
        // read title_id.
        this.title_id = title_id;
    }

    private void initFlashDown() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 in mode 0 and runs the full banner-then-list
                // sequence.
                ISFLASH = 0;
                MAINPAGE = 1;
                callDate();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Also reloads the banner before requesting the next page.
        ISFLASH = 1;
        MAINPAGE += 1;
        callDate();
    }

    //关闭隐藏刷新
    public void refresh(int intids) {
        swipeRefreshLayout.setRefreshing(false);
        tvRecycleHead.setText(intids);
        rlTitleAlert.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rlTitleAlert != null) {
                    rlTitleAlert.setVisibility(View.GONE);
                }
                mainItemAdapter.loadMoreComplete();
            }
        }, 2000);
    }

    /**
     * Passes whether the device is connected as forceRefresh, and initBunnerIntent forwards it to
     * the list request.
     */
    public void callDate() {
        if (NetworkUtils.isConnected()) {
            initBunnerIntent(true);
        } else {
            initBunnerIntent(false);
        }
    }

    /*-----------------------------------------------viewPage懒加载---------------------------------*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint that arrives before the view exists only sets the flag, and intData
        // completes the load later.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }

    }

    //懒加载
    private void lazyLoad() {
        // Runs once per pair of flags; clearing them keeps later visibility changes from
        // installing the listeners and reloading again.
        if (isViewCreated && isUIVisible) {
            loadAllThing();
            //数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    private void loadAllThing() {
        //下拉刷新
        initFlashDown();
        //请求数据
        callDate();
        //item 上拉 加载更多
        mainItemAdapter.setEnableLoadMore(true);
        // Links load-more to onLoadMoreRequested on this fragment.
        mainItemAdapter.setOnLoadMoreListener(this, rvItem);
        //滑动监听
        initListenRc();
        //点击
        initItemClick();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that intData can restore the channel after recreation.
        outState.putString("title_id", title_id);
    }

    @Override
    protected void initSavedInstance(Bundle savedInstanceState) {
        super.initSavedInstance(savedInstanceState);
        savedInstance = savedInstanceState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3030 is the result code expected back from the article page opened with request code
        // 2185.
        if (requestCode == 2185 && resultCode == 3030) {
            try {
                MainItemBean typeBean = null;
                // Finds the list item by id; "LIKE" of "1" adds one to like_num and "0" subtracts
                // one (for example, "12" becomes "13"), and the comment count is replaced by
                // COMMITNUM.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getId().equals(data.getStringExtra("id"))) {
                        typeBean = itemList.get(i);
                        break;
                    }
                }
                if (data.getStringExtra("LIKE").equals("1")) {
                    typeBean.setLike_num("" + (Integer.parseInt(typeBean.getLike_num()) + 1));
                } else if (data.getStringExtra("LIKE").equals("0")) {
                    typeBean.setLike_num("" + (Integer.parseInt(typeBean.getLike_num()) - 1));
                }
                typeBean.setComment_num("" + data.getIntExtra("COMMITNUM", 0));
                mainItemAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Any exception here is logged and the list is left unchanged.
                Log.e("MainFragment", e.getMessage());
            }
        }
    }

    /**
     * Events alternate between starting and ending a viewing interval: a matching event while
     * FIRSTIN is true uploads and deletes the stored records and notes createTime, and the next
     * event of any title notes endTime and stores a "yb8" record. For example, events at 1000 and
     * 5000 ms store the interval 1000 to 5000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StatisticsToBack(StatisticsInforTitleEventBusBean statisticsInforTitleEventBusBean) {
        if (FIRSTIN && title_id.equals(statisticsInforTitleEventBusBean.getTitleId())) {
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
            statisticsBean.setType("yb8");
            statisticsBean.setTitleId(title_id);
            statisticsBean.setCreateTime(createTime);
            statisticsBean.setEndTime(endTime);
            statisticsBean.setCount(1);
            GreenDaoSearchStatistics.insertData(getActivity(), statisticsBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        unregisterEventBus(this);
    }

    //上传数据
    public void setDataToBack(List<Map<String ,String >> list) {
        Map<String, String> map = new HashMap<>();
        String data_json = new Gson().toJson(list);
        map.put("data", data_json);
        Observable<Object> observable = Api.getDefault().censusToServer(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(getActivity()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(Object s) {

            }

            @Override
            protected void onError(String message) {

            }
        }, "setDataToBack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

}
