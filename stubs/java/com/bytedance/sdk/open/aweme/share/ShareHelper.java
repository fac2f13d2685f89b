/*
 * Part of the stand-in for the Douyin open SDK (com.bytedance.sdk.open.*; the SDK is not served
 * here): the share side. The stand-in offers no sharing (isAppSupportShare() is false);
 * handleIntent reads a share response from the callback intent, if there is one, and gives it to
 * handler.onResponse; it returns false, without calling the handler, otherwise.
 */
package com.bytedance.sdk.open.aweme.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.constants.ParamKeyConstants;
import com.bytedance.sdk.open.aweme.common.handler.ResponseHandler;
import com.bytedance.sdk.open.aweme.share.model.ShareMessage;

public class ShareHelper {

    private final Activity activity;
    private final String clientKey;

    public ShareHelper(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    public boolean isAppSupportShare() {
        return false;
    }

    public boolean handleIntent(Intent intent, ResponseHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (handler == null || extras == null
                || extras.getInt(ParamKeyConstants.KEY_TYPE) != ParamKeyConstants.TYPE_SHARE_RESPONSE) {
            return false;
        }
        ShareMessage.Response response = new ShareMessage.Response();
        response.errorCode = extras.getInt(ParamKeyConstants.KEY_ERROR_CODE);
        response.errorMessage = extras.getString(ParamKeyConstants.KEY_ERROR_MSG);
        response.state = extras.getString(ParamKeyConstants.KEY_STATE);
        handler.onResponse(response);
        return true;
    }
}
