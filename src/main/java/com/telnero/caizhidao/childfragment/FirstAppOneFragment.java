/*
 * Shows the static first_pic_layout page; both setup hooks are empty, so the layout is all it
 * provides.
 */
package com.telnero.caizhidao.childfragment;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseFragment;

public class FirstAppOneFragment extends BaseFragment {

    @Override
    protected void init() {

    }

    @Override
    protected void intData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.first_pic_layout;
    }
}
