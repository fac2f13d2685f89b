/*
 * Receives the authorization callback intent from the short-video open SDK. onCreate hands the
 * intent to the API object, which calls back onResponse or onIntentError on this activity. A
 * successful authorization posts a BindDouYinEvent with the auth code for a subscriber elsewhere;
 * a cancel or an error shows a toast instead, and the activity then closes.
 */
package com.zaldavan.vp.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zaldavan.vp.model.event.BindDouYinEvent;

import douyin.DouyinOpenApi;
import douyin.api.DouyinApi;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseRequest;
import com.bytedance.sdk.open.aweme.common.model.BaseResponse;
import com.bytedance.sdk.open.aweme.common.handler.ApiEventHandler;
import app.helper.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements ApiEventHandler {

    public DouyinApi douYinApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinApi = DouyinOpenApi.createApi(this);
        douYinApi.handleIntent(getIntent(), this);
    }


    @Override
    public void onResponse(BaseResponse baseResp) {
        // Only responses of type 2 are cast to Authorization.Response and handled. For any other
        // type the activity is not finished here.
        if (baseResp.getType() == 2){
            Authorization.Response response = (Authorization.Response) baseResp;
            if (baseResp.isSuccess()){
                EventBus.getDefault().post(new BindDouYinEvent(response.authCode));
            }else if (baseResp.isCancel()) {
                ToastUtils.showAppToast("授权取消");
            }else {
                ToastUtils.showAppToast(response.errorMessage);
            }
            finish();
        }
    }

    @Override
    public void onRequest(BaseRequest baseReq) {

    }

    @Override
    public void onIntentError(@Nullable Intent intent) {
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show();
        finish();
    }
}
