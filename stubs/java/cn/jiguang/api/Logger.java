package cn.jiguang.api;

import android.util.Log;

/**
 * Stand-in for the push SDK's logger (JPush core is not served): lines go to logcat unless the interceptor takes them.
 */
public class Logger {
    public static LogInterceptor interceptor;

    public static void setInterceptor(LogInterceptor logInterceptor) {
        interceptor = logInterceptor;
    }

    public static void log(int level, String message) {
        if (interceptor == null || !interceptor.intercept(level, message)) {
            Log.println(level, "JPush", message);
        }
    }
}
