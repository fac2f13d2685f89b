/*
 * Contract for a Douyin client: whether the app is installed and supports auth or share, plus
 * hooks for an incoming Intent and for auth and share responses, each returning a boolean.
 */
package douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.AuthMessage;
import com.bytedance.sdk.open.aweme.common.handler.ResponseHandler;
import com.bytedance.sdk.open.aweme.share.model.ShareMessage;

public interface DouyinApi {
    /**
     * 检查是否安装抖音
     * @return
     * true已安装，false未安装
     */
    boolean isAppInstalled();

    boolean isSupportAuth();

    boolean isSupportShare();

    boolean handleIntent(Intent intent, ResponseHandler req);

    boolean handleAuthResp(AuthMessage.Response authResp);

    boolean handleShareResp(ShareMessage.Response shareResp);

}
