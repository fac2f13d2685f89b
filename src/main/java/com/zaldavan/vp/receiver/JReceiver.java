/*
 * Receives JPush results for four kinds of operation (alias setting, tag binding checks, mobile
 * number setting and tag edits) and hands each message, with its context, to the JPushHelper
 * singleton. Each override calls the helper first and the superclass method second, so the base
 * receiver's own handling still runs after the helper has seen the message.
 */
package com.zaldavan.vp.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.helper.JPushHelper;

/**
 * 极光推送消息接收器
 */

public class JReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        //设置别名结果回调
        JPushHelper.getInstance().onAliasResult(context, message);
        super.onAliasOperatorResult(context, message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        //检查 Tag 绑定状态的回调
        JPushHelper.getInstance().onCheckTagResult(context, message);
        super.onCheckTagOperatorResult(context, message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        //设置手机号码结果回调
        JPushHelper.getInstance().onMobileNumberResult(context, message);
        super.onMobileNumberOperatorResult(context, message);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        //Tag 增删查改操作的结果回调
        JPushHelper.getInstance().onTagResult(context, message);
        super.onTagOperatorResult(context, message);
    }
}
