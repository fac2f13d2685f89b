package com.zaldavan.vp.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineRechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: the recharge screen opens with the balance and the amounts, and asks for the way to pay. */
public class RechargeTest extends AppTestBase {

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
    }
}
