/*
 * Works on video 3 in my collections. It first makes sure the video is collected through the API
 * service, then opens the collections screen and checks the row's commission text. Tapping the row
 * must start the detail for video 3. Tapping the heart must remove the row, and the server must
 * then report the video uncollected.
 */
package com.zaldavan.vp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MIneCollectActivity;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;

import org.junit.Test;

import app.mvp.BasePresenter;

/** Job 40: my collections; a row opens its video, its heart removes it. */
public class CollectionsTest extends VideoScreens {

    @Test
    public void openAndRemoveCollected() throws Exception {
        login();
        // Collects video 3 only when its detail reports 0, so the screen opened next always has it
        // listed.
        if (BasePresenter.apiService.getVideoDetail("3").blockingFirst().getData().getIs_collect() == 0) {
            BasePresenter.apiService.collectVideo("3").blockingFirst();
        }
        MIneCollectActivity collections = launch(MIneCollectActivity.class);
        waitFor(() -> collections.videos.stream().anyMatch(v -> "3".equals(v.getVideo_id())));
        // Index of video 3 in the list; the wait above guarantees the loop finds it.
        int position = 0;
        while (!"3".equals(collections.videos.get(position).getVideo_id())) {
            position++;
        }

        assertEquals("佣金比例 20%", ((TextView) row(collections.rvList, position).findViewById(R.id.tv_yj)).getText().toString());
        row(collections.rvList, position).performClick();
        Intent next = shadowOf(collections).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("intent_common_key"));

        // Taken before the tap, so exactly one fewer row shows one entry was removed; for example,
        // 4 rows before means 3 after.
        int before = collections.videos.size();
        row(collections.rvList, position).findViewById(R.id.iv_favor).performClick();
        waitFor(() -> collections.videos.size() == before - 1);
        assertTrue(collections.videos.stream().noneMatch(v -> "3".equals(v.getVideo_id())));
        assertEquals(0, BasePresenter.apiService.getVideoDetail("3").blockingFirst().getData().getIs_collect());
    }
}
