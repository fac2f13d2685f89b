/*
 * Checks Taobao authorization from the Mine tab. After switching to the second test account, the
 * authorize row opens a web page whose URL carries that session's authorization as the state
 * parameter. A "click" call through the page's bridge shows a toast, stores the bind flag and
 * changes the Mine row to authorized.
 */
package com.zaldavan.vp.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.LoginBean;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.MineBindTaoBaoActivity;
import com.zaldavan.vp.ui.fragment.FragmentMine;
import com.zaldavan.vp.widgets.SafeBridgeWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 34: the Taobao page (state = this session) calls the bridge's "click"; the binding shows as authorized. */
public class TaobaoAuthorizeTest extends AppTestBase {

    @Test
    public void pageClickMarksTaobaoAuthorized() throws Exception {
        // another account, already bound, opened the page first from its bound screen
        login();
        // The shared account opens the Taobao page first, so the later URL check shows that state
        // follows the current session's authorization.
        launch(MineBindTaoBaoActivity.class).btnModify.performClick();
        LoginBean me = login("13900000000", "654321");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        FragmentMine mine = main.mineFragment;
        waitFor(() -> "未授权".equals(mine.tvAuthorizeTaobao.getText().toString()));
        mine.rlAuthorizeTaobao.performClick();

        SafeBridgeWebView web = follow(main).findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("state=" + me.getAuthorization() + "&"));
        // Progress 100 is reported to the chrome client before the bridge call, as a finished page
        // load would do.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(web.callHandler("click", "授权成功", null));
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppApplication.getCache().getString("sp_bind_taobao"));
        assertEquals("已授权", mine.tvAuthorizeTaobao.getText().toString());
    }
}
