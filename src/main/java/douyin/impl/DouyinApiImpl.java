/*
 * Implements DouyinApi over the SDK's AuthHelper and ShareHelper, and uses the activity's
 * PackageManager for the install check. handleIntent must run first, because it remembers the
 * handler that handleAuthResp and handleShareResp later forward responses to. Until a handler is
 * set, both of those return false.
 */
package douyin.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.AuthHelper;
import com.bytedance.sdk.open.aweme.authorize.AuthMessage;
import com.bytedance.sdk.open.aweme.common.handler.ResponseHandler;
import com.bytedance.sdk.open.aweme.share.ShareHelper;
import com.bytedance.sdk.open.aweme.share.model.ShareMessage;

import douyin.api.DouyinApi;

/**
 * DouyinApi over the SDK's sign-in and share helpers: a callback intent is read by whichever helper
 * recognises it; one neither recognises goes to the handler's onIntentError.
 */
public class DouyinApiImpl implements DouyinApi {
    /**
     * The package name that is looked up to tell whether the app is installed.
     */
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    public Activity activity;
    public ShareHelper shareHelper;
    public AuthHelper authHelper;
    /**
     * The handler of the last handleIntent, which handleAuthResp / handleShareResp report to.
     */
    public ResponseHandler handler;

    public DouyinApiImpl(Activity activity, ShareHelper shareHelper, AuthHelper authHelper) {
        this.activity = activity;
        this.shareHelper = shareHelper;
        this.authHelper = authHelper;
    }

    @Override
    public boolean isAppInstalled() {
        try {
            // Only whether the lookup succeeds matters; the returned package info is discarded.
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isSupportAuth() {
        return authHelper.isAppSupportAuthorization();
    }

    @Override
    public boolean isSupportShare() {
        return shareHelper.isAppSupportShare();
    }

    @Override
    public boolean handleIntent(Intent intent, ResponseHandler req) {
        // Stored even when null, so a null handler makes later handleAuthResp and handleShareResp
        // calls return false.
        handler = req;
        // Short-circuit order: the auth helper sees the intent first, and the share helper is
        // asked only if auth did not take it.
        if (authHelper.handleIntent(intent, req) || shareHelper.handleIntent(intent, req)) {
            return true;
        }
        if (req != null) {
            req.onIntentError(intent);
        }
        return false;
    }

    @Override
    public boolean handleAuthResp(AuthMessage.Response authResp) {
        // A missing handler or response is reported as not handled instead of throwing.
        if (handler == null || authResp == null) {
            return false;
        }
        handler.onResponse(authResp);
        return true;
    }

    @Override
    public boolean handleShareResp(ShareMessage.Response shareResp) {
        if (handler == null || shareResp == null) {
            return false;
        }
        handler.onResponse(shareResp);
        return true;
    }
}
