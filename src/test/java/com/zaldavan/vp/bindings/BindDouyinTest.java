/*
 * Binds a Douyin profile link for the signed-in account. An empty field is refused with a toast,
 * while a filled one hands off to the Douyin callback screen. After the success toast, the server
 * holds the bind flag and the link, and the detail screen started next shows it.
 */
package com.zaldavan.vp.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.douyinapi.DouYinEntryActivity;
import com.zaldavan.vp.ui.activity.MineBindDouYinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 32: the profile link and the Douyin sign-in's code are bound (POST user/bind); the detail screen shows the link. */
public class BindDouyinTest extends AppTestBase {

    @Test
    public void bindingStoresTheLinkAndTheDetailShowsIt() throws Exception {
        String link = "https://www.douyin.example/user/demo_new";
        login();
        MineBindDouYinActivity bind = launch(MineBindDouYinActivity.class);
        bind.findViewById(R.id.btn_bind).performClick();
        assertEquals("请输入抖音主页链接", ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.et_douyin_account)).setText(link);
        bind.findViewById(R.id.btn_bind).performClick();
        // follow(bind) is used twice: here it yields the Douyin entry screen, and later it yields
        // the detail screen started after binding succeeds.
        assertTrue(follow(bind) instanceof DouYinEntryActivity);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.userField(PHONE, "bind_douyin"));
        assertTrue(server.userField(PHONE, "douyin").contains(link));

        Activity detail = follow(bind);
        TextView shown = detail.findViewById(R.id.tv_link);
        waitFor(() -> link.equals(shown.getText().toString()));
    }
}
