package com.telnero.caizhidao.appliction;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.dev.rxnetmodule.util.SPUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.telnero.caizhidao.gen.GreenDaoBeanDao;
import com.telnero.caizhidao.utils.InitUtils;

import org.litepal.LitePalApplication;

/**
 * Extends LitePalApplication, so super.onCreate() stays the first call before any other setup.
 */
public class MineAppliction extends LitePalApplication {
    private String registrationId;
    private static Application app;
    private static GreenDaoBeanDao personDao;
    @Override
    public void onCreate() {
        super.onCreate();
        // getContext() and getAppContext() return null until onCreate has run.
        mContext = getApplicationContext();
        JGBuild();
        InitUtils.init(this);//获取初始化对象
        app = this;
        // Must follow the assignment of app, or SPUtil would receive null.
        SPUtil.context = app;
        Hawk.init(this).build();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        initShareConfig();//初始化QQ分享
    }

    private void JGBuild() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    public static Context getAppContext() {
        return app;
    }

    private static Context mContext;
    public static Context getContext(){
        return mContext;
    }

    /**
     * 判断app是否在debug模式下运行
     * @param context
     * @return
     */
    public static boolean isApkDebugable(Context context) {
        // Any exception while reading the flags, such as a null context, is reported as not
        // debuggable.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes outside the main dex can load before onCreate uses
        // them.
        MultiDex.install(base);   /*实现在65535个方法数之后的类添加*/
    }

    /**
     * 初始化配置第三方分享的Apikey
     */
    private void initShareConfig() {
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
    }
}
