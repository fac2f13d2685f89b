/*
 * Checks the balance detail screen. Its header shows the user's stored money as the server holds
 * it. The first page brings 10 records, whose description and signed amounts are read from rows.
 * After one failed next-page load is retried, the list grows to 14, and further scrolling ends
 * paging.
 */
package com.zaldavan.vp.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.home.HomeFeedTest;
import com.zaldavan.vp.ui.activity.MineBalanceDetailActivity;

import org.junit.Test;

/** Job 28: the balance detail shows the stored balance and pages through the backend's money records. */
public class BalanceDetailTest extends AppTestBase {

    /**
     * Scrolls so the row gets bound, then waits because the view holder exists only after layout;
     * the +1 skips the header, so record 0 is adapter position 1.
     */
    static String rowText(MineBalanceDetailActivity screen, int position, int id) throws Exception {
        // position 0 is the balance header
        screen.rvList.scrollToPosition(position + 1);
        waitFor(() -> screen.rvList.findViewHolderForAdapterPosition(position + 1) != null);
        View row = screen.rvList.findViewHolderForAdapterPosition(position + 1).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceDetailPagesThroughTheRecords() throws Exception {
        login();
        MineBalanceDetailActivity screen = launch(MineBalanceDetailActivity.class);
        // The header must show the stored field unchanged, character for character.
        assertEquals(server.userField(PHONE, "money"), screen.moneyText.getText().toString());
        waitFor(() -> screen.balanceList.size() == 10);
        assertEquals("视频带货佣金", rowText(screen, 0, R.id.tv_des_money));
        assertEquals("+140.50", rowText(screen, 0, R.id.tv_status));
        assertEquals("-120.50", rowText(screen, 2, R.id.tv_status));

        // a failed next page is asked for again, not skipped
        HomeFeedTest.failNextPageThenRetry(screen.rvList, screen.loadMoreModule);
        // 14 records means the retried page added 4 to the first 10.
        waitFor(() -> screen.balanceList.size() == 14);
        HomeFeedTest.scrollToEnd(screen.rvList);
        waitFor(() -> screen.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
    }
}
