package douyin.api;

import android.content.Intent;

import opensdk.auth.AuthMessage;
import opensdk.common.handler.ResponseHandler;
import opensdk.share.model.ShareMessage;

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
