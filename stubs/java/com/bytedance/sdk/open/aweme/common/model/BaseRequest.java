/*
 * Stand-in for the Douyin open SDK's base request (com.bytedance.sdk.open.*; the SDK is not served
 * here).
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseRequest {

    public abstract int getType();
}
