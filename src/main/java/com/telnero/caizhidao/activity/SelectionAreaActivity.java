/*
 * Lets the user pick a region and hands the choice back to whoever started this screen. Areas are
 * parsed from the city.json asset into the list. An entry named 海外 returns immediately with result
 * code 1. Any other entry opens CityActivity with that area's cities under request 201. When that
 * child finishes with result code 2, its Intent is passed back unchanged, again with result code
 * 1. Either way the caller sees result code 1 on a completed choice.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.AreaAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.enity.AreaBean;
import com.telnero.caizhidao.utils.GsonUtil;
import com.telnero.caizhidao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectionAreaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.area_listview)
    ListView areaListview;
    private AreaAdapter areaAdapter;
    /**
     * Filled by init; onItemClick indexes into it by list position, matching the order the adapter
     * was given.
     */
    private List<AreaBean> areaBeans = null;
    @Override
    protected void init() {
        // Any failure while opening or parsing the asset is only printed, leaving the list without
        // an adapter so no rows can be clicked.
        try {
            setTitleStyle(R.color.white, R.color.white);
            // Reads the asset stream as UTF-8 text and converts the JSON array into AreaBean
            // objects.
            areaBeans = GsonUtil.jsonToList(StringUtils.toString(getAssets().open("city.json"), "utf-8"), AreaBean.class);
            areaAdapter = new AreaAdapter(areaBeans, SelectionAreaActivity.this);
            areaListview.setAdapter(areaAdapter);
            areaListview.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_selection_area;
    }

    @Override
    protected void intData() {
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The overseas entry has no city level, so it skips CityActivity and returns its name
        // under the selectCity extra.
        if (areaBeans.get(position).getAreaName().equals("海外")) {
            Intent intent = new Intent();
            intent.putExtra("selectCity","海外");
            setResult(1,intent);
            finish();
        } else {
            Intent intent = new Intent(SelectionAreaActivity.this, CityActivity.class);
            intent.putExtra("city", areaBeans.get(position).getAreaName());
            // The cast is needed so putExtra takes the Serializable overload; it throws
            // ClassCastException if getCities returns a List that is not an ArrayList.
            intent.putExtra("cityList", (ArrayList) areaBeans.get(position).getCities());
            startActivityForResult(intent, 201);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 201 with result code 2 is forwarded. Any other result, such as backing out
        // of CityActivity, leaves this screen open for another pick.
        if (requestCode==201) {
            if (resultCode==2) {
                setResult(1,data);
                finish();
            }
        }
    }
}
