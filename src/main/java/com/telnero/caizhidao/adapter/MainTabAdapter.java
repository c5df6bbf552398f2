/*
 * Serves page i as fragments.get(i) and counts pages by the list's size, so the order of the list
 * the caller passes in sets the order of the pages shown.
 */
package com.telnero.caizhidao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen (information, answers, mine), one fragment each.
 */
public class MainTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainTabAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
