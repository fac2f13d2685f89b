/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView (JsBridge is not served here):
 * a WebView that keeps the native handlers registered by name. The page's JavaScript side of the
 * bridge is not part of this stand-in: a call the page makes is delivered with
 * callHandler(name, data, callback), which runs the handler registered under that name (as the
 * page's WebViewJavascriptBridge.callHandler would reach it) and returns whether there was one.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public boolean callHandler(String handlerName, String data, CallBackFunction callBack) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handle(data, callBack != null ? callBack : new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
            }
        });
        return true;
    }
}
