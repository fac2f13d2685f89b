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

    static void scrollToEnd(MineMessageActivity screen) {
        screen.rvList.scrollToPosition(screen.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void messagesPageThroughTheBackend() throws Exception {
        login();
        MineMessageActivity screen = launch(MineMessageActivity.class);
        waitFor(() -> screen.messages.size() == 10);
        TextView first = screen.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals(screen.messages.get(0).getMessage(), first.getText().toString());

        scrollToEnd(screen);
        waitFor(() -> screen.messages.size() == 13);
        scrollToEnd(screen);
        waitFor(() -> screen.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(13, screen.messages.size());
    }
}
