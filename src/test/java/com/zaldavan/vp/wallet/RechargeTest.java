package com.zaldavan.vp.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineRechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job 29: the recharge screen opens with the balance and the amounts, asks for the way to pay, and
 * the chosen amount becomes an order on the backend that goes to Alipay (which answers unpaid).
 */
public class RechargeTest extends AppTestBase {

    @After
    public void answerAgain() {
        PayTask.answer = null;
    }

    @Test
    public void rechargeShowsTheBalanceAndThePayTypes() throws Exception {
        login();
        MineRechargeActivity screen = launch(MineRechargeActivity.class);
        assertEquals(server.userField(PHONE, "money"), screen.moneyText.getText().toString());
        assertEquals(3, screen.moneyAdapter.getItemCount());
        waitFor(() -> screen.moneyList.findViewHolderForAdapterPosition(0) != null);
        TextView amount = screen.moneyList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money);
        assertEquals(screen.moneyAdapter.getData().get(0), amount.getText().toString());

        screen.commitButton.performClick();
        Dialog payType = ShadowDialog.getLatestDialog();
        assertTrue(payType.isShowing());
        assertTrue(((RadioButton) payType.findViewById(R.id.rb_zhifubao)).isChecked());

        // the second amount, with Alipay: the order carries it, and the unpaid answer ends in 充值失败
        List<String> paid = new ArrayList<>();
        PayTask.answer = orderInfo -> {
            paid.add(orderInfo);
            return Collections.singletonMap("resultStatus", "6001");
        };
        int orders = server.count("recharge_orders");
        screen.moneyList.findViewHolderForAdapterPosition(1).itemView.performClick();
        payType.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders + 1, server.count("recharge_orders"));
        assertTrue(paid.get(0).contains("total_amount=200.00"));

        // a typed amount goes instead of the grid's; the backend refuses 0
        screen.moneyInput.setText("0");
        screen.commitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders + 1, server.count("recharge_orders"));
        assertEquals(1, paid.size());
    }
}
