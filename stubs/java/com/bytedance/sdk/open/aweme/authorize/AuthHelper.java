/*
 * Part of the stand-in for the Douyin open SDK (com.bytedance.sdk.open.*; the SDK is not served
 * here): the sign-in service. authorize(request) answers as the SDK does, by starting the app's
 * callback activity <package>.douyinapi.DouYinEntryActivity with the response in its extras: a
 * success with an authorization code made from the request ("auth-" + state + "-" + a running
 * number) and the request's state. handleIntent(intent, handler) reads such a response back and
 * gives it to handler.onResponse as an AuthMessage.Response (an Authorization.Response); it
 * returns false, without calling the handler, when the intent carries no sign-in response.
 */
package com.bytedance.sdk.open.aweme.authorize;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.constants.ParamKeyConstants;
import com.bytedance.sdk.open.aweme.common.handler.ResponseHandler;

import java.util.concurrent.atomic.AtomicInteger;

public class AuthHelper {

    private static final AtomicInteger CODE_COUNTER = new AtomicInteger();

    private final Activity activity;
    private final String clientKey;

    public AuthHelper(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    /** The stand-in service can always answer a sign-in. */
    public boolean isAppSupportAuthorization() {
        return true;
    }

    public boolean authorize(Authorization.Request request) {
        if (request == null || activity == null) {
            return false;
        }
        String packageName = activity.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageName + ParamKeyConstants.CALLBACK_ACTIVITY));
        intent.putExtra(ParamKeyConstants.KEY_TYPE, ParamKeyConstants.TYPE_AUTH_RESPONSE);
        intent.putExtra(ParamKeyConstants.KEY_ERROR_CODE, ParamKeyConstants.ERROR_OK);
        intent.putExtra(ParamKeyConstants.KEY_AUTH_CODE, "auth-" + request.state + "-" + CODE_COUNTER.incrementAndGet());
        intent.putExtra(ParamKeyConstants.KEY_STATE, request.state);
        activity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, ResponseHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (handler == null || extras == null
                || extras.getInt(ParamKeyConstants.KEY_TYPE) != ParamKeyConstants.TYPE_AUTH_RESPONSE) {
            return false;
        }
        AuthMessage.Response response = new AuthMessage.Response();
        response.errorCode = extras.getInt(ParamKeyConstants.KEY_ERROR_CODE);
        response.errorMessage = extras.getString(ParamKeyConstants.KEY_ERROR_MSG);
        response.authCode = extras.getString(ParamKeyConstants.KEY_AUTH_CODE);
        response.state = extras.getString(ParamKeyConstants.KEY_STATE);
        handler.onResponse(response);
        return true;
    }
}
