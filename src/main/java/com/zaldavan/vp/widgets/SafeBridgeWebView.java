package com.zaldavan.vp.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.lang.reflect.Method;

/**
 * A JsBridge WebView (pages call native handlers registered by name) without the bridges the
 * system adds on old versions ("searchBoxJavaBridge_", "accessibility", "accessibilityTraversal").
 */
public class SafeBridgeWebView extends BridgeWebView {

    public SafeBridgeWebView(Context context) {
        super(context);
        removeUnsafeInterfaces();
    }

    public SafeBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeUnsafeInterfaces();
    }

    public SafeBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        removeUnsafeInterfaces();
    }

    private void removeUnsafeInterfaces() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * On Android 4.2 the WebView's accessibility injector can crash the app; switching the
     * accessibility manager off there avoids it. Other versions are left alone.
     */
    public static void disableAccessibility(Context context) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1 || context == null) {
            return;
        }
        try {
            AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (manager == null || !manager.isEnabled()) {
                return;
            }
            Method setState = manager.getClass().getDeclaredMethod("setState", int.class);
            setState.setAccessible(true);
            setState.invoke(manager, 0);
        } catch (Exception ignored) {
            // Left enabled when the hidden method is missing.
        }
    }
}
