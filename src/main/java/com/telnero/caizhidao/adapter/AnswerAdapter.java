/*
 * Feeds a view pager with fragment pages and tab titles held in two lists that callers fill
 * through setFragments and setTitles. The page count follows the fragment list, and titles are
 * looked up by the same position, so the title list needs an entry for every page.
 */
package com.telnero.caizhidao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mBaseFragments;
    private List<String> title;//标题


    public AnswerAdapter(FragmentManager fm) {
        super(fm);

    }

    public void setFragments(List<Fragment> fragments) {
        // The list is replaced before the null check, so passing null empties the pages but skips
        // notifyDataSetChanged.
        mBaseFragments = new ArrayList<>();
        if (fragments != null) {
            mBaseFragments.addAll(fragments);
            notifyDataSetChanged();
        }
    }

    public void setTitles(List<String> titles) {
        title = new ArrayList<>();
        if (titles != null) {
            title.addAll(titles);
        }
    }
    /**
     * Empty body, so the superclass's handling of a page leaving the kept window does not run.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
    @Override
    public Fragment getItem(int position) {
        return mBaseFragments.get(position);
    }

    @Override
    public int getCount() {
        return mBaseFragments.size();
    }
    /**
     * 复写getPageTitle获得标题内容
     */
    @Override
    public CharSequence getPageTitle(int position) {

        // Throws if setTitles was never called or holds fewer titles than there are pages.
        return title.get(position);

    }
}
