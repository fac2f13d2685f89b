/*
 * Seeds the cache with an old nickname and a zero balance, then opens the Mine tab. It waits until
 * the backend's user replaces both on screen and the nickname in the cache, checks the two binding
 * labels, and finally checks that the messages entry opens its screen.
 */
package com.zaldavan.vp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.MineMessageActivity;
import com.zaldavan.vp.ui.fragment.FragmentMine;

import org.junit.Test;

/** Job 25: the Mine tab fetches the user again (user/info), stores it and shows it; its entries open their screens. */
public class MineTabTest extends AppTestBase {

    @Test
    public void mineTabShowsTheBackendsUser() throws Exception {
        login();
        // The old values are written before launch, so a pass shows that the tab fetched the user
        // again instead of showing cached fields.
        AppApplication.getCache().put("sp_nick_name", "旧昵称");
        AppApplication.getCache().put("sp_money", "0.00");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        FragmentMine mine = main.mineFragment;
        waitFor(() -> "演示用户".equals(mine.tvNick.getText().toString()));
        assertTrue(mine.tvMoney.getText().toString().contains("1000.00"));
        assertEquals("演示用户", AppApplication.getCache().getString("sp_nick_name"));
        assertEquals("已绑定", mine.tvBindAli.getText().toString());
        // The bound and unbound labels follow the backend's user fields for the two accounts.
        assertEquals("未绑定", mine.tvDouyin.getText().toString());

        mine.rlMessage.performClick();
        assertTrue(follow(main) instanceof MineMessageActivity);
    }
}
