/*
 * Drives the splash screen through its permission answer under Robolectric: granting and letting
 * the main looper run three seconds ends on the login screen when no session is stored, while
 * refusing shows the storage-denied text as a toast and finishes the splash.
 */
package com.zaldavan.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zaldavan.vp.ui.activity.LoginActivity;
import com.zaldavan.vp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 1: the start. */
public class SplashTest extends AppTestBase {

    @Test
    public void withoutSessionTheSplashLeadsToLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        answerPermissions(splash, true);
        // Moves the paused main looper's clock three seconds forward, so work the splash schedules
        // for later has run before the next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity next = follow(splash);
        assertTrue(next instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionShowsHintAndCloses() {
        SplashActivity splash = launch(SplashActivity.class);
        answerPermissions(splash, false);
        assertEquals(splash.getString(R.string.permission_storage_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
