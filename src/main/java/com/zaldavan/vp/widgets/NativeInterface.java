package com.zaldavan.vp.widgets;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The object a web page reaches as "AndroidNative": it holds the activity showing the page, and
 * a page can close that screen with AndroidNative.close().
 */
public class NativeInterface {

    public Activity activity;

    public NativeInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
