/*
 * Stand-in for com.tencent.bugly.Bugly (crash reporting; the SDK ships native code and uploads to
 * its server). Plain stand-in: init only records that it ran.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    private static boolean initialized;
    private static String appId;

    private Bugly() {
    }

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
