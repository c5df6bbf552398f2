/*
 * Pages through a list of image URLs. Each page is a new PhotoView that Glide loads from its URL
 * and that is added to the pager's container at full size. instantiateItem returns the view itself
 * as the page key, which is why isViewFromObject compares by identity and destroyItem removes that
 * same view. The tap listener must be set before pages are created, because each page copies the
 * listener held at creation time.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.wingsofts.dragphotoview.DragPhotoView;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CircleIndicatorPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> images;
    private DragPhotoView.OnExitListener onExitListener;
    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;

    public CircleIndicatorPagerAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mContext == null) {
            mContext = container.getContext();
        }
        PhotoView photoView = new PhotoView(mContext);
        (Glide.with(container.getContext()).load(images.get(position))).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置点击事件
        photoView.setOnPhotoTapListener(onPhotoTapListener);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the PhotoView returned by instantiateItem, so the cast to View holds.
        container.removeView((View) object);
    }

    /**
     * The exit listener is only stored here; no page created above receives it.
     */
    public void setOnExitListener(DragPhotoView.OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }
}
