/*
 * Full-screen image gallery that reads a JSON array of images and a start index from the launching
 * intent. It shows them in a ViewPager with a dot indicator and closes without an exit animation
 * when a photo is tapped. All setup happens in init, and intData is empty.
 */
package com.telnero.caizhidao.activity;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.CircleIndicatorPagerAdapter;
import com.telnero.caizhidao.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @描述 图集页面
 */
public class BigPictureActivity extends BaseActivity {

    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;//小圆点
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    /**
     * Filled once in init from the intent's JSON; the pager adapter is built over this same list.
     */
    List<String> images = new ArrayList<>(); //图片数组

    //    ***************************************** 生命周期 *****************************************
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_big_picture;
    }

    @Override
    protected void init() {
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // Index of the image to open first; 0 when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);
        String imagesString = getIntent().getStringExtra("imagesString");
        // Gson parses into a raw List, so the elements are whatever Gson builds for each JSON
        // array entry; for an array of strings these are String values.
        images.addAll((List<String>) new Gson().fromJson(imagesString, List.class));
        //判断图片数组的长度，如果为1就不显示小圆点
        if (images.size() == 1){
            // Zero width, height and margin, so no dot is drawn when there is only one image.
            circleIndicator.configureIndicator(0, 0, 0);
        }
        final CircleIndicatorPagerAdapter adapter = new CircleIndicatorPagerAdapter(images);
        viewPager.setAdapter(adapter);
        // The adapter is set on the pager before the indicator is attached so the indicator can
        // read the page count; jumping to position comes last so the indicator follows it.
        circleIndicator.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
        adapter.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                onBackPressed();
                // Passing 0, 0 right after onBackPressed replaces the closing transition with no
                // animation.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onOutsidePhotoTap() {


            }
        });


    }

    @Override
    protected void intData() {

    }

}
