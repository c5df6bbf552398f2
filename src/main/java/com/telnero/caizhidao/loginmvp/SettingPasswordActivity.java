/*
 * A password screen that serves either login or registration, chosen by the "tagLayout" intent
 * extra. init() styles the toolbar, creates SettingPasswordPresenter and labels the main button. A
 * button click checks the agreement box and passes both trimmed password fields to doLogin() or
 * doRegister() on the presenter. The presenter reports back through onLoginResult() from
 * SettingPasswordView. onDestroy() forwards to the presenter after the activity's own teardown.
 */
package com.telnero.caizhidao.loginmvp;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.UserProtocolActivity;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.loginmvp.presenter.settingpassword.SettingPasswordInterface;
import com.telnero.caizhidao.loginmvp.presenter.settingpassword.SettingPasswordPresenter;
import com.telnero.caizhidao.loginmvp.view.SettingPasswordView;
import com.telnero.caizhidao.utils.DeafultToast;

/**
 * description: 设置登录密码
 */
public class SettingPasswordActivity extends BaseActivity implements SettingPasswordView {
    /**
     * SettingPasswordActivity_ViewBinding fills these view fields from the layout and sets them
     * back to null in unbind().
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.setting_password_edit)
    EditText settingPasswordEdit;
    @BindView(R.id.commit_setting_password_edit)
    EditText commitSettingPasswordEdit;
    @BindView(R.id.agree_checkbox)
    CheckBox agreeCheckbox;
    @BindView(R.id.user_service_protocol)
    TextView userServiceProtocol;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.fast_registration_text)
    TextView fastRegistrationText;
    @BindView(R.id.setting_password_shutdown)
    RelativeLayout settingPasswordShutdown;
    /**
     * 接口
     */
    private SettingPasswordInterface settingPasswordInterface;
    /**
     * Holds the "tagLayout" extra. "login" selects the login path, and any other value selects
     * registration. Callers must supply this extra, because init() and the click handler call
     * equals() on it directly.
     */
    private String tagLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        toolbarLayout.setTitle("设置密码");
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.parseColor("#454E69"));
        toolbarLayout.setCollapsedTitleTextColor(Color.parseColor("#454E69"));
        // The presenter is created here, before any click can reach it, with this activity passed
        // as both arguments.
        settingPasswordInterface = new SettingPasswordPresenter(this, this);
        tagLayout = getIntent().getStringExtra("tagLayout");
        // Sets the button label to match the path the click handler will take for the same
        // tagLayout value.
        if (tagLayout.equals("login")) {
            loginBtn.setText("登录");
        } else {
            loginBtn.setText("注册");
        }
    }

    @Override
    protected void intData() {
        // changeButtonBg is given the confirmation field, whereas the login screen passes its
        // single password field.
        changeButtonBg(loginBtn, commitSettingPasswordEdit);
        // Tapping the first password field collapses the app bar.
        settingPasswordEdit.setFocusable(true);
        settingPasswordEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appBar.setExpanded(false);
            }
        });
    }

    /**
     * Shared handler for the close area, the protocol link and the main button.
     */
    @OnClick({R.id.setting_password_shutdown, R.id.user_service_protocol, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_password_shutdown:                // 返回
                finish();
                break;
            case R.id.user_service_protocol:                    // 进入用户服务协议
                startActivity(new Intent(SettingPasswordActivity.this, UserProtocolActivity.class));
                break;
            case R.id.login_btn:                                // 点击登录或注册
                // The box must be checked before either path runs, so the isChecked() value passed
                // to the presenter below is always true.
                if (!agreeCheckbox.isChecked()) {
                    DeafultToast.show("请先同意用户协议");
                    return;
                }
                if (tagLayout.equals("login")) {
                    // Both arguments are trimmed: the first is the new password, the second its
                    // confirmation. Any matching or length check is left to the presenter.
                    settingPasswordInterface.doLogin(settingPasswordEdit.getText().toString().trim(), commitSettingPasswordEdit.getText().toString().trim(), agreeCheckbox.isChecked());
                } else {
                    settingPasswordInterface.doRegister(settingPasswordEdit.getText().toString().trim(), commitSettingPasswordEdit.getText().toString().trim(), agreeCheckbox.isChecked());
                }
                break;
        }
    }

    /**
     * Ignores path, success and message and always opens MainActivity. This activity is not
     * finished here.
     */
    @Override
    public void onLoginResult(String path, Boolean success, String message) {
        startActivity(new Intent(SettingPasswordActivity.this, MainActivity.class));
    }

    /**
     * super.onDestroy() runs first, then the presenter gets its own onDestroy() so it can release
     * what it holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        settingPasswordInterface.onDestroy();
    }
}
