/*
 * Opens Settings while signed in and taps logout twice. Cancelling the dialog closes it and leaves
 * the session id and the screen as they were. Confirming clears the stored session id and starts
 * login with the "intent_common_key" flag set.
 */
package com.zaldavan.vp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.activity.LoginActivity;
import com.zaldavan.vp.ui.activity.MineSetCoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: log out from Settings; cancel keeps the session, confirm clears it and shows login. */
public class LogoutTest extends AppTestBase {

    @Test
    public void cancelThenConfirmLogout() throws Exception {
        login();
        MineSetCoreActivity settings = launch(MineSetCoreActivity.class);
        settings.rlLoginOut.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", AppApplication.getCache().getString("sp_mid"));
        // Cancelling must start no screen; a started login here would mean cancel had also logged
        // out.
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.rlLoginOut.performClick();
        // The latest dialog is fetched again because the cancelled one is no longer showing.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Checked straight after the click, without waitFor, so the clear has to happen
        // synchronously with the confirm.
        assertEquals("", AppApplication.getCache().getString("sp_mid"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("intent_common_key", false));
    }
}
