/*
 * Opens the invite screen for the logged-in user and checks the shown code and that the copy entry
 * puts the code on the clipboard. It then mounts storage, taps save, grants the permission prompt
 * and waits for the saved toast.
 */
package com.zaldavan.vp.mine;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.ui.activity.MineInviteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 43: the invite code is shown and copied; the poster is saved once storage is allowed. */
public class InviteTest extends AppTestBase {

    @Test
    public void copyCodeAndSavePoster() throws Exception {
        login();
        MineInviteActivity invite = launch(MineInviteActivity.class);
        // The code is checked without a wait, so it is already on screen when launch returns.
        assertEquals("ABC123", invite.tvCode.getText().toString());

        invite.llCopy.performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Storage is mounted before the save tap, and answerPermissions then grants the prompt
        // that the tap raised.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        invite.llSave.performClick();
        answerPermissions(invite, true);
        // The saved toast comes later than the grant, so it is polled.
        waitFor(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
    }
}
