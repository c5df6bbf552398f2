/*
 * Backs the image grid on the feedback screen. Each cell shows one picked image Uri from list with
 * a delete icon, and tapping that icon passes the cell's position to ReleaseDelInterface. The list
 * is kept as given, and its size sets the number of cells.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.interfaces.ReleaseDelInterface;

import java.util.List;

/**
 *Description:  反馈界面添加图片适配器
 */
public class UserFeedBackAdapter extends BaseAdapter {
    private List<Uri> list;
    private Context context;
    /**
     * These fields are reassigned on every getView call, so they hold only the views of the cell
     * built last.
     */
    private ImageView ivGrid;
    private ImageView ivGridDel;
    private ReleaseDelInterface releaseDelInterface;

    public UserFeedBackAdapter(List<Uri> list, Context context, ReleaseDelInterface releaseDelInterface) {
        this.list = list;
        this.context = context;
        this.releaseDelInterface = releaseDelInterface;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Uri at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so no recycled cell
        // carries an old image or listener.
        convertView = View.inflate(context, R.layout.feedback_grid_img_layout, null);
        ivGrid = (ImageView) convertView.findViewById(R.id.feed_iv_grid);
        ivGridDel = (ImageView) convertView.findViewById(R.id.feed_iv_grid_del);

        if (position == list.size()){
            ivGridDel.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(list.get(position)).into(ivGrid);
            ivGridDel.setVisibility(View.VISIBLE);
        }

        ivGridDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured for this cell, with a fixed second argument of 2.
                releaseDelInterface.delClickListen(position, 2);
            }
        });

        return convertView;
    }

}
