/*
 * Part of the stand-in for the Douyin open SDK (com.bytedance.sdk.open.*; the SDK is not served
 * here): the extras under which a response travels to the app's callback activity, and the
 * message types and error codes.
 */
package com.bytedance.sdk.open.aweme.common.constants;

public final class ParamKeyConstants {

    public static final String KEY_TYPE = "_aweme_open_sdk_params_type";
    public static final String KEY_ERROR_CODE = "_aweme_open_sdk_params_error_code";
    public static final String KEY_ERROR_MSG = "_aweme_open_sdk_params_error_msg";
    public static final String KEY_AUTH_CODE = "_bytedance_params_authcode";
    public static final String KEY_STATE = "_bytedance_params_state";

    public static final int TYPE_AUTH_REQUEST = 1;
    public static final int TYPE_AUTH_RESPONSE = 2;
    public static final int TYPE_SHARE_RESPONSE = 4;

    public static final int ERROR_OK = 0;
    public static final int ERROR_CANCEL = -2;

    /** The app's callback activity, under the app's package. */
    public static final String CALLBACK_ACTIVITY = ".douyinapi.DouYinEntryActivity";

    private ParamKeyConstants() {
    }
}
