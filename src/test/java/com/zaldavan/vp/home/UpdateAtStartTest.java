/*
 * At MainActivity start, a newer backend version brings up the update dialog. Its download button
 * asks for storage permission and starts UpdateService with the APK url only after a grant. The
 * test then runs that service itself, sees the download fail, and checks the error toast, the
 * closed dialog and that no file is left. A second test calls showUpgrade directly to check that a
 * version only counts as newer when it is a higher integer than the installed code set by
 * AboutTest.installedVersion.
 */
package com.zaldavan.vp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.UpgradeEntity;
import com.zaldavan.vp.service.UpdateService;
import com.zaldavan.vp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 8: a newer version on the backend brings the update dialog at start; downloading a bad APK ends in the app's error. */
public class UpdateAtStartTest extends AppTestBase {

    /** The latest dialog if it is the update dialog (loading dialogs come and go too). */
    static Dialog updateDialog() {
        // The download button exists only in the update dialog, so this returns null when no
        // dialog exists, when the latest one is hidden, or when it is a loading dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_down) != null ? dialog : null;
    }

    @Test
    public void newerVersionOffersDownload() throws Exception {
        // External storage is marked as mounted before the app starts, so the download step finds
        // storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login();
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("1. 新增素材分享\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        // a refusal leaves the download to be asked for again
        dialog.findViewById(R.id.tv_down).performClick();
        // A denial starts no service and leaves the dialog open, so the same button can be tapped
        // again.
        answerPermissions(main, false);
        dialog.findViewById(R.id.tv_down).performClick();
        answerPermissions(main, true);
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getStringExtra("url").endsWith("/files/app.apk"));
        ShadowToast.reset();
        // The service is driven by hand on the captured intent; what it downloads from that url is
        // not a valid APK, so it ends with the download-error toast.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        assertEquals("应用下载出错，请稍后再试", waitForToast());
        assertFalse(dialog.isShowing());
        // The failed download leaves no update file behind under the app's file path.
        assertFalse(new File(C.FilePath.getFilePath(), "sxm_update.apk").exists());

        // restarted after its process was killed, the service gets no intent and stops
        UpdateService restarted = Robolectric.buildService(UpdateService.class).create().get();
        // The service gets a null intent together with the retry flag, and the check below expects
        // it to stop itself.
        restarted.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void dialogOnlyForHigherIntegerVersion() throws Exception {
        AboutTest.installedVersion(100);
        MainActivity main = launch(MainActivity.class);
        // With the installed code at 100, the start-up check finds nothing newer; settling lets it
        // finish, so any dialog found below comes from the direct calls.
        settle();
        // Version "100" equals the installed code and gives no dialog; "101" is higher and shows a
        // dialog whose content is the text passed in.
        main.showUpgrade(new Gson().fromJson("{\"url\":\"http://127.0.0.1/a.apk\",\"version\":\"100\"}", UpgradeEntity.class), "same");
        assertNull(updateDialog());
        main.showUpgrade(new Gson().fromJson("{\"url\":\"http://127.0.0.1/a.apk\",\"version\":\"101\"}", UpgradeEntity.class), "newer");
        assertEquals("newer", ((TextView) updateDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
