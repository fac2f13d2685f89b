/*
 * Stand-in for the Douyin open SDK's com.bytedance.sdk.open.douyin.api.DouYinOpenApi (the SDK is
 * not served here): sign in (authorize) and read the answer in the callback activity
 * (handleIntent; a callback intent with no response goes to handler.onIntentError).
 */
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.ResponseHandler;

public interface DouYinOpenApi {

    boolean authorize(Authorization.Request request);

    boolean handleIntent(Intent intent, ResponseHandler handler);
}
