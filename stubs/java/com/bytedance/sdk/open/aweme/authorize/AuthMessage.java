/*
 * Part of the stand-in for the Douyin open SDK (com.bytedance.sdk.open.*; the SDK is not served
 * here): the sign-in response as AuthHelper hands it over; it is an Authorization.Response.
 */
package com.bytedance.sdk.open.aweme.authorize;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public class AuthMessage {

    private AuthMessage() {
    }

    public static class Response extends Authorization.Response {
    }
}
