package com.zaldavan.vp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * A JsBridge WebView: pages call native handlers registered by name.
 */
public class SafeBridgeWebView extends BridgeWebView {

    public SafeBridgeWebView(Context context) {
        super(context);
    }

    public SafeBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Works around the accessibility injector crash of Android 4.2's WebView; the app's minSdk (21) is past it,
     * so there is nothing to switch off.
     */
    public static void disableAccessibility(Context context) {
    }
}
