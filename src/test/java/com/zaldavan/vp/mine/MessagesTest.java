package com.zaldavan.vp.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineMessageActivity;

import org.junit.Test;

import java.time.Duration;

/** Job 44: my messages page through the backend's rows (10, then 3, then the end). */
public class MessagesTest extends AppTestBase {

    /**
     * A page that just landed is laid out first, and the load-more module's own check (posted 50 ms
     * after loadMoreComplete, until then the footer asks for nothing) runs before the scroll binds
     * the footer; scrolling sooner binds a footer that never asks for the next page.
     */
    static void scrollToEnd(MineMessageActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.rvList.scrollToPosition(screen.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void messagesPageThroughTheBackend() throws Exception {
        login();
        MineMessageActivity screen = launch(MineMessageActivity.class);
        waitFor(() -> screen.messages.size() == 10 && screen.rvList.findViewHolderForAdapterPosition(0) != null);
        TextView first = screen.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals(screen.messages.get(0).getMessage(), first.getText().toString());

        scrollToEnd(screen);
        waitFor(() -> screen.messages.size() == 13);
        scrollToEnd(screen);
        waitFor(() -> screen.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(13, screen.messages.size());
    }
}
