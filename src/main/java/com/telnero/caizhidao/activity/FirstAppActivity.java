/*
 * Shows a three-page first-launch pager and, once the user drags past the last page, opens
 * MainActivity and closes itself. init records a FIRST flag, fills the fragment list, then builds
 * the adapter over it. The page-change listener tracks whether a scroll settled, which separates a
 * swipe that changes pages from a drag against the end.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.childfragment.FirstAppOneFragment;
import com.telnero.caizhidao.childfragment.FirstAppThreeFragment;
import com.telnero.caizhidao.childfragment.FirstAppTwoFragment;
import com.telnero.caizhidao.common.BaseActivity;

import java.util.ArrayList;

public class FirstAppActivity extends BaseActivity {

    @BindView(R.id.vp_first)
    ViewPager vpFirst;
    /**
     * Backs the pager adapter; its order is the page order, and it is filled before setAdapter so
     * getCount is already right.
     */
    private ArrayList<Fragment> list;

    @Override
    protected void intData() {

    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        // Stores true under key FIRST through SPUtil as soon as this screen opens, not when the
        // user leaves it.
        SPUtil.setBooleanValue(getApplicationContext(), "FIRST", true);
        list = new ArrayList<>();
        initData();
    }

    private void initData() {
        list.add(new FirstAppOneFragment());
        list.add(new FirstAppTwoFragment());
        list.add(new FirstAppThreeFragment());
        vpFirst.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return list.get(i);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        vpFirst.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set false when a drag starts and true once the pager settles or goes idle, so it is
            // still false at idle only when a drag ended without settling.
            public boolean misScrolled;

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        misScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        misScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Example: on page 3 of 3 a drag sets the flag false, the pager has
                        // nowhere to move, goes straight to idle, and the condition holds. A swipe
                        // from page 2 to 3 passes through settling, sets the flag true and does
                        // not leave.
                        if (vpFirst.getCurrentItem() == vpFirst.getAdapter().getCount() - 1 && !misScrolled) {
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                            startActivity(new Intent(FirstAppActivity.this, MainActivity.class));
                            finish();
                        }
                        // Set true so that later idle events without a fresh drag never trigger
                        // the exit.
                        misScrolled = true;
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_first_app;
    }
}
