/*
 * Checks the About screen against the backend's version info. While the installed version is lower
 * than the backend's newest, the update row says an update exists and opens the update dialog.
 * Once installedVersion raises the installed code to 100, the same row only shows a toast saying
 * the app is current. Last, a file is planted in the cache directory, and the test checks that the
 * clear row deletes it and shows its toast.
 */
package com.zaldavan.vp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineSetCoreAboutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 9: About shows the app and a newer version, offers the update, says when it is the newest, clears the cache. */
public class AboutTest extends AppTestBase {

    /** Makes the installed app report this versionCode (the stand-in backend's newest is 100). */
    static void installedVersion(int versionCode) {
        // Robolectric keeps one mutable PackageInfo per package, so editing it in place changes
        // what every later package-info lookup in the same test reports.
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.setLongVersionCode(versionCode);
    }

    @Test
    public void aboutChecksVersionAndClearsCache() throws Exception {
        MineSetCoreAboutActivity about = launch(MineSetCoreAboutActivity.class);
        waitFor(() -> "带货助手".equals(about.tvName.getText().toString()));
        assertEquals("有新版本更新", about.tvUpdate.getText().toString());
        assertEquals("V1.0.0", about.tvVersion.getText().toString());
        about.rlUpdate.performClick();
        // updateDialog ignores loading dialogs and returns null until the real update dialog is
        // showing, so this wait can poll it.
        waitFor(() -> UpdateAtStartTest.updateDialog() != null);
        Dialog dialog = UpdateAtStartTest.updateDialog();
        assertEquals("1. 新增素材分享\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Setting 100 makes the installed code equal the backend's newest, so the row gives the
        // toast instead of the dialog.
        installedVersion(100);
        about.rlUpdate.performClick();
        assertEquals("已是最新版本", waitForToast());

        File cached = new File(about.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        // The toast record is reset so that the assertion below can only see the toast from the
        // clear row.
        ShadowToast.reset();
        about.rlClear.performClick();
        assertFalse(cached.exists());
        assertEquals(about.getString(R.string.mine_set_about_clear_toast), ShadowToast.getTextOfLatestToast());
    }
}
