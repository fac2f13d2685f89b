/*
 * A broadcast receiver that registers the app id with WeChat whenever it receives a broadcast.
 */
package com.zaldavan.vp.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldavan.vp.model.constant.C;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信注册
 */

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 将应用的appid注册到微信
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		// The API was built without an app id, so the id is supplied here.
		api.registerApp(C.Constant.WECHAT_APP_ID);
	}
}
