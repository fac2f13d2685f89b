/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (JPush is not served here and needs
 * its server). Plain stand-in: it records the debug mode and that init ran.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
