/*
 * Shows picked image Uris in a grid followed by one extra add cell. Taps are reported to a
 * ReleaseDelInterface as delClickListen(position, 1) for the add cell and delClickListen(position,
 * 2) for a delete badge. Each getView call inflates a new cell, ignoring convertView, and
 * reassigns ivGrid and ivGridDel to that cell's views.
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

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<Uri> list;
    private ReleaseDelInterface releaseDelInterface;
    /**
     * Overwritten on every getView call, so after a layout pass these fields hold only the views
     * of the most recently built cell.
     */
    private ImageView ivGrid;
    private ImageView ivGridDel;

    public GridViewAdapter(List<Uri> list, Context context,
                           ReleaseDelInterface releaseDelInterface) {
        this.list = list;
        this.context = context;
        this.releaseDelInterface = releaseDelInterface;
    }

    @Override
    public int getCount() {
        // The add cell takes the extra slot, so an empty list still shows one cell.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = View.inflate(context, R.layout.grid_img_layout, null);
        ivGrid = v.findViewById(R.id.iv_grid);
        ivGridDel = v.findViewById(R.id.iv_grid_del);
        if (position == list.size()) {
            ivGrid.setImageResource(R.drawable.add_to_pic);
            ivGridDel.setVisibility(View.GONE);
            // With nine Uris, the add cell sits at position 9 and its image is hidden, which
            // leaves no tap target for adding.
            if (position == 9) {
                ivGrid.setVisibility(View.GONE);
            }

            ivGrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    releaseDelInterface.delClickListen(position, 1);
                }
            });
        } else {
            Glide.with(context).load(list.get(position)).into(ivGrid);
            ivGridDel.setVisibility(View.VISIBLE);
        }
        // The listener is set on every cell, but the badge is GONE on the add cell, so code 2 only
        // comes from image cells.
        ivGridDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseDelInterface.delClickListen(position, 2);
            }
        });
        return v;
    }

}
