/*
 * Feeds a ViewPager's tabs from two lists that the caller supplies. setFragments gives the pages
 * and their count, and setTitles gives the tab labels for the same indexes. Each setter copies its
 * input into a new list.
 */
package com.telnero.caizhidao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dev.rxnetmodule.enity.InforTabTitleBean;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mBaseFragments;
    private List<InforTabTitleBean> title;

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
    * 对fragment和数据进行赋值
    * @param fragments 加载的fragments
    */
    public void setFragments(List<Fragment> fragments){
        // A null argument leaves an empty list, and in that case no notify is sent.
        mBaseFragments = new ArrayList<>();
        if(fragments != null){
            mBaseFragments.addAll(fragments);
            //更新fragment
            notifyDataSetChanged();
        }
    }
    /**
     * Title赋值
     */
    public void setTitles(List<InforTabTitleBean> titles) {
        // Needs at least as many entries as there are fragments, because getPageTitle indexes it
        // by page position without a bounds check. Unlike setFragments, it does not notify the
        // pager.
        title = new ArrayList<>();
        if (titles != null) {
            title.addAll(titles);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return mBaseFragments.get(i);
    }

    @Override
    public int getCount() {
        return mBaseFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position).getTag();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不调用父类的destroyItem方法，划出的fragment不被销毁
    }

}
