/*
 * Shows the first_btn_layout page, whose button leaves this flow: a tap starts MainActivity and
 * finishes the hosting activity.
 */
package com.telnero.caizhidao.childfragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.common.BaseFragment;

public class FirstAppThreeFragment extends BaseFragment {
    @BindView(R.id.btn_first)
    Button btnFirst;

    @Override
    protected void init() {
        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing the host removes it from the back stack, so pressing Back in
                // MainActivity does not return here.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void intData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.first_btn_layout;
    }
}
