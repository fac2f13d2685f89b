/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (the analytics SDK needs a device and its
 * server). Plain stand-in: init only records that it ran and with which key and channel.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
