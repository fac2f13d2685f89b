/*
 * Starts the Douyin callback screen directly with two intents: one built from the SDK's
 * ParamKeyConstants as a cancelled auth response, and one with no extras at all. Each run must
 * finish the screen at once and show its own toast.
 */
package com.zaldavan.vp.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.constants.ParamKeyConstants;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.douyinapi.DouYinEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 46: the Douyin SDK's callback activity with a cancelled sign-in, and with an intent carrying no answer. */
public class CallbacksTest extends AppTestBase {

    @Test
    public void douyinCallbackAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent cancelled = new Intent(app, DouYinEntryActivity.class)
                .putExtra(ParamKeyConstants.KEY_TYPE, ParamKeyConstants.TYPE_AUTH_RESPONSE)
                .putExtra(ParamKeyConstants.KEY_ERROR_CODE, ParamKeyConstants.ERROR_CANCEL);
        assertTrue(launch(DouYinEntryActivity.class, cancelled).isFinishing());
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());

        // The bare intent carries none of the SDK keys, so it takes a different path from the
        // cancelled answer and shows a different toast.
        assertTrue(launch(DouYinEntryActivity.class, new Intent(app, DouYinEntryActivity.class)).isFinishing());
        assertEquals("intent出错啦", ShadowToast.getTextOfLatestToast());
    }
}
