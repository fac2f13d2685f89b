/*
 * Waits for the customer service screen to show the WeChat id from the backend, then taps the
 * copy, phone and agreement entries in turn. Copying puts the bare id on the system clipboard and
 * shows a toast. The phone entry starts a dial intent with the backend's number, and the agreement
 * entry opens CommonActivity.
 */
package com.zaldavan.vp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.CommonActivity;
import com.zaldavan.vp.ui.activity.MineCustomerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 16: customer service shows and copies the backend's WeChat id, dials its phone, opens a document. */
public class CustomerServiceTest extends AppTestBase {

    @Test
    public void copyWechatDialAndOpenAgreement() throws Exception {
        login();
        MineCustomerActivity screen = launch(MineCustomerActivity.class);
        TextView wechat = screen.findViewById(R.id.tv_wechat);
        // The id arrives with a request after launch, so it is polled, and contains allows label
        // text around it.
        waitFor(() -> wechat.getText().toString().contains("kefu_demo"));

        screen.wx.performClick();
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_demo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.phone.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        screen.rbUserAgreement.performClick();
        assertTrue(follow(screen) instanceof CommonActivity);
    }
}
