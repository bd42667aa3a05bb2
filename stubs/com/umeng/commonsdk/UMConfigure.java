/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk). The served common SDK fails bytecode
 * verification under this build's test runner; the analytics service is not rebuilt, so init
 * takes the settings and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
