/*
 * Stand-in for the Douyin open SDK's com.bytedance.sdk.open.aweme.authorize.model.Authorization
 * (the SDK is not served here): the sign-in request (scope, state) and its response (auth code,
 * state).
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.constants.ParamKeyConstants;
import com.bytedance.sdk.open.aweme.common.model.BaseRequest;
import com.bytedance.sdk.open.aweme.common.model.BaseResponse;

public class Authorization {

    private Authorization() {
    }

    public static class Request extends BaseRequest {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return ParamKeyConstants.TYPE_AUTH_REQUEST;
        }
    }

    public static class Response extends BaseResponse {
        public String authCode;
        public String state;

        @Override
        public int getType() {
            return ParamKeyConstants.TYPE_AUTH_RESPONSE;
        }
    }
}
