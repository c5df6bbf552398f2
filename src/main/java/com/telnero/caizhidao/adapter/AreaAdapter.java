/*
 * Binds a list of area beans to list rows, showing each bean's area name. Rows are inflated from
 * the area item layout and recycled through a holder stored in each row's tag.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.enity.AreaBean;

import java.util.List;

/**
 * 文件描述：地域数据适配器
 *
 */

public class AreaAdapter extends BaseAdapter{
    private List<AreaBean> areaBeans;
    private Context context;

    public AreaAdapter(List<AreaBean> areaBeans, Context context) {
        // The caller's list is kept as given, not copied, so later changes to it change what
        // getCount and getView report.
        this.areaBeans = areaBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return areaBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return areaBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, not a value taken from the bean.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TestViewHolder holder;
        // Only a new row is inflated and given a holder; a recycled row reuses its tagged holder,
        // so findViewById runs once per row view.
        if (view == null) {
            view = View.inflate(context, R.layout.area_listview_item, null);
            holder = new TestViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (TestViewHolder) view.getTag();
        }
        holder.areaTv.setText(areaBeans.get(position).getAreaName());
        return view;
    }

    public class TestViewHolder {
        private final TextView areaTv;

        public TestViewHolder(View view) {
            areaTv = (TextView) view.findViewById(R.id.area_tv);
        }
    }
}
