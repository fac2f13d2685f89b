/*
 * Claims videos from their detail screens. Video 7 is refused with a stock toast. Video 5 shows a
 * tip whose confirm finishes the detail and opens my videos. There the second tab must list the
 * order for video 5 with its to-upload label and a visible commit-link button.
 */
package com.zaldavan.vp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineVideoActivity;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 15: claim a video; the tip's confirm opens my videos, where the order waits under "to upload". */
public class ClaimVideoTest extends VideoScreens {

    @Test
    public void claimOpensMyVideos() throws Exception {
        login();
        VideoDetailActivity soldOut = openDetail("7");
        soldOut.btnDown.performClick();
        // The refusal is only a toast, so its text is polled rather than read once.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));

        VideoDetailActivity detail = openDetail("5");
        detail.btnDown.performClick();
        waitFor(() -> detail.popupView.isShow());
        detail.popupView.findViewById(R.id.tv_confirm).performClick();
        assertTrue(detail.isFinishing());
        // Cast to MineVideoActivity because the tip's confirm is expected to start that screen.
        MineVideoActivity orders = (MineVideoActivity) follow(detail);

        waitFor(() -> !orders.videoOrders.isEmpty());
        clickTab(orders.tb, 1);
        waitFor(() -> orders.videoOrders.stream().anyMatch(o -> "5".equals(o.getVideo_id())));
        // Finds the list index of the video 5 order; the wait above guarantees the loop stops
        // inside the list.
        int position = 0;
        while (!"5".equals(orders.videoOrders.get(position).getVideo_id())) {
            position++;
        }
        View row = row(orders.rvList, position);
        assertEquals("待上传", ((TextView) row.findViewById(R.id.tv_un_upload)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_commit_link).getVisibility());
    }
}
