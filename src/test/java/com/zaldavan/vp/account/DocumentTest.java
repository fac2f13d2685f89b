/*
 * Taps the agreement link on the login screen, waits for the document screen's body to contain the
 * agreement's opening text, and checks that the title names the user agreement.
 */
package com.zaldavan.vp.account;

import static org.junit.Assert.assertTrue;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.ui.activity.CommonActivity;
import com.zaldavan.vp.ui.activity.LoginActivity;

import org.junit.Test;

/** Job 2: the login screen's agreement link opens the document screen with the agreement text. */
public class DocumentTest extends AppTestBase {

    @Test
    public void agreementLinkShowsAgreement() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login.tvProtocol.performClick();
        CommonActivity doc = (CommonActivity) follow(login);
        // A wait rather than an assert, because the body text is filled some time after the screen
        // opens.
        waitFor(() -> doc.tvContent.getText().toString().contains("本协议是您与平台之间"));
        assertTrue(doc.titleView.getText().toString().contains("用户协议"));
    }
}
