/*
 * Signs in as the second test account, which already has a bound Douyin account, checks that the
 * detail screen fills the name, link and shop mark, then checks that its change button opens the
 * bind form.
 */
package com.zaldavan.vp.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineBindDouYinActivity;
import com.zaldavan.vp.ui.activity.MineBindDouYinDetailActivity;

import org.junit.Test;

/** Job 33: the bound Douyin account (GET user/bind douyin) with its shop mark; "change" opens the bind form. */
public class DouyinDetailTest extends AppTestBase {

    @Test
    public void detailShowsTheBoundAccount() throws Exception {
        login("13900000000", "654321");
        MineBindDouYinDetailActivity detail = launch(MineBindDouYinDetailActivity.class);
        // Only the name is awaited; the link and mark are asserted right after it, so they must be
        // set no later than the name.
        waitFor(() -> "小李好物".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("https://www.douyin.example/user/xiaoli", ((TextView) detail.findViewById(R.id.tv_link)).getText().toString());
        assertEquals("带货账号", ((TextView) detail.findViewById(R.id.tv_examine)).getText().toString());

        detail.findViewById(R.id.btn_change_commit).performClick();
        assertTrue(follow(detail) instanceof MineBindDouYinActivity);
    }
}
