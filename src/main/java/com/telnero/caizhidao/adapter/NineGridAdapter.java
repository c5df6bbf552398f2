/*
 * Supplies square 80dp image cells for a grid built from a list of image URLs, each loaded with
 * Glide. Tapping a cell opens BigPictureActivity with the whole list serialized to JSON and the
 * tapped index. On Android 5.0 and later the start uses a scene transition; below that, the
 * transition animation is turned off. The Context must be an Activity, since both paths cast it.
 */
package com.telnero.caizhidao.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telnero.caizhidao.activity.BigPictureActivity;
import com.telnero.caizhidao.utils.DensityUtils;

import java.util.List;

public class NineGridAdapter extends BaseAdapter {

    private List<String> images;
    private Context mContext;

    public NineGridAdapter(Context mContext, List<String> images) {
        this.mContext = mContext;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the URL at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new ImageView and starts a new Glide
        // load.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getLayoutParams returns the object just set, so changing its width and height resizes
        // the cell without calling setLayoutParams again.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = DensityUtils.dp2px(mContext, 80);
        lp.height = DensityUtils.dp2px(mContext, 80);

        Glide.with(mContext)
                .load(images.get(position))
                .into(imageView);

        //点击放大
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigPictureActivity.class);
                // The full list goes along, not just the tapped URL, with position marking which
                // entry was tapped.
                intent.putExtra("imagesString", new Gson().toJson(images));
                intent.putExtra("position", position);
                //判断是否为Android 5.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mContext.startActivity(intent, ActivityOptions
                            .makeSceneTransitionAnimation((Activity) mContext)
                            .toBundle()
                    );
                } else {
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }

            }
        });

        return imageView;
    }
}
