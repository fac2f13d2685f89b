/*
 * Makes accounts both directly and through the UI. newPhone and newUser give other tests fresh
 * accounts by calling ApiService and reading the SMS code from the test server. The test walks the
 * login, invite-code and register screens with invite "ABC123", and ends on the main screen with
 * both earlier screens finishing and the phone and password stored.
 */
package com.zaldavan.vp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.LoginActivity;
import com.zaldavan.vp.ui.activity.RegisterActivity;
import com.zaldavan.vp.ui.activity.RegisterCodeActivity;

import org.junit.Test;

import java.util.Random;

import app.mvp.BasePresenter;

/** Job 4: register through the invite-code screen with the SMS code the backend logged. */
public class RegisterTest extends AppTestBase {

    /**
     * Builds "137" plus eight digits: nextInt(100000000) gives 0 to 99999999 and %08d left-pads,
     * so 4521 becomes "13700004521", always eleven characters.
     */
    static String newPhone() {
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** A new account made through the app's ApiService (setup for the password tests). */
    static String newUser(String password) {
        String phone = newPhone();
        // blockingFirst waits for the send to complete, so the server has logged the code before
        // lastSmsCode reads it on the next line.
        BasePresenter.apiService.sendSms(phone).blockingFirst();
        BasePresenter.apiService.register(phone, server.lastSmsCode(phone), password, "ABC123").blockingFirst();
        return phone;
    }

    @Test
    public void registerWithInviteAndSmsCode() throws Exception {
        String phone = newPhone();
        LoginActivity login = launch(LoginActivity.class);
        // The register link is tapped only once the login screen's inviteCode field is no longer
        // null.
        waitFor(() -> login.inviteCode != null);
        login.tvGoRegister.performClick();
        RegisterCodeActivity codeScreen = (RegisterCodeActivity) follow(login);
        codeScreen.etInviteCode.setText("ABC123");
        codeScreen.btnNext.performClick();
        RegisterActivity register = (RegisterActivity) follow(codeScreen);
        register.etPhone.setText(phone);
        register.tvGetCode.performClick();
        assertEquals(register.getString(R.string.register_get_code_success), waitForToast());
        register.etCode.setText(server.lastSmsCode(phone));
        register.etPwd.setText("abc12345");
        register.btnRegister.performClick();
        waitFor(register::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Both earlier screens must be finishing, so none of the registration chain is left behind
        // the main screen.
        assertTrue(codeScreen.isFinishing() && login.isFinishing());
        assertEquals(phone, AppApplication.getCache().getString("sp_phone"));
        assertEquals("abc12345", server.userField(phone, "password"));
    }
}
