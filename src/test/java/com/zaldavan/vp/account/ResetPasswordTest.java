/*
 * Resets a forgotten password from the login screen. An account made by newUser has its phone
 * typed on the reset screen and gets the SMS code the test server logged. A new password is set
 * twice, and the flow ends back on login with a success toast and the new password stored on the
 * server.
 */
package com.zaldavan.vp.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.Forget2Activity;
import com.zaldavan.vp.ui.activity.ForgetActivity;
import com.zaldavan.vp.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 5: reset a forgotten password from the login screen with the SMS code. */
public class ResetPasswordTest extends AppTestBase {

    @Test
    public void resetWithSmsCode() throws Exception {
        String phone = RegisterTest.newUser("first111");
        LoginActivity login = launch(LoginActivity.class);
        login.tvForgetPwd.performClick();
        ForgetActivity forget = (ForgetActivity) follow(login);
        // On this route the phone field is editable and must be filled, unlike the Settings route,
        // where the stored phone is shown and the field hidden.
        forget.etPhone.setText(phone);
        forget.tvGetCode.performClick();
        assertEquals(forget.getString(R.string.register_get_code_success), waitForToast());
        forget.etCode.setText(server.lastSmsCode(phone));
        forget.btnNext.performClick();
        Forget2Activity forget2 = (Forget2Activity) follow(forget);
        forget2.etNewPwd.setText("second22");
        forget2.etConfirmPwd.setText("second22");
        forget2.btnConfirm.performClick();
        waitFor(forget2::isFinishing);
        // Read directly after the wait, so the success toast is shown no later than the screen
        // starts finishing.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(forget2).getNextStartedActivity().getComponent().getClassName());
        assertEquals("second22", server.userField(phone, "password"));
    }
}
