package com.telnero.caizhidao.host;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host edge for Robolectric: Bugly's crash reporter reports to its own servers as soon as it is
 * initialised, and no run here may send traffic off this machine, so its start is skipped.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {
    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
