/*
 * Runs the settings screen: a push-notification switch backed by the push_status preference, links
 * to profile editing and the about page, a version check, and logout. Several taps first log an
 * event through systemPushData, which puts one timestamp key and one value into a list for
 * GDataUtils. The version check compares the installed version code with the server's. A newer
 * server version opens an optional or a non-cancelable update dialog; confirming it asks for
 * storage permissions and, once they are granted, downloads the APK. Logout clears preferences,
 * restores a few defaults, tells listeners through EventBus and opens the main screen.
 */
package com.telnero.caizhidao.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.CheckVersionBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.customview.UpdateDialog;
import com.telnero.caizhidao.enity.TellMainCircleBean;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.APKVersionCodeUtils;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.DownloadUtils;
import com.telnero.caizhidao.utils.GDataUtils;
import com.telnero.caizhidao.utils.PermissionSetting;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统设置
 */

public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.shared_rl)
    RelativeLayout sharedRl;
    @BindView(R.id.text_tv)
    TextView textTv;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.setting_switch)
    CheckBox settingSwitch;
    @BindView(R.id.user_data)
    RelativeLayout userData;
    @BindView(R.id.check_update)
    RelativeLayout checkUpdate;
    @BindView(R.id.caizhidao_about)
    RelativeLayout caizhidaoAbout;
    @BindView(R.id.sys_bottom_ll)
    LinearLayout sysBottomLl;
    @BindView(R.id.login_out_text)
    TextView loginOutText;
    @BindView(R.id.isnew_text)
    TextView isNewText;
    /**
     * Looked up by hand in init rather than bound, so it is only valid after init has run.
     */
    TextView promptText;

    private PermissionSetting mSetting;
    /**
     * Tracks the push dialog's outcome: -1 while it is open with no choice made, 0 after the "关闭"
     * choice, 1 after the other choice; the dismiss listener uses -1 to undo the switch.
     */
    private int flag = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void init() {
        // The isupdate flag is written by checkVersion, so the marker reflects the result of the
        // last check.
        boolean isupdate = SPUtil.getBooleanFromKey(SystemSettingActivity.this, "isupdate");
        if (isupdate) {
            isNewText.setVisibility(View.VISIBLE);
        } else {
            isNewText.setVisibility(View.GONE);
        }

        // A true push_status means notifications are off: the switch shows unchecked and the
        // warning prompt is visible; false means the opposite.
        boolean push_status = SPUtil.getBooleanFromKey(this, "push_status");
        promptText = (TextView) findViewById(R.id.prompt_text);
        if (push_status) {
            settingSwitch.setChecked(false);
            promptText.setVisibility(View.VISIBLE);
        } else {
            settingSwitch.setChecked(true);
            promptText.setVisibility(View.GONE);
        }

        setTitleStyle(R.color.white, R.color.white);
        final SharedDialog sharedDialog = new SharedDialog(this, "推送通知", "关闭推送，您可能会错过重要通知", "推送通知");
        sharedDialog.setDialogListener(new DialogListener() {
            @Override
            public void confirm(String msg) {
                // The "关闭" choice keeps the switch off and stores true but leaves the dialog open;
                // any other choice switches back on, stores false and dismisses.
                if (msg.equals("关闭")) {
                    flag = 0;
                    settingSwitch.setChecked(false);
                    promptText.setVisibility(View.VISIBLE);
                    SPUtil.setBooleanValue(SystemSettingActivity.this, "push_status", true);
                } else {
                    SPUtil.setBooleanValue(SystemSettingActivity.this, "push_status", false);
                    flag = 1;
                    settingSwitch.setChecked(true);
                    promptText.setVisibility(View.GONE);
                    sharedDialog.dismiss();
                }
            }
        });
        sharedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the dialog is closed without a choice, flag is still -1, so the switch goes
                // back on and push_status back to false.
                if (flag == -1) {
                    settingSwitch.setChecked(true);
                    promptText.setVisibility(View.GONE);
                    SPUtil.setBooleanValue(SystemSettingActivity.this, "push_status", false);
                }
            }
        });
        // The CheckBox has already toggled when this runs, so isChecked gives the new state. Every
        // tap logs the gd_30 event. Turning on resumes JPush at once, while turning off only opens
        // the confirmation dialog and resets flag to -1 for it.
        settingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                systemPushData("gd_1", "gd_30", "1");
                if (settingSwitch.isChecked()) {
                    promptText.setVisibility(View.GONE);
                    JPushInterface.resumePush(getApplicationContext());
                    SPUtil.setBooleanValue(SystemSettingActivity.this, "push_status", false);
                } else {
                    promptText.setVisibility(View.VISIBLE);
                    sharedDialog.show();
                    flag = -1;
                }
            }
        });
    }

    @Override
    protected void intData() {
        // An empty stored userUuid counts as logged out, and the logout button is hidden.
        String userUuid = SPUtil.getFormKey(this, "userUuid");
        if (!userUuid.equals("")){
            loginOutText.setVisibility(View.VISIBLE);
        }else {
            loginOutText.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_image, R.id.user_data, R.id.check_update, R.id.caizhidao_about, R.id.login_out_text})
    public void onViewClicked(View view) {
        final SharedDialog sharedDialog;
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.user_data:
                systemPushData("gd_1", "gd_28", "1");
                String userUuid = SPUtil.getFormKey(this, "userUuid");
                // Profile editing needs a stored user; without one the user sees a toast and is
                // sent to login.
                if (!userUuid.equals("")) {
                    startActivity(new Intent(this, EditProfileActivity.class));
                } else {
                    custromToast(this, "请先登录!", 1000);
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.check_update:
                checkVersion();
                break;
            case R.id.caizhidao_about:
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.login_out_text:
                systemPushData("gd_1", "gd_32", "1");
                sharedDialog = new SharedDialog(this, "退出登录", "是否确定退出登录？", "退出登录");
                sharedDialog.setDialogListener(new DialogListener() {
                    @Override
                    public void confirm(String msg) {
                        // Clears every stored preference, then sets FIRST to true so the launch
                        // screen goes to the main screen rather than the intro, and resets count
                        // to 0.
                        SPUtil.clear(SystemSettingActivity.this);
                        SPUtil.setBooleanValue(SystemSettingActivity.this.getApplicationContext(), "FIRST", true);
                        SPUtil.setIntValue(SystemSettingActivity.this, "count", 0);
                        //更新MainActivity
                        EventBus.getDefault().post(new TellMainCircleBean());
                        loginOutText.setVisibility(View.GONE);
                        sharedDialog.dismiss();
                        startActivity(new Intent(SystemSettingActivity.this, MainActivity.class));
                    }
                });
                sharedDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends one analytics record. For example, systemPushData("gd_1", "gd_28", "1") produces a
     * single map {gd_1: current time in milliseconds as text, gd_28: "1"}. If both keys are equal,
     * the value replaces the timestamp.
     */
    public void systemPushData(String param1, String param2, String value) {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put(param1, System.currentTimeMillis() + "");
        map.put(param2, value);
        list.add(map);
        GDataUtils.pushData(list, this);
    }

    @SuppressLint("CheckResult")
    private void checkVersion() {

        APKVersionCodeUtils.getVerName(this);
        // Final so the callback below can compare against it.
        final int versionCode = APKVersionCodeUtils.getVersionCode(this);

        HashMap<String, String> paramsMap = new HashMap<>();
        // Only the version name is sent here, unlike the launch screen's request.
        paramsMap.put("version", APKVersionCodeUtils.getVerName(this));//app当前版本号

        Observable<HttpResult<CheckVersionBean>> observable = Api.getDefault().myVersion(paramsMap);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CheckVersionBean>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(final CheckVersionBean checkVersionBean) {
                // The server's version code is parsed as an integer and compared with the
                // installed one. For example, installed 5 and server 6 leads to a dialog, while 6
                // against 6 shows the up-to-date toast and clears isupdate.
                if (versionCode < Integer.parseInt(checkVersionBean.getVersion_code())) {
                    // A status other than "0" opens a maintenance dialog whose exit button closes
                    // this screen.
                    if (checkVersionBean.getHttp_status().equals("0")) {
                        // A force_update of "0" gives a normal dialog and passes "0" on, so it
                        // closes once the download starts. Any other value gives a dialog that
                        // back and outside touches cannot close, and passes "1" so it stays open
                        // during the download.
                        if (checkVersionBean.getForce_update().equals("0")) {
                            final UpdateDialog updateDialog = new UpdateDialog(SystemSettingActivity.this, "版本更新", checkVersionBean.getUpdate_info(), "升级");
                            // Stores that an update exists so init shows the new-version marker on
                            // the next visit.
                            SPUtil.setBooleanValue(SystemSettingActivity.this, "isupdate", true);
                            updateDialog.setDialogListener(new DialogListener() {
                                @Override
                                public void confirm(String msg) {
                                    String fileurl = checkVersionBean.getFile_url();
                                    permissionRequest(updateDialog, fileurl, "0", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            });
                            updateDialog.show();
                        } else {
                            final UpdateDialog updateDialog = new UpdateDialog(SystemSettingActivity.this, "版本更新", checkVersionBean.getUpdate_info(), "升级");
                            updateDialog.setCanceledOnTouchOutside(false);
                            updateDialog.setCancelable(false);
                            updateDialog.setDialogListener(new DialogListener() {
                                @Override
                                public void confirm(String msg) {
                                    String fileurl = checkVersionBean.getFile_url();
                                    permissionRequest(updateDialog, fileurl, "1", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            });
                            updateDialog.show();
                        }
                    } else {
                        final UpdateDialog weihu = new UpdateDialog(SystemSettingActivity.this, "后台更新", checkVersionBean.getUpdate_info(), "退出 ");
                        weihu.setCanceledOnTouchOutside(false);
                        weihu.setDialogListener(new DialogListener() {
                            @Override
                            public void confirm(String s) {
                                weihu.dismiss();
                                finish();
                            }
                        });
                        weihu.show();
                    }
                } else {
                    DeafultToast.show("当前已是最新版本！");
                    SPUtil.setBooleanValue(SystemSettingActivity.this, "isupdate", false);
                }
            }

            @Override
            protected void onError(String msg) {

            }
        }, "myVersion", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Asks for the given permissions. When they are granted, it shows a toast and downloads
     * fileurl as caizhidao.apk, and it closes the dialog only when isforceupdate is "0". A denial
     * is only logged, so the dialog stays open for another try.
     */
    private void permissionRequest(final UpdateDialog updateDialog, final String fileurl, final String isforceupdate, String... permissions) {
        mSetting = new PermissionSetting(this);
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(getApplicationContext(), "正在下载...", Toast.LENGTH_LONG).show();
                        DownloadUtils mDownloadutil = new DownloadUtils(SystemSettingActivity.this);
                        mDownloadutil.downloadAPK(fileurl, "caizhidao.apk");
                        if (isforceupdate.equals("0")) {
                            updateDialog.dismiss();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Log.e("Main_Activity", "权限申请失败");
                    }
                })
                .start();
    }

}
