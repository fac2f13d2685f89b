/*
 * Checks login input handling: each of three kinds of bad input is refused with a toast before any
 * request, a wrong password yields the backend's error toast, and the right one stores the session
 * in the app cache and opens the main screen.
 */
package com.zaldavan.vp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 3: log in with phone and password. */
public class LoginTest extends AppTestBase {

    /** Empty phone, bad phone and the unticked agreement each show the hint at once and send nothing. */
    @Test
    public void badInputIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // Lets pending main-thread work from the launch run and then clears toasts, so the final
        // count covers only the three clicks below.
        settle();
        ShadowToast.reset();
        login.etPwd.setText(PASSWORD);
        login.btnLogin.performClick();
        assertEquals("请输入手机号或密码", ShadowToast.getTextOfLatestToast());
        // Five digits pass the emptiness check but fail the format check, so this hint differs
        // from the first.
        login.etPhone.setText("12345");
        login.btnLogin.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // With a valid phone and a password, the only check left is the agreement box, which is
        // never ticked here.
        login.etPhone.setText(PHONE);
        login.btnLogin.performClick();
        assertEquals("请同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        settle();
        // Exactly three toasts and no started screen show that each click stopped at its own
        // check.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", AppApplication.getCache().getString("sp_mid"));
    }

    /** A wrong password shows the backend's message; the right one stores the session and opens Main. */
    @Test
    public void wrongThenRightPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login.cbCheck.setChecked(true);
        login.etPhone.setText(PHONE);
        login.etPwd.setText("000000");
        login.btnLogin.performClick();
        // waitForToast is needed because this message comes from the backend's answer, not from a
        // local check.
        assertEquals("账号或密码错误", waitForToast());
        login.etPwd.setText(PASSWORD);
        login.btnLogin.performClick();
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", AppApplication.getCache().getString("sp_mid"));
        assertTrue(!AppApplication.getCache().getString("sp_authorization").isEmpty());
    }
}
