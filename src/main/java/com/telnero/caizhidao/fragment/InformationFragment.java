/*
 * Drives a tabbed information screen: a ViewPager with one child fragment per channel title, two
 * banner images, and an ask button that slides away on vertical gestures. Titles are first read
 * from a local greenDAO table, which is seeded with eight defaults when empty, so pages can be
 * built at once. A server title list then replaces them, rebuilds the pages, binds the tab strip
 * and rewrites the table, showing a dot on every tab whose stored isCheck is false. Banners are
 * requested from the NetWorkInterface callbacks. EventBus events mark entry and exit so a dwell
 * record is stored locally and uploaded, with click statistics, through setDataToBack.
 */
package com.telnero.caizhidao.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.InforTabBunnerBean;
import com.dev.rxnetmodule.enity.InforTabTitleBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.ListOfBannerActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.ProblemSupplementActivity;
import com.telnero.caizhidao.activity.WebPicActivity;
import com.telnero.caizhidao.adapter.TabFragmentAdapter;
import com.telnero.caizhidao.childfragment.MainFragment;
import com.telnero.caizhidao.childfragment.VideoFragment;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.db.GreenDaoOpe;
import com.telnero.caizhidao.db.GreenDaoSearchStatistics;
import com.telnero.caizhidao.enity.GreenDaoBean;
import com.telnero.caizhidao.enity.StatisticsBean;
import com.telnero.caizhidao.enity.StatisticsEventBusBean;
import com.telnero.caizhidao.enity.StatisticsInforTitleEventBusBean;
import com.telnero.caizhidao.interfaces.NetWorkInterface;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.search.SearchResultActivity;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.GreenDaoStatisticsOperate;
import com.telnero.caizhidao.utils.InitUtils;
import com.telnero.caizhidao.utils.MyGestureListener;
import com.telnero.caizhidao.utils.MyRightLeftListener;
import com.telnero.caizhidao.utils.NetworkChangeReceiver;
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

/**
 * 备注：信息页
 */
