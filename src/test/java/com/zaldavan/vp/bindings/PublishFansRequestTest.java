/*
 * Publishes a fans request from the list screen. The form first shows a zero price and refuses a
 * submit without a fans count. It recomputes the price as the count is typed. After the success
 * toast it finishes, and the request then appears on the page with status "0".
 */
package com.zaldavan.vp.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineFansNeedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 42: a request with a count costs count x fans.price (app/info), is stored (fans_needs/submit) and listed under review. */
public class PublishFansRequestTest extends AppTestBase {

    @Test
    public void publishedRequestIsListedUnderReview() throws Exception {
        login();
        MineFansNeedActivity list = launch(MineFansNeedActivity.class);
        list.findViewById(R.id.btn_publish).performClick();
        Activity publish = follow(list);
        TextView money = publish.findViewById(R.id.tv_money);
        // The zero price is awaited before anything is typed, because the form's text is set some
        // time after it opens.
        waitFor(() -> "需支付：¥0.00".equals(money.getText().toString()));

        ((EditText) publish.findViewById(R.id.et_douyin_account)).setText("dy_pub");
        ((EditText) publish.findViewById(R.id.et_douyin_link)).setText("https://www.douyin.example/user/dy_pub");
        publish.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_fans_num)).setText("250");
        // 250 fans giving ¥25.00 means the unit price here is 0.10 per fan; the text is checked
        // without a wait, so it changes as soon as the count is set.
        assertEquals("需支付：¥25.00", money.getText().toString());
        publish.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publish.isFinishing());

        FansScreens.tapTab(list, 1);
        // Matched by suffix because the order number at the start of the row is issued by the
        // backend.
        waitFor(() -> FansScreens.rows(list, "0").stream().anyMatch(r -> r.endsWith("|dy_pub|250|25.00")));
    }
}
