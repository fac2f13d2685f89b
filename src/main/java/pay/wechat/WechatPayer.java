/*
 * Starts a WeChat payment and checks whether WeChat can take one. send builds a fresh IWXAPI for
 * the given appId, registers the app, copies the caller's WxPayReq into a WeChat PayReq and sends
 * it. isSupported builds its own IWXAPI and requires WeChat to be installed and to report a high
 * enough API level. getInstance lazily creates one shared payer.
 */
package pay.wechat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zaldavan.payhelper.wx.WxPayReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.PayApi;

public class WechatPayer implements PayApi.WechatPayApi {

    /**
     * @param context
     *            上下文
     * @param appId
     *            应用id
     * @return 返回IWXAPI接口
     */
    private IWXAPI createApi(@NonNull Context context, @NonNull String appId) {
        // A new IWXAPI is made on every call, and nothing is cached between send and isSupported.
        return WXAPIFactory.createWXAPI(context, appId);
    }

    public static WechatPayer instance;
    /**
     * Creates the instance once, taking the lock only while the field is still null.
     */
    public static WechatPayer getInstance() {
        if (instance == null) {
            synchronized (WechatPayer.class) {
                if (instance == null) {
                    instance = new WechatPayer();
                }
            }
        }
        return instance;
    }

    @Override
    public void send(@NonNull Context context, @NonNull String appId, @NonNull WxPayReq req) {
        IWXAPI api = createApi(context, appId);
        // 将该app注册到微信
        api.registerApp(appId);

        // Fields copy one to one from WxPayReq, except that packageName goes into packageValue.
        PayReq payReq = new PayReq();
        payReq.appId = req.appId;
        payReq.partnerId = req.partnerId;
        payReq.prepayId = req.prepayId;
        payReq.nonceStr = req.nonceStr;
        payReq.timeStamp = req.timeStamp;
        payReq.packageValue = req.packageName;
        payReq.sign = req.sign;
        payReq.extData = req.extData;

        // The request goes to WeChat, and this method returns nothing about the payment outcome.
        api.sendReq(payReq);
    }

    @Override
    public boolean isSupported(@NonNull Context context, @NonNull String appId) {

        IWXAPI api = createApi(context, appId);
        // 已安装微信且微信API版本不低于支持支付的版本
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345) {
            return true;
        } else {
            return false;
        }
    }

}
