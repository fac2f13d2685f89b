package com.zaldavan.vp.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldavan.payhelper.wx.WxPayReq;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.WeiXinEntity;

import pay.wechat.WechatPayer;

/**
 * Sends a VIP or recharge order's WeChat APP-pay request: the bundle's Parcelable "weixin" (the
 * WeiXinEntity user/vip or user/recharge answered) goes to WeChat through WechatPayer. WeChat answers WXPayEntryActivity, which
 * closes this screen.
 */
public class PayActivity extends Activity {

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PayActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /** Pays the order under its app id. */
    public static void start(Context context, WeiXinEntity entity) {
        C.Constant.WECHAT_APP_ID = entity.appid;
        Bundle bundle = new Bundle();
        bundle.putParcelable("weixin", entity);
        start(context, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinEntity entity = getIntent().getParcelableExtra("weixin");
        if (entity == null) {
            finish();
            return;
        }
        // a recreated screen has already sent its request
        if (savedInstanceState == null) {
            WxPayReq req = new WxPayReq();
            req.appId = entity.appid;
            req.partnerId = entity.partnerid;
            req.prepayId = entity.prepayid;
            req.packageName = entity.packageValue;
            req.nonceStr = entity.noncestr;
            req.timeStamp = entity.timestamp;
            req.sign = entity.sign;
            WechatPayer.getInstance().send(this, entity.appid, req);
        }
    }
}
