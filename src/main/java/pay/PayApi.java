/*
 * Declares the payment entry points: an Alipay pay call that reports through
 * AlipayPayer.PayCallback, and a WeChat send plus a support check. Both extend the empty PayBase
 * interface, which gives them a common type.
 */
package pay;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zaldavan.payhelper.wx.WxPayReq;

import pay.alipay.AlipayPayer;

public interface PayApi {
    interface PayBase { }
    /*
     * =============================================
     */

    /**
     * 阿里支付API
     */
    interface AlipayApi extends PayBase {
        void pay(@NonNull Activity activity, String orderInfo, @NonNull AlipayPayer.PayCallback callback);
    }

    /*
     * =============================================
     */

    /**
     * 微信支付API, 可先通过isSupported判断微信是否已安装且版本支持支付
     */
    interface WechatPayApi extends PayBase {
        void send(@NonNull Context context, @NonNull String appId, @NonNull WxPayReq req);
        boolean isSupported(@NonNull Context context, @NonNull String appId);
    }

}
