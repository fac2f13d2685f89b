package com.zaldavan.vp.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.home.HomeFeedTest;
import com.zaldavan.vp.model.entity.MaterialListEntity;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.SimplePlayerActivity;
import com.zaldavan.vp.ui.fragment.FragmentMoments;
import com.zaldavan.vp.video.VideoScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 21: the Moments tab lists the backend's merchant and expert materials; images open the viewer, a video the player. */
public class MomentsFeedTest extends AppTestBase {

    /** Logs in, opens the Moments tab and waits for its first page. */
    static FragmentMoments openMoments(MainActivity main) throws Exception {
        main.rbMoments.performClick();
        FragmentMoments moments = main.momentsFragment;
        waitFor(() -> !moments.materials.isEmpty());
        return moments;
    }

    static List<String> ids(FragmentMoments moments) {
        List<String> ids = new ArrayList<>();
        for (MaterialListEntity.ListBean bean : moments.materials) {
            ids.add(bean.getMaterial_id());
        }
        return ids;
    }

    @Test
    public void tabsListMaterialsAndOpenMedia() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        FragmentMoments moments = openMoments(main);
        // Tab 商家素材 (material_type 2): seed rows 4 then 2; the pending row 6 is not listed.
        assertTrue(ids(moments).indexOf("4") < ids(moments).indexOf("2"));
        assertFalse(ids(moments).contains("6") || ids(moments).contains("1"));
        VideoScreens.clickTab(moments.tabLayout, 1);
        // Tab 达人素材 (material_type 1): seed rows 5, 3 and 1.
        waitFor(() -> ids(moments).contains("3") && !ids(moments).contains("2"));
        assertTrue(ids(moments).indexOf("5") < ids(moments).indexOf("3") && ids(moments).indexOf("3") < ids(moments).indexOf("1"));
        // scrolling to the end finds no page 2: the end footer shows
        HomeFeedTest.scrollToEnd(moments.rvList);
        waitFor(() -> moments.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
        View picture = VideoScreens.row(moments.rvList, ids(moments).indexOf("5") + 1);
        assertEquals("口红试色合集，黄皮友好。", ((TextView) picture.findViewById(R.id.tv_content)).getText().toString());
        picture.findViewById(R.id.imv_1).performClick();
        ViewGroup popup = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && popup.getChildAt(0) instanceof ImageViewerPopupView);
        ShadowDialog.getLatestDialog().dismiss();
        VideoScreens.row(moments.rvList, ids(moments).indexOf("3") + 1).findViewById(R.id.imv_1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("intent_common_key").endsWith("/files/m3.mp4"));

        // pulling to refresh (the swipe layout's listener) lifts the end, so the next scroll asks again
        moments.loadData(0);
        waitFor(() -> moments.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.Complete);
    }
}
