/*
 * Part of the stand-in for the Douyin open SDK (com.bytedance.sdk.open.*; the SDK is not served
 * here): the response to a share.
 */
package com.bytedance.sdk.open.aweme.share.model;

import com.bytedance.sdk.open.aweme.common.constants.ParamKeyConstants;
import com.bytedance.sdk.open.aweme.common.model.BaseResponse;

public class ShareMessage {

    private ShareMessage() {
    }

    public static class Response extends BaseResponse {
        public String state;

        @Override
        public int getType() {
            return ParamKeyConstants.TYPE_SHARE_RESPONSE;
        }
    }
}
