/*
 * Uses the first row of all my video orders. Its copy button must put that order's goods URL on
 * the clipboard. Its save button must ask for storage permission, which the test refuses by
 * calling the activity's result handler directly with two denials.
 */
package com.zaldavan.vp.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 39: copy an order's goods link; refusing the storage permission stops the save with a hint. */
public class CopyAndSaveTest extends VideoScreens {

    @Test
    public void copyLinkAndRefusePermission() throws Exception {
        login();
        MineVideoActivity orders = openOrders(null);
        waitFor(() -> !orders.videoOrders.isEmpty());
        View row = row(orders.rvList, 0);

        row.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orders.videoOrders.get(0).getGoods_url(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.tv_save_video).performClick();
        // Runs queued main-thread work so the permission request made by the save tap is recorded
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(orders).getLastRequestedPermission();
        // The request code and permissions are handed back as requested, so the activity takes
        // this as the answer to its own request; both entries are denied.
        orders.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(orders.getString(R.string.permission_storage_denied), ShadowToast.getTextOfLatestToast());
    }
}
