/*
 * Receives WeChat payment results: each incoming intent, at creation or on a later onNewIntent,
 * goes to the WeChat API, which calls back onResp. That closes the pay screen and, for pay
 * responses, shows a toast, posts a VIP refresh event on success, and finishes.
 */
package com.zaldavan.vp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.event.VipStatusFreshEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.helper.ToastUtils;
import app.helper.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调类
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	public IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, C.Constant.WECHAT_APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		try {
			// Closes the pay screen by class name for any response; a missing class is only
			// logged, so handling continues.
			ActivityUtils.finishActivity("com.zaldavan.vp.wxapi.PayActivity");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Zero means success; any other code counts as failure.
			if (resp.errCode != 0) {
				ToastUtils.show("开通失败");
				finish();
			} else {
				EventBus.getDefault().post(new VipStatusFreshEvent());
				ToastUtils.show("开通成功");
				finish();
			}
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}
}
