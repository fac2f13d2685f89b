package com.zaldavan.vp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.adapter.HomeListAdapter;
import com.zaldavan.vp.ui.fragment.FragmentHome;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 10: the Home tab shows banner, notices, categories and videos; next page, category, filter, paging end, refresh. */
public class HomeFeedTest extends AppTestBase {

    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (HomeListEntity.ListBean bean : ((HomeListAdapter) list.getAdapter()).getData()) {
            ids.add(bean.getVideo_id());
        }
        return ids;
    }

    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scrolls the list to its end, as a user would, so the load-more footer asks for the next page. A page that
     * just landed is laid out first, and the load-more module's own check (posted 50 ms after loadMoreComplete,
     * until then the footer asks for nothing) runs before the scroll binds the footer; scrolling sooner binds a
     * footer that never asks for the next page.
     */
    public static void scrollToEnd(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The next page fails while the backend is down; once it is back, a tap on the retry footer asks again. */
    public static void failNextPageThenRetry(RecyclerView list, BaseLoadMoreModule loadMore) throws Exception {
        server.unavailable = true;
        scrollToEnd(list);
        waitFor(() -> loadMore.getLoadMoreStatus() == LoadMoreStatus.Fail);
        server.unavailable = false;
        scrollToEnd(list);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
    }

    @Test
    public void homeFeedByCategoryFilterAndRefresh() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        FragmentHome home = main.homeFragment;
        View root = home.getView();
        RecyclerView list = root.findViewById(R.id.rv_list);
        // The first category (all) lists its first page; scrolling to the end loads the next one.
        waitFor(() -> ids(list).equals(Arrays.asList("14", "9", "4", "13", "8", "3", "12", "7", "2", "11")));
        scrollToEnd(list);
        waitFor(() -> ids(list).size() == 14 && ids(list).subList(10, 14).equals(Arrays.asList("6", "1", "10", "5")));
        ViewGroup banner = root.findViewById(R.id.banner);
        assertEquals(3, ((ViewPager2) banner.getChildAt(0)).getAdapter().getItemCount());
        ViewFlipper marquee = root.findViewById(R.id.marquee_view);
        assertEquals(3, marquee.getChildCount());
        assertEquals("欢迎使用带货助手，新用户首单补贴5元", ((TextView) marquee.getChildAt(0)).getText().toString());
        // Swiping back to the first banner brings back its colour.
        ((BannerViewPager<?, ?>) banner).stopLoop();
        ViewPager2 pages = (ViewPager2) banner.getChildAt(0);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Color.parseColor("#FF6A3D"), ((ColorDrawable) root.findViewById(R.id.v_bg).getBackground()).getColor());

        // The second category lists only its own videos; scrolling to the end finds no page 2.
        row(root.findViewById(R.id.rv_cate), 1).performClick();
        waitFor(() -> ids(list).equals(Arrays.asList("4", "3", "2", "1", "5")));
        scrollToEnd(list);
        waitFor(() -> ((HomeListAdapter) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        // Filter by commission: same category, highest income first.
        root.findViewById(R.id.ll_filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yj).performClick();
        waitFor(() -> ids(list).equals(Arrays.asList("5", "4", "3", "2", "1")));

        // Pull to refresh reloads the index and the first category.
        home.onRefresh();
        waitFor(() -> ids(list).equals(Arrays.asList("14", "9", "4", "13", "8", "3", "12", "7", "2", "11")));
        // The end reached before is lifted: scrolling to the end loads the next page again.
        scrollToEnd(list);
        waitFor(() -> ids(list).size() == 14);
        // The refresh selected the first category again, so the second one can be picked anew.
        row(root.findViewById(R.id.rv_cate), 1).performClick();
        waitFor(() -> ids(list).equals(Arrays.asList("4", "3", "2", "1", "5")));
    }
}
