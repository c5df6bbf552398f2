/*
 * Shows the app's version name on an about screen, adding a debug marker when the installed build
 * is debuggable, and closes when the back image is tapped. Its view fields are filled in by the
 * companion binding class.
 */
package com.telnero.caizhidao.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.appliction.MineAppliction;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.utils.APKVersionCodeUtils;

public class AboutAppActivity extends BaseActivity {
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.edition_version)
    TextView editionVersion;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
    }

    @Override
    protected void intData() {
        String version = APKVersionCodeUtils.getVerName(this);
        // For example, a version name of 1.2.0 on a debuggable build shows 版本：1.2.0(debug);
        // otherwise it shows just 版本：1.2.0.
        if (MineAppliction.isApkDebugable(this)){
            editionVersion.setText("版本：" + version + "(debug)");
        } else {
            editionVersion.setText("版本：" + version);
        }

    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        finish();
    }
}
