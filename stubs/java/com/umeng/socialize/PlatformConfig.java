// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the platform
// keys the app sets at start. No platform client is reached, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
