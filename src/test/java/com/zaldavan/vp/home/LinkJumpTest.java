package com.zaldavan.vp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.BangdanActivity;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;
import com.zaldavan.vp.ui.activity.WebViewActivity;

import org.junit.Test;

/** Job 11: banner and ad links open a web page or the ranking list, which pages and opens a video. */
public class LinkJumpTest extends AppTestBase {

    @Test
    public void bannerAndAdTilesOpenTheirScreens() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        View root = main.homeFragment.getView();
        RecyclerView pages = (RecyclerView) ((ViewPager2) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        waitFor(() -> pages.getAdapter().getItemCount() == 3);

        // First banner page: a web page.
        HomeFeedTest.row(pages, 0).performClick();
        WebViewActivity web = (WebViewActivity) follow(main);
        assertEquals("https://www.example.com/summer", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("夏日好物节", web.titleView.getText().toString());

        // Second ad tile: the ranking by sales over all categories, ten a page.
        root.findViewById(R.id.iv_2).performClick();
        BangdanActivity ranking = (BangdanActivity) follow(main);
        waitFor(() -> ranking.items.size() == 10);
        assertEquals("13", ranking.items.get(0).getVideo_id());
        HomeFeedTest.row(ranking.rvList, 1).performClick();
        Intent detail = shadowOf(ranking).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ranking.items.get(1).getVideo_id(), detail.getStringExtra("intent_common_key"));
        // Scrolling to the end loads the second page.
        HomeFeedTest.scrollToEnd(ranking.rvList);
        waitFor(() -> ranking.items.size() == 14);
    }
}
