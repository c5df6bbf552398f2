/*
 * Shows the message screen as three tabs in a ViewPager linked to a sliding tab strip. init resets
 * the saved count, posts TellMainCircleBean, and creates the lists and the adapter. intData then
 * fills the titles, hands the fragments and titles to the adapter, wires it to the pager and
 * registers for EventBus. Sticky events put a dot on the matching tab, and onDestroy unregisters
 * and drops every sticky event.
 */
package com.telnero.caizhidao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.enity.InforTabTitleBean;
import com.dev.rxnetmodule.util.SPUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.TabFragmentAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.enity.BigVMessageEntity;
import com.telnero.caizhidao.enity.TellMainCircleBean;
import com.telnero.caizhidao.enity.TellMessageUpdateBean;
import com.telnero.caizhidao.messsagechildfragment.MessageBigVFragment;
import com.telnero.caizhidao.messsagechildfragment.MessageCommentFragment;
import com.telnero.caizhidao.messsagechildfragment.MessageNoticeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :消息
 */
public class MessageActivity extends BaseActivity{

    @BindView(R.id.iv_back_view)
    ImageView ivBackView;
    @BindView(R.id.message_tabLayout)
    SlidingTabLayout messageTabLayout;
    @BindView(R.id.message_vp)
    ViewPager messageVp;
    @BindView(R.id.message_content)
    LinearLayout messageContent;
    private TabFragmentAdapter tabFragmentAdapter;
    private List fragmentsList;
    private List<InforTabTitleBean> titleBeansList;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_message;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white,R.color.white);
        //清空通知消息圈子数量
        SPUtil.setIntValue(this, "count", 0);
        EventBus.getDefault().post(new TellMainCircleBean());
        fragmentsList = new ArrayList();
        titleBeansList = new ArrayList<>();
        //初始化适配器
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
    }

    @Override
    protected void intData() {
        // Titles must stay in the same order as the fragments in initSetTitle, since the adapter
        // pairs them by position. Index 1 is the big-V tab and index 2 the notice tab, which the
        // dot handlers address.
        titleBeansList.add(new InforTabTitleBean("0", "评论", "0"));
        titleBeansList.add(new InforTabTitleBean("0", "大V圈", "0"));
        titleBeansList.add(new InforTabTitleBean("0", "通知", "0"));
        // initSetTitle must run before initEvent so the adapter already holds its fragments and
        // titles when the pager and tab strip are attached to it.
        initSetTitle();
        initEvent();
    }

    /**
     * Registration comes after the tab strip is linked to the pager, because sticky events already
     * posted are delivered at registration and their handlers call showDot on tabs that must then
     * exist.
     */
    private void initEvent() {
        //添加到适配器
        messageVp.setAdapter(tabFragmentAdapter);
        //tabLayout关联viewpager
        messageTabLayout.setViewPager(messageVp);
        //注册EventBus
        registerEventBus(this);
        // The first tab's title is drawn bold as the initially shown page.
        messageTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    private void initSetTitle() {
        fragmentsList.add(MessageCommentFragment.getInstance());
        fragmentsList.add(MessageBigVFragment.getInstance());
        fragmentsList.add(MessageNoticeFragment.getInstance());
        //设置适配器数据
        tabFragmentAdapter.setFragments(fragmentsList);
        tabFragmentAdapter.setTitles(titleBeansList);
        tabFragmentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back_view})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_view) {
            finish();
        }
    }

    /**
     * Being sticky, a BigVMessageEntity posted before this screen registered is still delivered
     * when it registers, marking the second tab (index 1) with a dot.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void bigVMessageUpdate(BigVMessageEntity msg) {
        messageTabLayout.showDot(1);
    }

    /**
     * Same for TellMessageUpdateBean, marking the third tab (index 2).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showCircle(TellMessageUpdateBean msg) {
        messageTabLayout.showDot(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        // Removes all sticky events on the default bus, not just the two types handled here, so
        // later subscribers of any type no longer receive them.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
