/*
 * Supplies a list widget with area names from a list of cities, and reuses row views through a
 * holder kept in each view's tag. When the list holds exactly one city, the rows are that city's
 * counties instead. getCount, getItem and getView each apply the same size check, so they stay in
 * step. For example, one city with 12 counties gives 12 county rows, while 3 cities give 3 city
 * rows.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.enity.AreaBean;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private List<AreaBean.CitiesBean> areaBeans;
    private Context context;

    public CityAdapter(List<AreaBean.CitiesBean> areaBeans, Context context) {
        this.areaBeans = areaBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (areaBeans.size() == 1) {
            return areaBeans.get(0).getCounties().size();
        }else {
            return areaBeans.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (areaBeans.size() == 1) {
            return areaBeans.get(0).getCounties().get(position);
        }else {
            return areaBeans.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TestViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; a recycled view already carries
        // its TestViewHolder in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.area_listview_item, null);
            viewHolder = new TestViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TestViewHolder) convertView.getTag();
        }
        if (areaBeans.size() == 1) {
            viewHolder.areaTv.setText(areaBeans.get(0).getCounties().get(position).getAreaName());
        }else {
            viewHolder.areaTv.setText(areaBeans.get(position).getAreaName());
        }
        viewHolder.img.setVisibility(View.GONE);
        return convertView;
    }

    public class TestViewHolder {
        private final TextView areaTv;
        private final ImageView img;

        public TestViewHolder(View rootView) {
            areaTv = (TextView) rootView.findViewById(R.id.area_tv);
            img = (ImageView) rootView.findViewById(R.id.area_right_image);
        }
    }
}
