package com.zaldavan.vp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView for the app's own pages.
 */
public class SafeWebView extends WebView {

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Works around the accessibility injector crash of Android 4.2's WebView; the app's minSdk (21) is past it,
     * so there is nothing to switch off.
     */
    public void disableAccessibility(Context context) {
    }
}
