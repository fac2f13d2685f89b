/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeHandler (JsBridge is not served here):
 * a native handler the page calls by name.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handle(String data, CallBackFunction function);
}
