/*
 * Checks the share sheet of a Moments material. Its copy action puts the material's text on the
 * clipboard, and its save action shows the saved notice and raises the material's share count on
 * the server by one. Two helpers serve this and other tests: dialogWith finds the showing dialog
 * that holds a view id, and shares reads a material's share count through the API service. Storage
 * is mounted and both storage permissions are granted before the screen opens, so the save path
 * can write.
 */
package com.zaldavan.vp.moments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.MaterialListEntity;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.fragment.FragmentMoments;
import com.zaldavan.vp.video.VideoScreens;
import com.zaldavan.vp.widgets.dialog.DialogCommentsShareSuccess;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.mvp.BasePresenter;

/** Job 22: a material's share sheet copies its text, and saving its pictures records a share on the backend. */
public class ShareMaterialTest extends AppTestBase {

    /** The showing dialog that holds this view id (the share sheet or the saved notice). */
    static Dialog dialogWith(int id) {
        // Goes through every dialog shown so far and returns the first one still showing that
        // holds the id; dismissed dialogs are skipped, and null comes back when none match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    static String shares(String materialId) {
        // Looks only at the first page of up to 100 rows of material type "2"; returns null when
        // the id is not among them.
        for (MaterialListEntity.ListBean bean : BasePresenter.apiService.getMaterialList("2", 1, 100).blockingFirst().getData().getList()) {
            if (bean.getMaterial_id().equals(materialId)) {
                return bean.getShare();
            }
        }
        return null;
    }

    @Test
    public void copyTextAndSavePictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        login();
        FragmentMoments moments = MomentsFeedTest.openMoments(launch(MainActivity.class));
        // Rows are looked up at pos + 1, one past the list index, as in the feed test.
        int pos = MomentsFeedTest.ids(moments).indexOf("2");
        // The count comes back as a string and is parsed only for the comparison after the save.
        String before = shares("2");

        VideoScreens.row(moments.rvList, pos + 1).findViewById(R.id.tv_share).performClick();
        dialogWith(R.id.ll_copy).findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("商家素材：冷泡乌龙茶夏日新品，欢迎达人领样品。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        VideoScreens.row(moments.rvList, pos + 1).findViewById(R.id.tv_share).performClick();
        dialogWith(R.id.ll_save).findViewById(R.id.ll_save).performClick();
        // Waits until the showing dialog with a confirm view has the saved notice as its content
        // view.
        waitFor(() -> dialogWith(R.id.tv_confirm) != null
                && ((ViewGroup) dialogWith(R.id.tv_confirm).findViewById(android.R.id.content)).getChildAt(0) instanceof DialogCommentsShareSuccess);
        // For example, a count of "5" before the save must read "6" afterwards; the wait polls the
        // server until it does.
        waitFor(() -> String.valueOf(Integer.parseInt(before) + 1).equals(shares("2")));
    }
}
