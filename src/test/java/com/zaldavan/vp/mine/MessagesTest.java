/*
 * Loads the messages screen and checks that the first row shows the first message's text. The
 * second page is then made to fail once and retried through the footer, which must bring the list
 * to 13 rows. One more scroll ends paging with no rows added.
 */
package com.zaldavan.vp.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.home.HomeFeedTest;
import com.zaldavan.vp.ui.activity.MineMessageActivity;

import org.junit.Test;

/** Job 44: my messages page through the backend's rows (10, then 3, then the end). */
public class MessagesTest extends AppTestBase {

    @Test
    public void messagesPageThroughTheBackend() throws Exception {
        login();
        MineMessageActivity screen = launch(MineMessageActivity.class);
        // Row 0's view holder is also waited for, since the data can arrive before the row is laid
        // out.
        waitFor(() -> screen.messages.size() == 10 && screen.rvList.findViewHolderForAdapterPosition(0) != null);
        TextView first = screen.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals(screen.messages.get(0).getMessage(), first.getText().toString());

        // a failed next page is asked for again, not skipped
        HomeFeedTest.failNextPageThenRetry(screen.rvList, screen.loadMoreModule);
        waitFor(() -> screen.messages.size() == 13);
        HomeFeedTest.scrollToEnd(screen.rvList);
        waitFor(() -> screen.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
        // The size is still 13 after End, so the retried page was added once and nothing followed
        // it.
        assertEquals(13, screen.messages.size());
    }
}
