/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.CallBackFunction (JsBridge is not served
 * here): the answer of a handler back to the caller.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
