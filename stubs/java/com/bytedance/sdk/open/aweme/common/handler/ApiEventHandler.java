/*
 * Stand-in for the Douyin open SDK's IApiEventHandler (com.bytedance.sdk.open.*; the SDK is not
 * served here), as the app's callback activity implements it: a ResponseHandler.
 */
package com.bytedance.sdk.open.aweme.common.handler;

public interface ApiEventHandler extends ResponseHandler {
}
