/*
 * Shows two child fragments as pages of a ViewPager linked to a sliding tab strip, and reports
 * which page is current by posting StatisticsAnswerTitleEventBusBean with "0" or "1". init fills
 * the title and fragment lists and creates the adapter. intData then hands them to the adapter,
 * pager and strip, so it depends on init having run first. The same index event is posted on a tab
 * tap, on a page swipe, and when the bottom-bar statistics event shows this page being entered or
 * left. The event-bus registration made in init is released in onDestroyView.
 */
package com.telnero.caizhidao.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.AnswerAdapter;
import com.telnero.caizhidao.childfragment.AnswerFragmentInformation;
import com.telnero.caizhidao.childfragment.AnswerFragmentVCircle;
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.enity.StatisticsAnswerTitleEventBusBean;
import com.telnero.caizhidao.enity.StatisticsEventBusBean;
import com.telnero.caizhidao.utils.InitUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerFragment extends BaseFragment {
    @BindView(R.id.answer_title)
    SlidingTabLayout answerTitle;
    @BindView(R.id.answer_vp)
    ViewPager answerVp;
    /**
     * Titles and fragments are kept in the same order, so index 0 of each list belongs to the
     * first page.
     */
    private ArrayList<String> title_list;
    private ArrayList<Fragment> frag_list;
    private AnswerAdapter tabFragmentAdapter;

    //点击统计数据结束所用
    private boolean FIRSTIN = true;
    private String createTime;
    private String endTime;


    @Override
    protected void init() {
        registerEventBus(this);
        title_list = new ArrayList<String>();
        frag_list = new ArrayList<Fragment>();

        tabFragmentAdapter = new AnswerAdapter(getChildFragmentManager());
        title_list.add(InitUtils.getString(R.string.hot_news));//热门资讯
        title_list.add(InitUtils.getString(R.string.answeer_vcircle));//v圈
        // Fragment order must match the title order above, because the index the listeners post
        // refers to this order.
        frag_list.add(new AnswerFragmentInformation());
        frag_list.add(new AnswerFragmentVCircle());
    }

    @Override
    protected void intData() {
        tabFragmentAdapter.setTitles(title_list);
        tabFragmentAdapter.setFragments(frag_list);
        answerVp.setAdapter(tabFragmentAdapter);
        answerTitle.setViewPager(answerVp);
        tabFragmentAdapter.notifyDataSetChanged();
        // Title 0 always exists because init adds two titles; only this first title is bolded, and
        // the listeners below never change boldness.
        answerTitle.getTitleView(0).getPaint().setFakeBoldText(true);
        answerTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 and 1 exist, so any other position would post nothing.
                if (position == 0) {
                    EventBus.getDefault().post(new StatisticsAnswerTitleEventBusBean("0"));
                } else if (position == 1) {
                    EventBus.getDefault().post(new StatisticsAnswerTitleEventBusBean("1"));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping pages posts the same index as tapping a tab, so the statistics side sees the
        // current page whichever way it was changed.
        answerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    EventBus.getDefault().post(new StatisticsAnswerTitleEventBusBean("0"));
                } else if (position == 1) {
                    EventBus.getDefault().post(new StatisticsAnswerTitleEventBusBean("1"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    @Override
    protected int getLayoutResource() {
        return R.layout.answer_fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * @param event 点击统计接收底部点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StatisticsToBack(StatisticsEventBusBean event) {
        // FIRSTIN is true while this page is not counted as shown. With FIRSTIN true, an event
        // with bottom position "1" stamps createTime, sets FIRSTIN false and reposts the current
        // tab index. A later event with "0" then stamps endTime, sets FIRSTIN back to true and
        // reposts the index. A repeat "1" while already false, or a non-"1" while already true,
        // changes nothing.
        if (FIRSTIN && "1".equals(event.getBottomPosition())) {
            createTime = System.currentTimeMillis() + "";
            FIRSTIN = false;
            if (answerTitle.getCurrentTab() == 0) {
                EventBus.getDefault().post(new StatisticsAnswerTitleEventBusBean("0"));
            } else if (answerTitle.getCurrentTab() == 1) {
                EventBus.getDefault().post(new StatisticsAnswerTitleEventBusBean("1"));
            }
        } else if (!FIRSTIN && !"1".equals(event.getBottomPosition())) {
            endTime = System.currentTimeMillis() + "";
            FIRSTIN = true;
            if (answerTitle.getCurrentTab()==0){
                EventBus.getDefault().post(new StatisticsAnswerTitleEventBusBean("0"));
            }else if (answerTitle.getCurrentTab()==1){
                EventBus.getDefault().post(new StatisticsAnswerTitleEventBusBean("1"));
            }

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerEventBus call in init, so StatisticsToBack stops receiving events
        // once the view is gone.
        unregisterEventBus(this);
    }

}
