package com.telnero.caizhidao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.CircleIndicatorPagerAdapter;
import com.telnero.caizhidao.common.BaseActivity;

import java.util.Arrays;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen viewer of the pictures of a web page (opened by MJavascriptInterface): one zoomable
 * picture per page, starting at the tapped one, with "n/total" below. A tap on a picture closes it.
 */
public class PhotoBrowserActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView indexText;
    private List<String> images;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_photo_browser;
    }

    @Override
    protected void init() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewPager = (ViewPager) findViewById(R.id.photo_browser_pager);
        indexText = (TextView) findViewById(R.id.photo_browser_index);
    }

    @Override
    protected void intData() {
        images = Arrays.asList(getIntent().getStringArrayExtra("imageUrls"));
        int position = getIntent().getIntExtra("current_count", -1);
        // current_count is -1 when the tapped address matched no entry before decoding; the
        // decoded address is looked up instead, and the first picture is the fallback.
        if (position < 0) {
            position = Math.max(images.indexOf(getIntent().getStringExtra("curImageUrl")), 0);
        }
        CircleIndicatorPagerAdapter adapter = new CircleIndicatorPagerAdapter(images);
        adapter.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewPager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        indexText.setText((position + 1) + "/" + images.size());
    }
}
