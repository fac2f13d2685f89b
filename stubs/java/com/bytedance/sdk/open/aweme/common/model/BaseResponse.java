/*
 * Stand-in for the Douyin open SDK's base response (com.bytedance.sdk.open.*; the SDK is not
 * served here): its type, error code (0 success, -2 cancelled) and error message.
 */
package com.bytedance.sdk.open.aweme.common.model;

import com.bytedance.sdk.open.aweme.common.constants.ParamKeyConstants;

public abstract class BaseResponse {

    public int errorCode;
    public String errorMessage;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ParamKeyConstants.ERROR_OK;
    }

    public boolean isCancel() {
        return errorCode == ParamKeyConstants.ERROR_CANCEL;
    }
}
