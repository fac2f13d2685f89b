/*
 * Stand-in for the Douyin open SDK's event handler (com.bytedance.sdk.open.*; the SDK is not
 * served here): what handleIntent reports to, with the method names the app overrides.
 */
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseRequest;
import com.bytedance.sdk.open.aweme.common.model.BaseResponse;

public interface ResponseHandler {

    void onRequest(BaseRequest request);

    void onResponse(BaseResponse response);

    void onIntentError(Intent intent);
}
