package com.zaldavan.vp.bindings;

import android.widget.TextView;

import com.zaldavan.vp.AppTestBase;
import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.activity.MineBindTaoBaoActivity;

import org.junit.Test;

/** Job 35: the Taobao binding screen shows the backend's nick (GET user/bind taobao). */
public class TaobaoBindingTest extends AppTestBase {

    @Test
    public void showsTheBoundNick() throws Exception {
        login();
        MineBindTaoBaoActivity taobao = launch(MineBindTaoBaoActivity.class);
        TextView account = taobao.findViewById(R.id.tv_account);
        waitFor(() -> "tb_demo".equals(account.getText().toString()));
    }
}
