/*
 * Shows the activity_see_reason layout with white title styling and loads no data; its only
 * interaction is finishing the screen when the back image is tapped.
 */
package com.telnero.caizhidao.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;

@SuppressWarnings("ALL")
public class SeeReasonActivity extends BaseActivity {

    @BindView(R.id.iv_back_view)
    ImageView ivBackView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_see_reason;
    }
    @Override
    protected void init() {
        // Both title colours are the same white resource.
        setTitleStyle(R.color.white,R.color.white);
    }

    @Override
    protected void intData() {

    }

    @OnClick(R.id.iv_back_view)
    public void onViewClicked() {
        finish();
    }
}
