/*
 * A fragment that uses MainFragment's layout and only stores the title id passed to
 * getVideoFragment; its init and intData do nothing, so it loads no data.
 */
package com.telnero.caizhidao.childfragment;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseFragment;

/*
 * video  fragmet
 * */
public class VideoFragment extends BaseFragment {
    private String title_id;

    @Override
    protected int getLayoutResource() {
        return R.layout.mainfragment_layout;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void intData() {

    }

    //初始化标题
    public void getVideoFragment(String title_id) {
        this.title_id = title_id;
    }
}
