/*
 * Stand-in for Umeng share's com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng share is
 * not served here): the activity WeChat calls back. With no share SDK behind it, it has nothing
 * to hand on and closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
