/*
 * Hosts the app's three-tab home screen: init registers a push tag and EventBus, checks stored
 * update info, builds the fragment list, reports the version and device ID to the server, prepares
 * a download file and registers an "offline" broadcast receiver. intData wires the fragments into
 * the pager and bottom bar and sets the red dot on the third tab from the stored "count". Tab
 * switches and a delayed start post StatisticsEventBusBean events, with BOTTOMID remembering the
 * last tab posted so repeats are suppressed. The receiver and EventBus registrations made in init
 * are released in onDestroy.
 */
package com.telnero.caizhidao.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JzvdStd;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.MainTabAdapter;
import com.telnero.caizhidao.broardreceiver.OffLineReceiver;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.DefaultRationale;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.NoScrollViewPager;
import com.telnero.caizhidao.customview.UpdateDialog;
import com.telnero.caizhidao.enity.StatisticsEventBusBean;
import com.telnero.caizhidao.enity.TellMainCircleBean;
import com.telnero.caizhidao.fragment.AnswerFragment;
import com.telnero.caizhidao.fragment.InformationFragment;
import com.telnero.caizhidao.fragment.MineFragment;
import com.telnero.caizhidao.utils.APKVersionCodeUtils;
import com.telnero.caizhidao.utils.DownloadUtils;
import com.telnero.caizhidao.utils.GDataUtils;
import com.telnero.caizhidao.utils.PermissionSetting;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private static final int FLAG_INSTALL_APK = 0x123;
    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(R.id.bottom_layout)
    BottomBarLayout bottomLayout;
    private String TAG = "MainActivity";
    private List<Fragment> mFragments;
    private MainTabAdapter mTabAdapter;
    private InformationFragment homeFragment;
    /**
     * Index of the last tab for which a statistics event was posted; starts at 0, matching the
     * first tab.
     */
    private int BOTTOMID;
    private int titlePosition;
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;
    private MineFragment mine;
    private JPluginPlatformInterface pluginPlatformInterface;
    private OffLineReceiver offLineReceiver;
    private Uri imageUri;
    private ProgressDialog dialog;
    private File file;
    private String path;
    private boolean isMust;
    private SharedPreferences sp;
    private boolean isSaved = false;
    private long fileLength = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Tags this device with the fixed prefix plus the installed version name, using sequence
        // 0, so pushes can target a given app version.
        String rid = JPushInterface.getRegistrationID(this);
        Log.e("JPush_ID", rid);
        Set<String> set = new HashSet<>();
        set.add("财知道=" + packageName(this));
        JPushInterface.setTags(this, 0, set);
        //注册EventBus
        registerEventBus(this);
        pluginPlatformInterface = new JPluginPlatformInterface(getApplicationContext());
        // 版本检查
        checkVersion();
        //做数据
        createData();
        // 关联版本与设备ID
        associateVersionResId();
        //下载文件
        fileLength = SPUtil.getLongValue(this, "length");
        isSaved = SPUtil.getBooleanFromKey(this, "is_saved");
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        // Only with mounted external storage are path and file set; otherwise both stay null. An
        // empty new.apk is created at the storage root if none exists, and an IOException is only
        // printed.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "new.apk";
            Log.e("---------", "download path: " + path);
            file = new File(path);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //离线通知
        offLineReceiver = new OffLineReceiver();
        // Registered for the "offline" action; onDestroy unregisters it, so init and onDestroy
        // must stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("offline");
        registerReceiver(offLineReceiver, intentFilter);
    }


    /**
     * Returns the installed app's versionName, or null when the package lookup throws
     * NameNotFoundException.
     */
    public static String packageName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The push plugin is told of start and stop so it follows the activity's visibility.
        pluginPlatformInterface.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pluginPlatformInterface.onStop(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10002 is passed to the push plugin; other results go no further than
        // the base class.
        if (requestCode == 10002) {
            pluginPlatformInterface.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * 版本检查
     */
    private void checkVersion() {
        //版本号
        int versionCode = APKVersionCodeUtils.getVersionCode(this);
        //更新信息
        String updateInfo = SPUtil.getFormKey(this, "updateinfo");
        //下载地址
        final String downloadUrl = SPUtil.getFormKey(this, "fileurl");
        //版本名字
        String versionName = SPUtil.getFormKey(this, "versionname");
        // An empty stored version name skips the whole check. Otherwise it must be an integer
        // string, since parseInt throws on anything else; it is compared with the installed
        // version code, e.g. code 5 and stored "6" shows a dialog, while "5" only sets isupdate to
        // false.
        if (!TextUtils.isEmpty(versionName)) {
            if (versionCode < Integer.parseInt(versionName)) {
                //如果不是强制更新
                if (SPUtil.getFormKey(this, "isforceupdate").equals("0")) {
                    // Optional update: the dialog is cancellable, isupdate is set to true, and
                    // dismissing it by any means pushes a statistics record with the dismissal
                    // time.
                    final UpdateDialog updateDialog = new UpdateDialog(this, "版本更新", updateInfo, "升级");
                    SPUtil.setBooleanValue(this, "isupdate", true);
                    updateDialog.setDialogListener(new DialogListener() {
                        @Override
                        public void confirm(String name) {
                            // Passing "0" makes the dialog close once the download starts.
                            permissionRequest(updateDialog, downloadUrl, "0"
                                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    });
                    //添加dialog消失监听
                    updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            List<Map<String, String>> mapList = new ArrayList<>();
                            Map<String, String> map = new HashMap<>();
                            map.put("yg_1", System.currentTimeMillis() + "");
                            map.put("yg_7", "1");
                            mapList.add(map);
                            GDataUtils.pushData(mapList, MainActivity.this);
                        }
                    });
                    updateDialog.show();
                    // A separate record with the show time is pushed right after the dialog
                    // appears.
                    List<Map<String, String>> mapList = new ArrayList<>();
                    Map<String, String> map = new HashMap<>();
                    map.put("yb_1", System.currentTimeMillis() + "");
                    map.put("yb_13", "1");
                    mapList.add(map);
                    GDataUtils.pushData(mapList, this);
                } else {
                    //是强制更新
                    final UpdateDialog updateDialog = new UpdateDialog(this, "版本更新", updateInfo, "升级");
                    // Forced update: the dialog cannot be cancelled by touching outside or by
                    // back, and isupdate is left unchanged.
                    updateDialog.setCanceledOnTouchOutside(false);
                    updateDialog.setCancelable(false);
                    updateDialog.setDialogListener(new DialogListener() {
                        @Override
                        public void confirm(String name) {
                            // Passing "1" means permissionRequest does not dismiss this dialog.
                            permissionRequest(updateDialog, downloadUrl, "1"
                                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    });
                    updateDialog.show();
                }
            } else {
                SPUtil.setBooleanValue(this, "isupdate", false);
            }
        }
    }

    //通知栏消息
    private void notification() {
        // Registers a custom notification layout under builder ID 1, with separate status-bar and
        // in-layout icons.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.statusBarDrawable = R.drawable.jpush_notification_icon;
        builder.layoutIconDrawable = R.drawable.jpush_notification;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    //做一些數據
    private void createData() {
        AnswerFragment answerFragment = new AnswerFragment();
        homeFragment = new InformationFragment();
        mine = new MineFragment();
        // List order fixes tab positions: 0 information, 1 answer, 2 mine, which the red-dot index
        // 2 and the statistics codes rely on.
        mFragments = new ArrayList<>(3);
        mFragments.add(homeFragment);
        mFragments.add(answerFragment);
        mFragments.add(mine);
    }

    /**
     * 申请存储权限，获得后下载安装包
     */
    private void permissionRequest(final UpdateDialog updateDialog, final String fileUrl
            , final String isForce, final String... permissions) {
        mSetting = new PermissionSetting(this);
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On grant, the APK at fileUrl is downloaded as caizhidao.apk.
                        Toast.makeText(getApplicationContext(), "正在下载...", Toast.LENGTH_LONG).show();
                        DownloadUtils downloadUtils = new DownloadUtils(MainActivity.this);
                        downloadUtils.downloadAPK(fileUrl, "caizhidao.apk");
                        // Only the optional update ("0") closes its dialog here.
                        if (isForce.equals("0")) {
                            updateDialog.dismiss();
                        }
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {

                // A denial is only logged; the update dialog stays as it was.
                Log.e("Main_Activity", "权限申请失败");
            }
        }).start();
    }

    @Override
    protected void intData() {
        // initBottom uses mFragments, so createData must have filled it before this runs.
        initBottom();
        //显示底部TAB的小红点
        int count = SPUtil.getIntValue(this, "count");
        // A stored count above zero shows the red dot on tab 2; zero or less hides it.
        if (count > 0) {
            bottomLayout.showNotify(2);
        } else {
            bottomLayout.hideNotify(2);
        }
    }

    /**
     * Runs on the main thread for each TellMainCircleBean post; it re-reads count from preferences
     * rather than from the event, and also updates the number inside MineFragment when that
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCircle(TellMainCircleBean bean){
        //显示底部TAB的小红点
        int count = SPUtil.getIntValue(this, "count");
        if (count > 0) {
            bottomLayout.showNotify(2);
            if(mine!=null){
                mine.showNumber(count);
            }
        } else {
            bottomLayout.hideNotify(2);
            if(mine!=null){
                mine.hideNumber();
            }
        }
    }

    private void initBottom(){

        mTabAdapter = new MainTabAdapter(mFragments,getSupportFragmentManager());

        //给ViewPager设置适配器
        pager.setAdapter(mTabAdapter);
        // A limit equal to the page count keeps all three fragments alive while swiping.
        pager.setOffscreenPageLimit(mFragments.size());

        //将底部栏和ViewPager进行关联，使得左右滑动ViewPager的切换的时候下方图片切换达到同步
        bottomLayout.setViewPager(pager);

        // One second after setup, the first tab's statistics event is posted and BOTTOMID is reset
        // to 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new StatisticsEventBusBean("0"));
                BOTTOMID=0;
            }
        },1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the video player reports that it handled back, the press ends here and the activity
        // stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregisters what init registered; unregistering a receiver that was never registered
        // throws IllegalArgumentException, so init must have run.
        unregisterReceiver(offLineReceiver);
        unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume. A tab posts its statistics event only when it
        // differs from BOTTOMID: moving from tab 0 to 1 posts "1" and stores 1, and selecting 1
        // again posts nothing.
        bottomLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                if (currentPosition!=BOTTOMID){
                    if (currentPosition == 0) {
                        EventBus.getDefault().post(new StatisticsEventBusBean("0"));
                        BOTTOMID=currentPosition;

                    } else if (currentPosition == 1) {
                        EventBus.getDefault().post(new StatisticsEventBusBean("1"));
                        BOTTOMID=currentPosition;
                    } else if (currentPosition == 2) {
                        EventBus.getDefault().post(new StatisticsEventBusBean("2"));
                        BOTTOMID=currentPosition;
                    }
                }
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent replaces the stored one, and its titlePosition extra, 0 when absent, is
        // passed to the information fragment.
        titlePosition = getIntent().getIntExtra("titlePosition", 0);
        homeFragment.setPosition(titlePosition);
    }

    //关联版本和设备ID
    private void associateVersionResId() {
        Map<String, String> params = new HashMap<>();
        // Sends the device's ANDROID_ID as resid and the version name as version.
        params.put("resid", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("version", APKVersionCodeUtils.getVerName(this));
        Observable<HttpResult> observable = Api.getDefault().associateVersionResId(params);
        // Success and error are both ignored; the request is tied to the DESTROY lifecycle event
        // and uses no cache.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber(this) {
            @Override
            protected void onSuccess(Object t) {
            }

            @Override
            protected void onError(String msg) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "associateVersionResId", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }
}
