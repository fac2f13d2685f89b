/*
 * Stand-in for the Douyin open SDK's com.bytedance.sdk.open.douyin.DouYinOpenApiFactory (the SDK
 * is not served here): makes the DouYinOpenApi for an activity, over AuthHelper and ShareHelper.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.AuthHelper;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.ResponseHandler;
import com.bytedance.sdk.open.aweme.share.ShareHelper;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    private DouYinOpenApiFactory() {
    }

    public static DouYinOpenApi create(Activity activity) {
        // The helpers get a null client key because this stub has no init step to take one from,
        // unlike the SDK, where DouYinOpenApiFactory.init sets the key before create.
        final AuthHelper authHelper = new AuthHelper(activity, null);
        final ShareHelper shareHelper = new ShareHelper(activity, null);
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                return authHelper.authorize(request);
            }

            @Override
            public boolean handleIntent(Intent intent, ResponseHandler handler) {
                if (authHelper.handleIntent(intent, handler) || shareHelper.handleIntent(intent, handler)) {
                    return true;
                }
                if (handler != null) {
                    handler.onIntentError(intent);
                }
                return false;
            }
        };
    }
}
