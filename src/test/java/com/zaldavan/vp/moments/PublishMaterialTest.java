/*
 * Drives the Moments publish screen from its toolbar button. An empty send is refused without
 * adding a row to the server's materials table. Then a gallery pick is answered with a small cache
 * file, text is filled in and the send succeeds. The new material is read back through the API
 * service and matched against the screen's text and picked media path. It reuses
 * MomentsFeedTest.openMoments for the logged-in tab and ShareMaterialTest.dialogWith to find the
 * picker sheet.
 */
package com.zaldavan.vp.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.MaterialListEntity;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.CommentsPublishActivity;
import com.zaldavan.vp.ui.fragment.FragmentMoments;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.mvp.BasePresenter;

/** Job 23: publishing needs text and media; a picked picture is uploaded and the material submitted to the backend. */
public class PublishMaterialTest extends AppTestBase {

    @Test
    public void publishWithPickedPicture() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        FragmentMoments moments = MomentsFeedTest.openMoments(main);
        assertTrue(moments.ivToolbarOther.isShown());
        moments.ivToolbarOther.performClick();
        CommentsPublishActivity publish = (CommentsPublishActivity) follow(main);
        // Counted before the empty send so the later comparison can show the refusal posted
        // nothing.
        int before = server.count("materials");

        publish.btSend.performClick();
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
        // Lets pending work run, so a request sent despite the toast would reach the server before
        // the count is compared.
        settle();
        assertEquals(before, server.count("materials"));

        publish.llImg.performClick();
        ShareMaterialTest.dialogWith(R.id.tv_gallery).findViewById(R.id.tv_gallery).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The result intent must point at a real file, so a few bytes are written to the
        // activity's cache directory first; their content is never checked.
        File picture = new File(publish.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked file is handled asynchronously; one entry in mediaPaths means the upload has
        // come back with a path.
        waitFor(() -> publish.mediaPaths.size() == 1);

        publish.tvContent.setText("新品试用，欢迎来拿样");
        // Cleared so the earlier refusal toast cannot be taken for the answer to this send.
        ShadowToast.reset();
        publish.btSend.performClick();
        assertEquals("发布成功,审核中", waitForToast());
        assertTrue(publish.isFinishing());
        // Reads page 1 of material type "1", 10 per page, and expects the new material as its
        // first row.
        MaterialListEntity.ListBean mine = BasePresenter.apiService.getMaterialList("1", 1, 10).blockingFirst().getData().getList().get(0);
        assertEquals("新品试用，欢迎来拿样", mine.getContent());
        assertEquals(publish.mediaPaths.get(0), String.valueOf(mine.getImage().get(0)));
        assertTrue(publish.mediaPaths.get(0).contains("/files/"));
    }
}
