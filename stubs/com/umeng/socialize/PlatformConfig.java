// Stand-in for Umeng share (com.umeng.socialize): not the library, only what the app calls.
package com.umeng.socialize;

/**
 * Keeps the app's keys for the share platforms.
 */
public class PlatformConfig {

    private static String sQQAppId;
    private static String sQQAppKey;

    public static void setQQZone(String appId, String appKey) {
        sQQAppId = appId;
        sQQAppKey = appKey;
    }
}
