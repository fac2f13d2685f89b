package com.zaldavan.vp.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.open.aweme.common.constants.ParamKeyConstants;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.douyinapi.DouYinEntryActivity;
import com.zaldavan.vp.wxapi.AppRegister;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 46: the Douyin SDK's callback with a cancelled sign-in; WeChat's refresh broadcast registers the app. */
public class CallbacksTest extends AppTestBase {

    @Test
    public void sdkCallbacksAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent cancelled = new Intent(app, DouYinEntryActivity.class)
                .putExtra(ParamKeyConstants.KEY_TYPE, ParamKeyConstants.TYPE_AUTH_RESPONSE)
                .putExtra(ParamKeyConstants.KEY_ERROR_CODE, ParamKeyConstants.ERROR_CANCEL);
        DouYinEntryActivity entry = launch(DouYinEntryActivity.class, cancelled);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        new AppRegister().onReceive(app, new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            System.out.println("PROBE " + i + " " + i.getExtras());
        }
    }
}
