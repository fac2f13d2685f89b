/*
 * Drives the avatar change from the info screen's camera option. The camera intent is captured, a
 * few bytes are written to the file the gallery library reads the photo from, and an OK result is
 * handed back. The test then waits for the success toast and checks three things: the backend's
 * avatar ends with that file's name, the local cache holds the same value, and the nickname is
 * unchanged.
 */
package com.zaldavan.vp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.activity.MineInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

/** Job 26: a photo taken with the camera is uploaded (file/upload) and becomes the avatar (user/info). */
public class AvatarTest extends AppTestBase {

    @Test
    public void cameraPhotoBecomesTheAvatar() throws Exception {
        login("13900000000", "654321");
        MineInfoActivity info = launch(MineInfoActivity.class);
        info.findViewById(R.id.rl_user_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        // The file must exist before the result is delivered, since the result handling reads the
        // photo from fileImagePath.
        try (FileOutputStream out = new FileOutputStream(RxGalleryFinalApi.fileImagePath)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x01, 0x02});
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        waitFor(() -> "修改成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        String avatar = server.userField("13900000000", "avatar");
        assertTrue(avatar.endsWith(RxGalleryFinalApi.fileImagePath.getName()));
        assertEquals(avatar, AppApplication.getCache().getString("sp_avatar"));
        // The nickname is checked so that a pass also shows the avatar update left other user
        // fields as they were.
        assertEquals("达人小李", server.userField("13900000000", "nickname"));
    }
}
