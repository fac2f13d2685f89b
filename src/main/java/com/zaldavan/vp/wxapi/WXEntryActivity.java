package com.zaldavan.vp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录回调类
 */

public class WXEntryActivity extends WXCallbackActivity {

}
