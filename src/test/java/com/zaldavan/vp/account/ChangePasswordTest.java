/*
 * Walks the change-password flow from Settings for a fresh account. The reset screen shows the
 * signed-in phone as text and hides the phone field, and the SMS code the test server logged is
 * typed in. After a new password is confirmed, the flow ends on login with the session id cleared
 * and the server holding the new password.
 */
package com.zaldavan.vp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.activity.Forget2Activity;
import com.zaldavan.vp.ui.activity.ForgetActivity;
import com.zaldavan.vp.ui.activity.LoginActivity;
import com.zaldavan.vp.ui.activity.MineSetCoreActivity;

import org.junit.Test;

/** Job 6: change the password from Settings with the stored phone; it ends on the login screen. */
public class ChangePasswordTest extends AppTestBase {

    @Test
    public void changePasswordFromSettings() throws Exception {
        // A new account per run, so changing its password leaves the shared PHONE/PASSWORD account
        // that login() uses untouched.
        String phone = RegisterTest.newUser("first111");
        login(phone, "first111");
        MineSetCoreActivity settings = launch(MineSetCoreActivity.class);
        settings.rlModifyPwd.performClick();
        ForgetActivity forget = (ForgetActivity) follow(settings);
        assertEquals(phone, forget.tvPhone.getText().toString());
        assertEquals(View.GONE, forget.etPhone.getVisibility());
        forget.tvGetCode.performClick();
        // The code is read only once the test server has logged one; reading it straight after the
        // click could give null while the request is still under way.
        waitFor(() -> server.lastSmsCode(phone) != null);
        forget.etCode.setText(server.lastSmsCode(phone));
        forget.btnNext.performClick();
        Forget2Activity forget2 = (Forget2Activity) follow(forget);
        forget2.etNewPwd.setText("second22");
        forget2.etConfirmPwd.setText("second22");
        forget2.btnConfirm.performClick();
        waitFor(forget2::isFinishing);
        Intent next = shadowOf(forget2).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The boolean extra under "intent_common_key" is true on this hand-off, as it is after
        // logout.
        assertTrue(next.getBooleanExtra("intent_common_key", false));
        assertEquals("", AppApplication.getCache().getString("sp_mid"));
        assertEquals("second22", server.userField(phone, "password"));
    }
}