public class InformationFragment extends BaseFragment implements View.OnClickListener, NetWorkInterface {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_ask)
    ImageView ivAsk;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpagerInformation)
    ViewPager viewpager;
    @BindView(R.id.main_head_one)
    ImageView mainHeadOne;
    @BindView(R.id.main_head_two)
    ImageView mainHeadTwo;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Current channel titles. Their index matches fragments_list, the tab positions and newsList,
     * and onPageSelected and the statistics code look them up by tab index.
     */
    private ArrayList<InforTabTitleBean> titleBeans_list;
    private ArrayList<Fragment> fragments_list;
    private TabFragmentAdapter tabFragmentAdapter;

    /**
     * Holds only the eight default rows that initAllFirst builds and inserts on first run.
     */
    private List<GreenDaoBean> greenDaoBeans;
    /**
     * Snapshot of the stored rows taken in initDate; initSetIcon uses it to carry each title's
     * isCheck value over to the rebuilt rows.
     */
    private List<GreenDaoBean> grean;
    /**
     * Rows rebuilt from the server titles by initSetIcon, indexed by tab position; onPageSelected
     * marks the entry for the selected page as seen.
     */
    private List<GreenDaoBean> newsList;
    /**
     * Banner entries from the latest banner response; the two banner click handlers read entries 0
     * and 1.
     */
    private ArrayList<InforTabBunnerBean> titleBeans_title;

    /**
     * True while the screen is not counted as entered; StatisticsToBack flips it so each entry and
     * each exit is handled once.
     */
    private boolean FIRSTIN = true;
    /**
     * Millisecond timestamps, stored as strings, that bound one visit; StatisticsToBack sets both
     * and stores them in a dwell record.
     */
    private String createTime;
    private String endTime;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Fed with the touch events that MainActivity forwards (see intData); its up and down
     * callbacks move the ask button.
     */
    private GestureDetector detector;

    @Override
    protected int getLayoutResource() {
        return R.layout.information_fragment;
    }

    //获取页面定位
    private int position = 0;

    /**
     * ViewPager ignores setCurrentItem while it has no adapter, and the stored position is not
     * read again in this class, so a call made before initEvent has no visible effect.
     */
    public void setPosition(int position) {
        this.position = position;
        viewpager.setCurrentItem(this.position);
    }

    @Override
    protected void init() {
        ivAsk.setOnClickListener(this);
        rl.setOnClickListener(this);
        mainHeadOne.setOnClickListener(this);
        mainHeadTwo.setOnClickListener(this);
        // Registration lets ShowOrGone and StatisticsToBack receive events; onDestroyView removes
        // it.
        registerEventBus(this);

        setTitleStyle(R.color.white, R.color.white);

        // The steps in intData add to these lists, so the lists must be created before those steps
        // run.
        titleBeans_list = new ArrayList<>();
        fragments_list = new ArrayList<>();
        titleBeans_title = new ArrayList<>();
        greenDaoBeans = new ArrayList<>();
        newsList = new ArrayList<>();
        tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        // An up gesture slides the ask button out and a down gesture brings it back; touch, left,
        // right and slide gestures are ignored.
        detector = new GestureDetector(getActivity(), new MyGestureListener(new MyRightLeftListener() {
            @Override
            public void onUp() {
                startAnimator();
            }

            @Override
            public void onDown() {
                cancelAnimator();
            }

            @Override
            public void onTouch() {

            }

            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {

            }

            @Override
            public void onSlide() {

            }
        }));
    }

    @Override
    protected void intData() {
        //网络变化广播监听
        intentFilter = new IntentFilter();
        // The receiver is registered on the host activity and is removed in onDestroyView; it is
        // built with this fragment as its NetWorkInterface.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver(InformationFragment.this);
        getActivity().registerReceiver(networkChangeReceiver, intentFilter);

        // initDate builds pages from the stored titles, then IntentDate asks the server for titles
        // and replaces them. The adapter is bound to the pager (initEvent) only inside that
        // request's callbacks.
        initDate();
        IntentDate();
        initScoll();


        // The host is cast to MainActivity, so this fragment can only live in that activity; any
        // other host throws ClassCastException here.
        BaseActivity.MyTouchListener myTouchListener = new BaseActivity.MyTouchListener() {

            @Override
            public void onTouchEvent(MotionEvent event) {
                detector.onTouchEvent(event);
            }
        };

        //给BaseActivity注册监听
        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);
    }

    //获取标题栏bar的icon
    private void initTitleIcon(boolean isNet) {
        // The banner request sends no parameters.
        Map<String, String> map = new HashMap<>();
        Observable<HttpResult<List<InforTabBunnerBean>>> getTitleIcon = Api.getDefault().getTitleIcon(map);
        // The request is tied to the DESTROY lifecycle event and uses CACHE_FIRST under the key
        // "TitleTwo"; isNet passes on whether the device was connected when this was called.
        HttpUtil.getInstance().toSubscribe(getTitleIcon, new ProgressSubscriber<List<InforTabBunnerBean>>(getActivity()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(List<InforTabBunnerBean> inforTabBunnerBeen) {
                try {
                    if (inforTabBunnerBeen != null) {
                        // Each response replaces the banner list. The click handlers read
                        // only indexes 0 and 1, so those come from the latest response.
                        titleBeans_title.clear();
                        titleBeans_title.addAll(inforTabBunnerBeen);
                        // With fewer than two entries the list is still replaced but the images
                        // keep what they showed before. For example, a one-banner response leaves
                        // both images unchanged, and a tap on the second image then stops after
                        // its statistics upload.
                        if (titleBeans_title.size() >= 2) {
                            GlideManager.loadRoundedCornerImage(0, getContext(), inforTabBunnerBeen.get(0).getBanner_img(), R.drawable.default_pic_top, mainHeadOne);
                            GlideManager.loadRoundedCornerImage(0, getContext(), inforTabBunnerBeen.get(1).getBanner_img(), R.drawable.default_pic_top, mainHeadTwo);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onError(String message) {

            }
        }, "TitleTwo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, isNet, CacheMode.CACHE_FIRST);
    }

    private void initScoll() {
        // Tab taps need no handler here because the tab strip is bound to the pager; the page
        // listener below does the work.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Announces the channel id of the page just shown so statistics can follow the
                // current channel.
                String id = titleBeans_list.get(position).getId();
                EventBus.getDefault().post(new StatisticsInforTitleEventBusBean(id));
                try {
                    // A visible dot means the channel has not been seen yet. The row is marked
                    // checked, saved and the dot hidden, so it stays hidden next launch. Any
                    // exception, such as newsList having no entry for this position yet, is
                    // printed and the page change goes on.
                    if (tabLayout.getMsgView(position).getVisibility() == View.VISIBLE) {
                        GreenDaoBean greenDaoBean = newsList.get(position);
                        greenDaoBean.setIsCheck(true);
                        GreenDaoOpe.updateData(getActivity(), greenDaoBean);
                        tabLayout.hideMsg(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //点击搜索框跳转到搜索Activity
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //统计搜索行为
                Map<String, String> beanOne = new HashMap<>();
                // Two statistics records stamped with the click time; setDataToBack sends each map
                // as one JSON object.
                beanOne.put("yd_1", System.currentTimeMillis() + "");
                beanOne.put("yb_7", "1");
                Map<String, String> beanTwo = new HashMap<>();
                beanTwo.put("gd_1", System.currentTimeMillis() + "");
                beanTwo.put("gd_2", "1");
                List<Map<String, String>> arrayList = new ArrayList<Map<String, String>>();
                arrayList.add(beanOne);
                arrayList.add(beanTwo);
                // The upload is only queued, so the search screen opens without waiting for it.
                setDataToBack(arrayList);
                startActivity(new Intent(getActivity(), SearchResultActivity.class));
            }
        });
    }

    //初始化所有标题
    private void initSetTitle() {
        // Clearing first makes each call replace the pages rather than append to them.
        if (fragments_list.size() != 0) {
            fragments_list.clear();
        }

        for (int i = 0; i < titleBeans_list.size(); i++) {

            // Type "2" gets a VideoFragment; any other type, null included, gets a MainFragment.
            // Both receive the title id.
            if ("2".equals(titleBeans_list.get(i).getType())) {
                VideoFragment videoFragment = new VideoFragment();
                videoFragment.getVideoFragment(titleBeans_list.get(i).getId());
                fragments_list.add(videoFragment);
            } else {
                //新建界面
                MainFragment mainFragment = new MainFragment();
                //每个界面有对应的ztid，根据ztid获取对应的界面内容
                mainFragment.getMainFragment(titleBeans_list.get(i).getId());
                //添加进数据源集合里
                fragments_list.add(mainFragment);
            }


        }
        // The adapter receives the rebuilt pages and titles; an exception here is printed and the
        // adapter keeps its previous data.
        try {
            //将适配器绑定数据源
            tabFragmentAdapter.setFragments(fragments_list);
            //将适配器绑定标题名
            tabFragmentAdapter.setTitles(titleBeans_list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds pager, adapter and tab strip. It needs at least one title, because the first tab's
     * title view is read to make it bold.
     */
    public void initEvent() {
        //将ViewPager绑定适配器
        viewpager.setAdapter(tabFragmentAdapter);

        //将viewpager添加进TabView,此方法必须放在viewpager的设置适配器之后
        tabLayout.setViewPager(viewpager);
        // Tells the pager that the page list may have changed since the adapter was last shown.
        tabFragmentAdapter.notifyDataSetChanged();
        //此处为首次进入粗体显示
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);


    }

    /**
     * Rewrites the whole table from the server titles, keeping isCheck for a title whose stored
     * name equals the new tag, and false for new ones. Example: stored rows [A checked], server
     * titles [A, B] gives rows A(id 0, checked) and B(id 1, unchecked), so tab 1 shows a dot.
     */
    private void initSetIcon() {

        GreenDaoOpe.deleteAllData(getActivity());
        for (int i = 0; i < titleBeans_list.size(); i++) {
            InforTabTitleBean contentBean = titleBeans_list.get(i);
            boolean isTrue = false;
            // The first stored row with a matching title wins; later matches are not checked.
            for (int j = 0; j < grean.size(); j++) {
                GreenDaoBean greenDaoBean = grean.get(j);
                if (greenDaoBean.getTitle().equals(contentBean.getTag())) {
                    newsList.add(new GreenDaoBean(i, contentBean.getId(), contentBean.getTag(),
                            greenDaoBean.getIsCheck(), contentBean.getType()));
                    isTrue = true;
                    break;
                }
            }
            if (!isTrue) {
                newsList.add(new GreenDaoBean(i, contentBean.getId(), contentBean.getTag(), false, contentBean.getType()));
            }
        }
        // Each row id is the tab index it was built for, which is why it can be used as a tab
        // position below.
        GreenDaoOpe.insertData(getActivity(), newsList);//存入数据库
        for (int i = 0; i < newsList.size(); i++) {
            GreenDaoBean greenDaoBean = newsList.get(i);
            if (!greenDaoBean.getIsCheck()) {
                // Runs after initEvent has bound the tab strip, so the tab at this index exists.
                tabLayout.showDot((int) greenDaoBean.getId());
            }
        }

    }

    //将初始化的数据放入数据库里
    private void initDate() {
        // An empty or null result means first run, so the default channels are written before they
        // are read back.
        List<GreenDaoBean> greenDaoBeen = GreenDaoOpe.queryAll(getActivity());
        if (greenDaoBeen == null || greenDaoBeen.size() == 0) {
            initAllFirst();
        }

        //查询数据
        grean = GreenDaoOpe.queryAll(getActivity());
        for (int i = 0; i < grean.size(); i++) {
            //转换数据类型，并将其添加至标题栏集合
            GreenDaoBean greenDaoBean = grean.get(i);
            // Each stored row becomes a title with its channel id, name and type, in stored order.
            titleBeans_list.add(new InforTabTitleBean(greenDaoBean.getTitleId(),
                    greenDaoBean.getTitle(),
                    greenDaoBean.getType()));
        }
        // Pages are built now but reach the pager only when initEvent binds the adapter.
        initSetTitle();
    }


    /**
     * Eight default rows with ids 0 to 7, each with a channel id and title from string resources,
     * marked checked so no dots appear, and all given the type from title_social_type.
     */
    private void initAllFirst() {
        GreenDaoBean recommendGreenDaoBean = new GreenDaoBean(0L, InitUtils.getString(R.string.title_recommend_ztid),
                InitUtils.getString(R.string.title_recommend), true,
                InitUtils.getString(R.string.title_social_type));
        GreenDaoBean socialGreenDaoBean = new GreenDaoBean(1L, InitUtils.getString(R.string.title_social_ztid),
                InitUtils.getString(R.string.title_social), true,
                InitUtils.getString(R.string.title_social_type));
        GreenDaoBean videoGreenDaoBean = new GreenDaoBean(2L, InitUtils.getString(R.string.title_video_ztid),
                InitUtils.getString(R.string.title_video), true,
                InitUtils.getString(R.string.title_social_type));
        GreenDaoBean talkingGreenDaoBean = new GreenDaoBean(3L, InitUtils.getString(R.string.title_talking_ztid),
                InitUtils.getString(R.string.title_talking), true,
                InitUtils.getString(R.string.title_social_type));
        GreenDaoBean lifeGreenDaoBean = new GreenDaoBean(4L, InitUtils.getString(R.string.title_life_ztid),
                InitUtils.getString(R.string.title_life), true,
                InitUtils.getString(R.string.title_social_type));
        GreenDaoBean moneyGreenDaoBean = new GreenDaoBean(5L, InitUtils.getString(R.string.title_earn_money),
                InitUtils.getString(R.string.title_money), true,
                InitUtils.getString(R.string.title_social_type));
        GreenDaoBean storyGreenDaoBean = new GreenDaoBean(6L, InitUtils.getString(R.string.title_story_ztid),
                InitUtils.getString(R.string.title_story), true,
                InitUtils.getString(R.string.title_social_type));
        GreenDaoBean phoneGreenDaoBean = new GreenDaoBean(7L, InitUtils.getString(R.string.title_phone_ztid),
                InitUtils.getString(R.string.title_phone), true,
                InitUtils.getString(R.string.title_social_type));

        greenDaoBeans.add(recommendGreenDaoBean);
        greenDaoBeans.add(socialGreenDaoBean);
        greenDaoBeans.add(videoGreenDaoBean);
        greenDaoBeans.add(talkingGreenDaoBean);
        greenDaoBeans.add(lifeGreenDaoBean);
        greenDaoBeans.add(moneyGreenDaoBean);
        greenDaoBeans.add(storyGreenDaoBean);
        greenDaoBeans.add(phoneGreenDaoBean);
        // The whole default set is inserted in one call.
        GreenDaoOpe.insertData(getActivity(), greenDaoBeans);
    }

    private void IntentDate() {

        Map<String, String> map = new HashMap<>();
        // Channel titles are requested with type "1", cached under "InforTitle" with CACHE_FIRST.
        map.put("type", "1");
        Observable<HttpResult<List<InforTabTitleBean>>> getTitle = Api.getDefault().getTitle(map);
        HttpUtil.getInstance().toSubscribe(getTitle, new ProgressSubscriber<List<InforTabTitleBean>>(getActivity()) {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(List<InforTabTitleBean> titles) {
                // A null list leaves the stored titles in place, and in that case the adapter is
                // not bound to the pager.
                if (titles != null) {
                    if (titleBeans_list != null) titleBeans_list.clear();
                    titleBeans_list.addAll(titles);
                    // Order matters: the pages are rebuilt from the new titles, then bound, and
                    // dots are set only after the tab strip has views for them.
                    initSetTitle();
                    initEvent();
                    initSetIcon();
                }
            }

            @Override
            protected void onError(String message) {
                // On failure the pages built from the stored titles are bound, so the screen still
                // shows channels.
                initEvent();
                Log.e("----------", message);
            }
        }, "InforTitle", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.CACHE_FIRST);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                Intent intent_ask = new Intent(getActivity(), ProblemSupplementActivity.class);
                intent_ask.putExtra("type", "1");
                startActivity(intent_ask);
                break;

            case R.id.main_head_one://bunnerimga
                //统计广告行为
                Map<String, String> beanOne = new HashMap<>();
                beanOne.put("gd_1", System.currentTimeMillis() + "");
                beanOne.put("gd_36", "1");
                List<Map<String, String>> arrayListOne = new ArrayList<Map<String, String>>();
                arrayListOne.add(beanOne);
                setDataToBack(arrayListOne);

                // No banner has arrived yet, so the tap does nothing further.
                if (titleBeans_title.size() <= 0) {
                    return;
                }
                // A blank stored userUuid counts as logged out.
                if ("1".equals(titleBeans_title.get(0).getIs_login_see()) && StringUtil.isBlank(SPUtil.getFormKey(getActivity(), "userUuid"))) {//如果需要登陆才能查看（“1”）并且没有登陆
                    startActivity(new Intent(getActivity(), LoginActivity.class));//去登录
                    return;
                }
                if ("1".equals(titleBeans_title.get(0).getUrl_type())) {//1/2/3   1：表示为h5 2：表示这是文章 3、表示这是列表
                    String url = titleBeans_title.get(0).getBanner_url();//h5的url
                    String file = titleBeans_title.get(0).getBanner_file();//h5的图片
                    String content = titleBeans_title.get(0).getBanner_content();//h5的试看内容
                    String title = titleBeans_title.get(0).getBanner_title();//h5的标题
                    String bid = titleBeans_title.get(0).getBid();//埋点的bid
                    String isCanShare = titleBeans_title.get(0).getIs_can_share();//是否分享
                    // Every field of the banner is passed to the web screen with type "8".
                    Intent intentWeb = new Intent(getActivity(), WebPicActivity.class);
                    intentWeb.putExtra("url", url);
                    intentWeb.putExtra("file", file);
                    intentWeb.putExtra("content", content);
                    intentWeb.putExtra("title", title);
                    intentWeb.putExtra("type", "8");
                    intentWeb.putExtra("bid", bid);
                    intentWeb.putExtra("isCanShare", isCanShare);
                    startActivity(intentWeb);//去H5界面
                } else if ("2".equals(titleBeans_title.get(0).getUrl_type())) {//表示这是文章
                    String bid = titleBeans_title.get(0).getBid();
                    // Inside the article branch, type chooses the screen; any other type value
                    // opens nothing.
                    if ("1".equals(titleBeans_title.get(0).getType())) {//type 【1：本地组装数据 2：资讯】
                        Intent intent1 = new Intent(getActivity(), MainContentActivity.class);
                        intent1.putExtra("id", titleBeans_title.get(0).getId());
                        intent1.putExtra("type", "6");
                        intent1.putExtra("bid", bid);
                        intent1.putExtra("source", "2");
                        intent1.putExtra("sourceType", "2");
                        startActivity(intent1);//去内容页
                    } else if ("2".equals(titleBeans_title.get(0).getType())) {
                        Intent intent1 = new Intent(getActivity(), InformationSelectionDetailsActivity.class);
                        intent1.putExtra("oid", titleBeans_title.get(0).getId());//orderId
                        intent1.putExtra("type", "2");
                        intent1.putExtra("bid", bid);
                        intent1.putExtra("source", "7");
                        startActivity(intent1);//去内容页
                    }
                } else if ("3".equals(titleBeans_title.get(0).getUrl_type())) {//表示这是列表
                    //跳转到列表
                    Intent intent1 = new Intent(getActivity(), ListOfBannerActivity.class);
                    intent1.putExtra("id", titleBeans_title.get(0).getId());//orderId
                    startActivity(intent1);//去内容页
                }

                break;
            case R.id.main_head_two://bunnertwo

                //统计广告行为
                Map<String, String> beanTwo1 = new HashMap<>();
                beanTwo1.put("gd_1", System.currentTimeMillis() + "");
                beanTwo1.put("gd_36", "1");
                List<Map<String, String>> arrayListTwo = new ArrayList<Map<String, String>>();
                arrayListTwo.add(beanTwo1);
                setDataToBack(arrayListTwo);

                // Needs at least two entries before entry 1 can be read.
                if (titleBeans_title.size() <= 1) {
                    return;
                }

                if ("1".equals(titleBeans_title.get(1).getIs_login_see()) && StringUtil.isBlank(SPUtil.getFormKey(getActivity(), "userUuid"))) {//如果需要登陆才能查看（“1”）并且没有登陆

                    startActivity(new Intent(getActivity(), LoginActivity.class));//去登录
                    return;
                }


                // Same extras as the first banner's web branch, in a different order, which does
                // not affect the Intent.
                if ("1".equals(titleBeans_title.get(1).getUrl_type())) {//1/2/3   1：表示为h5 2：表示这是文章 3、表示这是列表
                    Intent intent_1 = new Intent(getActivity(), WebPicActivity.class);
                    String url = titleBeans_title.get(1).getBanner_url();//h5的url
                    String file = titleBeans_title.get(1).getBanner_file();//h5的图片
                    String content = titleBeans_title.get(1).getBanner_content();//h5的试看内容
                    String title = titleBeans_title.get(1).getBanner_title();//h5的标题
                    String bid = titleBeans_title.get(1).getBid();//埋点的bid
                    String isCanShare = titleBeans_title.get(1).getIs_can_share();//是否分享
                    intent_1.putExtra("file", file);
                    intent_1.putExtra("content", content);
                    intent_1.putExtra("title", title);
                    intent_1.putExtra("url", url);
                    intent_1.putExtra("type", "8");
                    intent_1.putExtra("bid", bid);
                    intent_1.putExtra("isCanShare", isCanShare);
                    startActivity(intent_1);//去H5界面
                } else if ("2".equals(titleBeans_title.get(1).getUrl_type())) {//表示这是文章
                    String bid = titleBeans_title.get(1).getBid();
                    if ("1".equals(titleBeans_title.get(1).getType())) {//type 【1：本地组装数据 2：资讯】
                        Intent intent2 = new Intent(getActivity(), MainContentActivity.class);
                        intent2.putExtra("id", titleBeans_title.get(1).getId());
                        intent2.putExtra("type", "6");
                        intent2.putExtra("bid", bid);
                        intent2.putExtra("source", "2");
                        intent2.putExtra("sourceType", "2");
                        startActivity(intent2);//去内容页
                    } else if ("2".equals(titleBeans_title.get(1).getType())) {
                        Intent intent2 = new Intent(getActivity(), InformationSelectionDetailsActivity.class);
                        intent2.putExtra("oid", titleBeans_title.get(1).getId());//orderId
                        intent2.putExtra("type", "2");
                        intent2.putExtra("bid", bid);
                        intent2.putExtra("source", "7");
                        startActivity(intent2);//去内容页
                    }

                } else if ("3".equals(titleBeans_title.get(1).getUrl_type())) {//表示这是列表
                    //跳转到列表
                    Intent intent2 = new Intent(getActivity(), ListOfBannerActivity.class);
                    intent2.putExtra("id", titleBeans_title.get(1).getId());//orderId
                    startActivity(intent2);//去内容页
                }
                break;

        }
    }

    //动画 向上滑动
    public void startAnimator() {
        // Starts only from rest at 0, moving to 300 pixels over 200 ms. While an animation is
        // running the value (for example 150) matches neither 0 nor 300, so the call is ignored.
        Log.e("InformationUP:", "" + rl.getTranslationY());
        if (rl.getTranslationY() == 0) {

            // The single animator is wrapped twice; the outer set supplies the duration and starts
            // it.
            AnimatorSet s = new AnimatorSet();
            s.play(ObjectAnimator
                    .ofFloat(rl, "translationY", 0f, 300f));//第一个参数是滚动的控件，第二个参数是表示要平移的属性，后面是起始位置和目的位置
            List<Animator> animatorList = new ArrayList<>();
            animatorList.add(s);
            AnimatorSet set = new AnimatorSet(); //创建AnimatorSet对象，实现对动画的直接控制
            set.setDuration(200); //动画持续时间为200毫秒
            set.playTogether(animatorList); //预设要同时播放的动画
            set.start(); //开始
        }

    }

    //动画 向下滑动
    public void cancelAnimator() {
        Log.e("InformationDOWN:", "" + rl.getTranslationY());
        // Runs only once the button sits exactly at 300, where startAnimator leaves it, and
        // returns it to 0 in 100 ms.
        if (rl.getTranslationY() == 300) {

            AnimatorSet s = new AnimatorSet();
            s.play(ObjectAnimator
                    .ofFloat(rl, "translationY", 300f, 0f));//第一个参数是滚动的控件，第二个参数是表示要平移的属性，后面是起始位置和目的位置
            AnimatorSet set = new AnimatorSet(); //创建AnimatorSet对象，实现对动画的直接控制
            List<Animator> animatorList = new ArrayList<>();
            animatorList.add(s);
            set.setDuration(100); //动画持续时间为100毫秒
            set.playTogether(animatorList); //预设要同时播放的动画
            set.start(); //开始
        }


    }


    @Override
    public void onDestroyView() {
        // Undoes the receiver and EventBus registrations made in intData and init.
        super.onDestroyView();
        //注销广播
        getActivity().unregisterReceiver(networkChangeReceiver);
        unregisterEventBus(this);

    }

    @Override
    public void isNet() {
        if (NetworkUtils.isConnected()) {
            initTitleIcon(true);
        } else {
            initTitleIcon(false);
        }
    }

    @Override
    public void noNet() {
        if (NetworkUtils.isConnected()) {
            initTitleIcon(true);
        } else {
            initTitleIcon(false);
        }
        // Besides reloading banners, noNet shows a short toast through the application context.
        Toast.makeText(getActivity().getApplicationContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Subscribes to String events but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowOrGone(String Position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StatisticsToBack(StatisticsEventBusBean statisticsEventBusBean) {
        if (FIRSTIN && "0".equals(statisticsEventBusBean.getBottomPosition())) {//进入此页面时上传本地缓存的统计数据
            List<Map<String, String>> list = GreenDaoStatisticsOperate.selectData(getActivity());
            // When stored statistics exist, the table is cleared and their upload is then
            // requested.
            if (list.size() != 0 && list != null) {
                GreenDaoSearchStatistics.deleteAllData(getActivity());
                setDataToBack(list);

            }
            createTime = System.currentTimeMillis() + "";
            FIRSTIN = false;

            //没有监听到页面切换的时候发送埋点
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String id = titleBeans_list.get(tabLayout.getCurrentTab()).getId();
                    EventBus.getDefault().post(new StatisticsInforTitleEventBusBean(id));
                }
            }, 1000);

        } else if (!FIRSTIN && !"0".equals(statisticsEventBusBean.getBottomPosition())) {//离开此页面时记录停留时段
            endTime = System.currentTimeMillis() + "";
            FIRSTIN = true;
            // One dwell record covering createTime to endTime is saved locally and uploaded on the
            // next entry.
            StatisticsBean greenDaoSearchBean = new StatisticsBean();
            greenDaoSearchBean.setType("yb2");//行为类型
            greenDaoSearchBean.setCreateTime(createTime);
            greenDaoSearchBean.setEndTime(endTime);
            greenDaoSearchBean.setCount(1);
            GreenDaoSearchStatistics.insertData(getActivity(), greenDaoSearchBean);
            // The exit also announces the channel that was showing when the screen was left.
            String id = titleBeans_list.get(tabLayout.getCurrentTab()).getId();
            EventBus.getDefault().post(new StatisticsInforTitleEventBusBean(id));
        }


    }

    /**
     * 统计上传到服务器的方法
     *
     * @param greenDaoBeansList
     */
    public void setDataToBack(List<Map<String, String>> greenDaoBeansList) {
        // The whole list is sent as one JSON array under "data", with no cache. Success and error
        // are both ignored, so a failed upload is dropped.
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("data", gson.toJson(greenDaoBeansList));
        Observable<Object> getObservable = Api.getDefault().censusToServer(map);
        HttpUtil.getInstance().toSubscribe(getObservable, new ProgressSubscriber<Object>(getActivity()) {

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

}
