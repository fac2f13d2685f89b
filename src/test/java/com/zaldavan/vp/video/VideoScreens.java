package com.zaldavan.vp.video;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.activity.MineVideoActivity;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;

/** Shared steps of the video tests: opening the screens as their callers do, finding a list row. */
public abstract class VideoScreens extends AppTestBase {

    public static VideoDetailActivity openDetail(String videoId) throws Exception {
        VideoDetailActivity detail = launch(VideoDetailActivity.class,
                new Intent(AppApplication.getInstance(), VideoDetailActivity.class).putExtra("intent_common_key", videoId));
        waitFor(() -> detail.tvName.getText().length() > 0);
        return detail;
    }

    /** MineVideoActivity as the Mine tab opens it; status null = all, "0".."3" = one status tab. */
    public static MineVideoActivity openOrders(String status) {
        Intent intent = new Intent(AppApplication.getInstance(), MineVideoActivity.class);
        if (status != null) {
            intent.putExtra("intent_common_key", status);
        }
        return launch(MineVideoActivity.class, intent);
    }

    /** Taps a tab of a CommonTabLayout as a finger would. */
    public static void clickTab(CommonTabLayout tabs, int index) {
        View tab = tabs.getTitleView(index);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
    }

    /** Lays the list out and returns the row shown for an adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
