/*
 * Password-change screen that only sets its layout, title and back button; it loads no data, wires
 * no views, and start opens it with optional extras.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.base.ToolbarActivity;

/**
 * 修改密码
 *
 */
public class MineSetCorePwdActivity extends ToolbarActivity {



    /**
     * A null bundle starts the screen with no extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, MineSetCorePwdActivity.class);
        if (bundle != null) {
            starter.putExtras(bundle);
        }
        context.startActivity(starter);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_set_core_pwd, R.string.mine_set_modify_pwd, BACK_VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }
}
