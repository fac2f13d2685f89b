/*
 * Toggles the collect state of video 9 on its detail screen and checks that the collections screen
 * follows. The first branch uncollects an already collected video, so the collect step starts from
 * 收藏 on every run, even on shared server data.
 */
package com.zaldavan.vp.video;

import static org.junit.Assert.assertEquals;

import com.zaldavan.vp.ui.activity.MIneCollectActivity;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 14: collect a video on its detail, see it in collections; uncollecting refreshes them. */
public class CollectTest extends VideoScreens {

    @Test
    public void collectThenUncollect() throws Exception {
        login();
        VideoDetailActivity detail = openDetail("9");
        if ("已收藏".equals(detail.tvCollect.getText().toString())) {
            detail.llCollect.performClick();
            waitFor(() -> "收藏".equals(detail.tvCollect.getText().toString()));
        }
        detail.llCollect.performClick();
        waitFor(() -> "已收藏".equals(detail.tvCollect.getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Kept open while the detail uncollects, so the removal below can only show up through the
        // list's own reload.
        MIneCollectActivity collections = launch(MIneCollectActivity.class);
        waitFor(() -> collections.videos.stream().anyMatch(v -> "9".equals(v.getVideo_id())));

        // Uncollecting posts FavorateFreshEvent: the open collections list reloads without it.
        detail.llCollect.performClick();
        waitFor(() -> "收藏".equals(detail.tvCollect.getText().toString()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // The detail and the list stay open together; this passes once the open list no longer
        // holds video 9.
        waitFor(() -> collections.videos.stream().noneMatch(v -> "9".equals(v.getVideo_id())));
    }
}
