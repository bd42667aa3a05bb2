/*
 * Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), which no registry serves here:
 * the platform keys the app sets. The stand-in's ShareAction hands on to the system share sheet,
 * which needs no keys.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
