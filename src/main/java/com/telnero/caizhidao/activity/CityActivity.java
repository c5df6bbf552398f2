/*
 * Shows the cities passed in the "cityList" extra under the heading taken from the "city" extra. A
 * tap returns a "heading-area" string under "selectCity" with result code 2 and closes the screen.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.CityAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.enity.AreaBean;

import java.util.ArrayList;

public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.city_listview)
    ListView cityListview;
    @BindView(R.id.city_text_tv)
    TextView cityTextTv;

    private CityAdapter cityAdapter;
    private String city;
    private ArrayList<AreaBean.CitiesBean> citiesBeans;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_city;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void intData() {
        Intent intent = getIntent();
        setTitleStyle(R.color.white,R.color.white);
        // Unchecked cast; the "cityList" extra must be an ArrayList of CitiesBean.
        citiesBeans = (ArrayList<AreaBean.CitiesBean>) intent.getSerializableExtra("cityList");
        city = intent.getStringExtra("city");
        cityTextTv.setText(city);
        cityAdapter = new CityAdapter(citiesBeans,this);
        cityListview.setAdapter(cityAdapter);
        cityListview.setOnItemClickListener(this);
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // For these seven names, the tapped position is used as an index into the counties of the
        // first city entry; for any other heading it is used as an index into citiesBeans itself.
        // Example: heading "北京市" and position 3 give "北京市-" followed by the name of the fourth
        // county.
        if (city.equals("北京市") || city.equals("重庆市") || city.equals("上海市") || city.equals("天津市") ||
                city.equals("香港特别行政区") || city.equals("澳门特别行政区") || city.equals("台湾省")){
            intent.putExtra("selectCity", city+"-" + citiesBeans.get(0).getCounties().get(position).getAreaName());
            // Result code 2 is set on both branches, so the caller receives the selection under
            // the same code.
            setResult(2,intent);
            finish();
        } else {
            intent.putExtra("selectCity",city+"-"+citiesBeans.get(position).getAreaName());
            setResult(2,intent);
            finish();
        }
    }
}
