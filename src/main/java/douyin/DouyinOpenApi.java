/*
 * Stores one client key and builds DouyinApi objects from it. registerConfig must succeed before
 * createApi, because createApi reads config.clientKey to create the share and auth helpers that it
 * wraps in a DouyinApiImpl.
 */
package douyin;

import android.app.Activity;
import android.text.TextUtils;

import douyin.api.DouyinApi;
import douyin.impl.DouyinApiImpl;
import com.bytedance.sdk.open.aweme.authorize.AuthHelper;
import com.bytedance.sdk.open.aweme.share.ShareHelper;

public class DouyinOpenApi {
    public static ClientKey config;
    public static DouyinApi createApi(Activity activity){
        ShareHelper shareHelper = new ShareHelper(activity, config.clientKey);
        AuthHelper authHelper = new AuthHelper(activity, config.clientKey);
        return new DouyinApiImpl(activity, shareHelper, authHelper);
    }
    public static boolean registerConfig(ClientKey config) {
        // A null config or an empty key returns false and keeps any earlier registration in place.
        if (null == config || TextUtils.isEmpty(config.clientKey)) {
            return false;
        }
        DouyinOpenApi.config = config;
        return true;
    }


}
