/*
 * Registers a fresh user through the API service, logs in and opens the withdraw screen, which
 * must show a confirm popup saying no Alipay account is bound. Confirming finishes the withdraw
 * screen and opens the bind form. A commit with only the account is refused; with both fields it
 * binds. Afterwards the server's user row holds the bound flag and the account, and a newly opened
 * bind screen shows the bound info.
 */
package com.zaldavan.vp.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.ui.activity.MineBindAliActivity;
import com.zaldavan.vp.ui.activity.MineWithDrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import app.mvp.BasePresenter;

/**
 * Job 31: a new user opening the withdraw screen is asked to bind Alipay first; the bind form wants
 * both fields, then binds on the backend and shows the account as bound.
 */
public class BindAlipayTest extends AppTestBase {

    @Test
    public void bindAlipayFromTheWithdrawPrompt() throws Exception {
        // A random tail zero-padded to eight digits gives a new number on each run, so
        // registration does not meet an existing user; for example 4821 becomes 13600004821.
        String phone = "136" + String.format("%08d", new Random().nextInt(100000000));
        BasePresenter.apiService.sendSms(phone).blockingFirst();
        // The code from sendSms is read back from the server, so registration needs no real
        // message.
        BasePresenter.apiService.register(phone, server.lastSmsCode(phone), "abc12345", "ABC123").blockingFirst();
        login(phone, "abc12345");

        MineWithDrawActivity withdraw = launch(MineWithDrawActivity.class);
        ConfirmPopupView prompt = null;
        // The last showing dialog whose content is a ConfirmPopupView is kept; if none is found
        // prompt stays null and the next line throws.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof ConfirmPopupView && dialog.isShowing()) {
                prompt = (ConfirmPopupView) content;
            }
        }
        assertEquals("你还没绑定支付宝", prompt.tv_content.getText().toString());
        prompt.tv_confirm.performClick();
        assertTrue(withdraw.isFinishing());
        MineBindAliActivity bind = (MineBindAliActivity) follow(withdraw);

        bind.etAccount.setText("new@example.com");
        bind.btnCommit.performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        bind.etName.setText("王五");
        bind.btnCommit.performClick();
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.userField(phone, "bind_alipay"));
        assertEquals("new@example.com", server.userField(phone, "alipay_account"));

        MineBindAliActivity again = launch(MineBindAliActivity.class);
        assertEquals(View.VISIBLE, again.llInfo.getVisibility());
        assertEquals("new@example.com", again.tvAccount.getText().toString());
        assertEquals("王五", again.tvNick.getText().toString());
    }
}
