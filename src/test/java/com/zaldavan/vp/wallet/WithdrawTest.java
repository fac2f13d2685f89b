/*
 * Tests the withdraw flow from the Mine tab for the user 13900000000. The test binds an Alipay
 * account through the API and logs in again. It then submits an amount over the balance and then
 * 10.55 on the withdraw screen. Each time it checks the toast and the backend's money field. It
 * also checks the tab's balance and the record list on a fresh withdraw screen.
 */
package com.zaldavan.vp.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.home.HomeFeedTest;
import com.zaldavan.vp.ui.MainActivity;
import com.zaldavan.vp.ui.activity.MineWithDrawActivity;
import com.zaldavan.vp.ui.fragment.FragmentMine;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.helper.PriceUtils;
import app.mvp.BasePresenter;

/**
 * Job 30: from the Mine tab, an amount above the balance is refused with the app's message; one
 * within it (typed with two decimals at most) lowers the balance on the backend and in the tab, and
 * shows up in the withdraw records.
 */
public class WithdrawTest extends AppTestBase {
    static final String LI = "13900000000";

    @Test
    public void withdrawWithinAndAboveTheBalance() throws Exception {
        // The bind happens between two logins so the second login response carries bind_alipay =
        // "1". The backend's cash_out refuses users without it ("请先绑定支付宝").
        login(LI, "654321");
        BasePresenter.apiService.bindAccount("alipay", "li@example.com", "李四").blockingFirst();
        login(LI, "654321");
        // The balance as the backend's string. It is reused to match the tab text and to compute
        // the expected balance after withdrawing.
        String before = server.userField(LI, "money");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        FragmentMine mine = main.mineFragment;
        waitFor(() -> mine.tvMoney != null && mine.tvMoney.getText().toString().contains(before));
        mine.btnWithdraw.performClick();
        MineWithDrawActivity screen = (MineWithDrawActivity) follow(main);
        waitFor(() -> "提现手续费为5%".equals(String.valueOf(screen.feeText.getHint())));

        // The refused amount must leave the backend balance exactly equal to `before`.
        screen.moneyInput.setText("100000");
        screen.commitButton.performClick();
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.userField(LI, "money"));

        screen.moneyInput.setText("");
        // Typed one character at a time so the input handling sees each keystroke. The third
        // decimal of 10.555 is dropped, leaving 10.55.
        for (char c : "10.555".toCharArray()) {
            screen.moneyInput.append(String.valueOf(c));
        }
        assertEquals("10.55", screen.moneyInput.getText().toString());
        screen.commitButton.performClick();
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // Expected balance computed with the app's PriceUtils; for example, a balance of 100.00
        // should become 89.45.
        String after = PriceUtils.subtract(before, "10.55");
        assertEquals(after, server.userField(LI, "money"));
        assertTrue(screen.isFinishing());
        waitFor(() -> mine.tvMoney.getText().toString().contains(after));

        MineWithDrawActivity again = launch(MineWithDrawActivity.class);
        waitFor(() -> again.moneyBeans.size() == 1);
        waitFor(() -> again.rvList.findViewHolderForAdapterPosition(1) != null);
        TextView status = again.rvList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status);
        assertEquals("审核中", status.getText().toString());
        // With one record and the backend's default page size of 10, page 2 starts past the end.
        // The backend answers code 0 there, and the load-more module must reach End.
        HomeFeedTest.scrollToEnd(again.rvList);
        waitFor(() -> again.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
    }
}
