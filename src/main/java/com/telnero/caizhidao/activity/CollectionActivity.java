/*
 * Shows the user's liked or saved items as two swipeable tabs, question-and-answer and news,
 * chosen by the "tagLayout" intent extra. init creates the empty fragment list, the title list and
 * the adapter. intData sets the header text, then builds both lists, hands them to the adapter and
 * attaches it to the ViewPager and tab strip. init has to run before intData, because intData
 * fills the objects init creates.
 */
package com.telnero.caizhidao.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.enity.InforTabTitleBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.TabFragmentAdapter;
import com.telnero.caizhidao.collectionfragment.NewsFragment;
import com.telnero.caizhidao.collectionfragment.QuestionAndAnswerFragment;
import com.telnero.caizhidao.common.BaseActivity;

import java.util.ArrayList;

/**
 * 我的收藏 / 我的点赞 页面，分为问答和资讯两个标签页
 */

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.collection_tabLayout)
    SlidingTabLayout collectionTabLayout;
    @BindView(R.id.collection_vp)
    ViewPager collectionVp;
    @BindView(R.id.collection_ll)
    LinearLayout collectionLl;
    @BindView(R.id.collection_content)
    LinearLayout collectionContent;
    @BindView(R.id.text_tv)
    TextView textTv;
    //Tablelayout的 Adapter.
    private TabFragmentAdapter tabFragmentAdapter;
    //TITLE 数组
    private ArrayList<InforTabTitleBean> titleBeansList;
    //页面类型（我的点赞 / 我的收藏）
    private String tag;
    private ArrayList<Fragment> fragmentsList;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        // Read here and passed to both fragments; it must be non-null, because intData calls
        // equals on it.
        tag = getIntent().getStringExtra("tagLayout");
        collectionLl.setVisibility(View.GONE);
        collectionContent.setVisibility(View.VISIBLE);
        fragmentsList = new ArrayList<>();
        //TITLEBEAN
        titleBeansList = new ArrayList<>();
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());

    }

    @Override
    protected void intData() {
        // Any value other than 我的点赞, such as 我的收藏, falls through to the saved-items header text.
        if (tag.equals("我的点赞")) {
            textTv.setText(tag);
        } else {
            textTv.setText("我的收藏");
        }

        initDate();


    }

    private void initDate() {
        //初始化Title的标题名字
        titleBeansList.add(new InforTabTitleBean("0", "问答", "0"));
        titleBeansList.add(new InforTabTitleBean("0", "资讯", "0"));
        //初始化TitleFragment列表
        initSetTitle();
//        表的布局
        initEvent();
    }

    private void initSetTitle() {
//        个人收藏的问答Fragment
        fragmentsList.add(QuestionAndAnswerFragment.getInstance(tag));
//        个人收藏的资讯Fragment
        fragmentsList.add(NewsFragment.getInstance(tag));
        // Titles and fragments are matched by position: index 0 pairs 问答 with
        // QuestionAndAnswerFragment and index 1 pairs 资讯 with NewsFragment, so both lists must be
        // filled in the same order.
        tabFragmentAdapter.setFragments(fragmentsList);//传值进入tablelayout适配器
        tabFragmentAdapter.setTitles(titleBeansList);
        tabFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after initSetTitle, since getTitleView(0) needs tabs that exist only once
     * setViewPager has linked a filled adapter.
     */
    private void initEvent() {
        //viewPager 的适配器
        collectionVp.setAdapter(tabFragmentAdapter);
        //表布局联系viewPager
        collectionTabLayout.setViewPager(collectionVp);
        //TITLE的第一个默认选项设置为粗体
        collectionTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @OnClick(R.id.back_image)
    public void onViewClicked(View view) {
        // Only the back image is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
        }
    }


}
