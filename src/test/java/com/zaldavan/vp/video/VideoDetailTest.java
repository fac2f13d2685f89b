/*
 * Opens video 1's detail and checks its name, price and sales text, and that the description's
 * HTML tags are rendered rather than shown. It then taps a tile in the more-videos grid and
 * expects a detail screen for that tile's video.
 */
package com.zaldavan.vp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zaldavan.vp.ui.activity.VideoDetailActivity;

import org.junit.Test;

/** Job 13: a video's detail (title, prices, HTML description) and the "more videos" grid below it. */
public class VideoDetailTest extends VideoScreens {

    @Test
    public void showsDetailAndOpensAnotherVideo() throws Exception {
        login();
        VideoDetailActivity detail = openDetail("1");
        assertEquals("保湿补水面膜", detail.tvName.getText().toString());
        assertEquals("26.90", detail.tvPrice.getText().toString());
        assertEquals("月销量：157", detail.tvSales.getText().toString());
        String desc = detail.tvSpecial.getText().toString();
        // Passing desc as the message shows the rendered text when the check fails.
        assertTrue(desc, desc.contains("精选好物") && !desc.contains("<p>"));

        waitFor(() -> detail.dataList.size() == 10);
        // Adapter positions count header views, so the second data item sits at header count + 1,
        // matching dataList index 1 checked below.
        row(detail.rvList, detail.adapter.getHeaderLayoutCount() + 1).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(detail.dataList.get(1).getVideo_id(), next.getStringExtra("intent_common_key"));
    }
}
