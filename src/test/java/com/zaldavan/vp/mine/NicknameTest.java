/*
 * Logs in as a second account and opens the info screen from the Mine tab, then edits the nickname
 * twice. A blank name closes the editor, and after settling the backend still holds the old name.
 * A new name is saved on the backend and appears on the Mine tab that is still open underneath.
 */
package com.zaldavan.vp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.MineInfoActivity;
import com.zaldavan.vp.ui.activity.MineInfoModifyNickActivity;
import com.zaldavan.vp.ui.fragment.FragmentMine;

import org.junit.Test;

/** Job 27: a blank nickname closes without a request; a new one is saved (user/info) and shown on the Mine tab. */
public class NicknameTest extends AppTestBase {

    @Test
    public void blankClosesNewNameIsSavedAndShown() throws Exception {
        login("13900000000", "654321");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        FragmentMine mine = main.mineFragment;
        waitFor(() -> "达人小李".equals(mine.tvNick.getText().toString()));
        mine.llInfo.performClick();
        MineInfoActivity info = (MineInfoActivity) follow(main);

        info.findViewById(R.id.rl_user_nick).performClick();
        MineInfoModifyNickActivity blank = (MineInfoModifyNickActivity) follow(info);
        // The editor shows the current nickname as its hint, not as text.
        assertEquals("达人小李", blank.etNick.getHint().toString());
        // A name made only of spaces counts as blank.
        blank.etNick.setText("   ");
        blank.toolbarOther.performClick();
        assertTrue(blank.isFinishing());
        // Settling lets any request from the blank save finish, so the unchanged backend value
        // shows nothing was saved.
        settle();
        assertEquals("达人小李", server.userField("13900000000", "nickname"));

        info.findViewById(R.id.rl_user_nick).performClick();
        MineInfoModifyNickActivity edit = (MineInfoModifyNickActivity) follow(info);
        edit.etNick.setText("小李新名");
        edit.toolbarOther.performClick();
        waitFor(edit::isFinishing);
        assertEquals("小李新名", server.userField("13900000000", "nickname"));
        // The same Mine tab instance shows the new name without being reopened.
        assertEquals("小李新名", mine.tvNick.getText().toString());
    }
}
