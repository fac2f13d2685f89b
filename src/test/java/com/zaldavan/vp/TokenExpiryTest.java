package com.zaldavan.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.activity.LoginActivity;
import com.zaldavan.vp.ui.activity.MineMessageActivity;

import org.junit.Test;

import app.mvp.BasePresenter;

/** Job 45: an answer with code 2 ends the session and shows the login screen. */
public class TokenExpiryTest extends AppTestBase {

    @Test
    public void expiredTokenSendsTheUserBackToLogin() throws Exception {
        login();
        // signing in elsewhere replaces the token this app holds
        BasePresenter.apiService.login(PHONE, PASSWORD).blockingFirst();
        MineMessageActivity screen = launch(MineMessageActivity.class);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppApplication.getCache().getString("sp_mid").isEmpty());
    }
}
