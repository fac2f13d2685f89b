/*
 * Drives the VIP purchase screen against the backend through `server`. Each test logs in, opens
 * MineVipActivity and waits for the button to show 199付费会员. It then picks a pay method in the
 * dialog and commits. The Alipay test compares `server.count("vip_orders")` before and after each
 * attempt and reads the cached sp_is_vip flag to tell a refused purchase from a granted one. The
 * WeChat test first installs a package signed as WeChat so the SDK will dispatch to it. It then
 * checks the intent the pay screen sends, feeds a cancel back through the SDK's message channel,
 * and checks that both screens close.
 */
package com.zaldavan.vp.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.WeiXinEntity;
import com.zaldavan.vp.ui.activity.MineVipActivity;
import com.zaldavan.vp.wxapi.PayActivity;
import com.zaldavan.vp.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 36: buying VIP creates an unpaid order on the backend. Alipay (the PayTask stand-in) answers
 * unpaid unless this test makes it answer paid; WeChat gets the pay request with the backend's
 * order, and the pay result screen handles a cancelled answer.
 */
public class VipTest extends AppTestBase {

    /**
     * Runs after every test, pass or fail, because PayTask.answer is static: a paid answer set by
     * one test would otherwise carry into the next.
     */
    @After
    public void unpaidAgain() {
        PayTask.answer = null;
    }

    /**
     * Static so other tests can reuse it. It logs in first because user/vip is in the backend's
     * login-only set, and it waits for 199付费会员 on the button before returning, so callers never
     * click before that state is reached.
     */
    static MineVipActivity openVip() throws Exception {
        login();
        MineVipActivity vip = launch(MineVipActivity.class);
        waitFor(() -> "199付费会员".equals(vip.btnRecharge.getText().toString()));
        return vip;
    }

    /**
     * The click must open the dialog at once, since getLatestDialog is read on the next line.
     * payType is the id of a radio button inside that dialog, R.id.rb_zhifubao or R.id.rb_weixin
     * in these tests.
     */
    static void pay(MineVipActivity vip, int payType) {
        vip.btnRecharge.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(payType)).setChecked(true);
        dialog.findViewById(R.id.btn_commit).performClick();
    }

    @Test
    public void alipayUnpaidThenPaid() throws Exception {
        MineVipActivity vip = openVip();
        // Counted before paying, so the later assertion proves exactly one new order whatever
        // earlier tests left in the table.
        int orders = server.count("vip_orders");
        pay(vip, R.id.rb_zhifubao);
        // With no answer set, the first attempt is refused, yet the backend still stores an order
        // and the cached flag stays "0".
        waitFor(() -> "开通失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders + 1, server.count("vip_orders"));
        assertEquals("0", AppApplication.getCache().getString("sp_is_vip"));

        List<String> paid = new ArrayList<>();
        // Records every order string the app hands to PayTask so the test can check it came from
        // the backend. A resultStatus of 9000 is what this test returns for a paid result.
        PayTask.answer = orderInfo -> {
            paid.add(orderInfo);
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        };
        pay(vip, R.id.rb_zhifubao);
        waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend builds the Alipay string as out_trade_no=<order no>&…, and VIP order numbers
        // start with VIP, so this ties the payment to a VIP order.
        assertTrue(paid.get(0).startsWith("out_trade_no=VIP"));
        assertEquals("1", AppApplication.getCache().getString("sp_is_vip"));
    }

    /** WeChat on the device: the SDK sends only to a package signed as WeChat. */
    static void installWeChat() throws Exception {
        // The expected signature is read by reflection from the SDK's private field, so the fake
        // package carries exactly the value the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void weChatGetsTheOrderAndTheCancelIsHandled() throws Exception {
        installWeChat();
        MineVipActivity vip = openVip();
        int orders = server.count("vip_orders");
        pay(vip, R.id.rb_weixin);
        // The pay screen only starts after the backend has answered, so the test waits for the
        // started intent before follow() brings it up.
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Activity payScreen = follow(vip);
        assertTrue(payScreen instanceof PayActivity);
        assertEquals(orders + 1, server.count("vip_orders"));
        // The backend's WeChat order arrives as the "weixin" parcelable extra; its appid comes
        // from the backend's wx_appid setting.
        WeiXinEntity order = payScreen.getIntent().getParcelableExtra("weixin");
        assertEquals("wx0000000000000000", order.appid);

        // The next intent the pay screen started is the request to WeChat. prepayid and sign must
        // match the backend order exactly.
        Intent toWeChat = shadowOf(payScreen).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(order.prepayid, toWeChat.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals(order.sign, toWeChat.getStringExtra("_wxapi_payreq_sign"));

        // WeChat answers: the user cancelled
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = order.prepayid;
        Bundle answer = new Bundle();
        // The PayResp is written into a Bundle, and the token key is added before sending.
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The answer is addressed to the app's own WXPayEntryActivity, so the app receives it
        // through the same channel as a real reply, with the order's appid in the content URI.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = payScreen.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + order.appid;
        args.bundle = answer;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Activity result = follow(payScreen);
        assertTrue(result instanceof WXPayEntryActivity);
        // A cancel gives the same 开通失败 toast as an unpaid Alipay order. The result screen and the
        // pay screen must both be finishing.
        assertEquals("开通失败", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing() && payScreen.isFinishing());
    }
}
