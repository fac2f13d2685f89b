/*
 * Opens my video orders with every status and waits for a known order. It then switches to the
 * fifth tab and expects only status "3" orders. The first of them must be labelled completed, must
 * not show the commit-link button, and its row must open video 4's detail.
 */
package com.zaldavan.vp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineVideoActivity;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;

import org.junit.Test;

/** Job 37: my video orders, all of them, then the "completed" tab; a row opens its video. */
public class VideoOrdersTest extends VideoScreens {

    @Test
    public void listsOrdersByStatus() throws Exception {
        login();
        MineVideoActivity orders = openOrders(null);
        // Waiting for a known order number means the first page has arrived before the tab is
        // changed.
        waitFor(() -> orders.videoOrders.stream().anyMatch(o -> "V20240601000002".equals(o.getOrder_no())));

        clickTab(orders.tb, 4);
        // allMatch is also true on an empty list, so the get(0) on the next line is what shows the
        // tab has rows.
        waitFor(() -> orders.videoOrders.stream().allMatch(o -> "3".equals(o.getStatus())));
        assertEquals("V20240601000003", orders.videoOrders.get(0).getOrder_no());
        View row = row(orders.rvList, 0);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_un_upload)).getText().toString());
        // Anything but VISIBLE passes, so GONE and INVISIBLE both count as hidden.
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.tv_commit_link).getVisibility());

        row.performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("intent_common_key"));
    }
}
