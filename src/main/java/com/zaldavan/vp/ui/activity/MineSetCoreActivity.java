/*
 * Shows the settings and security menu with three rows: change password, about, and log out. start
 * opens it with optional extras, and readArguments sets the layout and title. initViews routes
 * every row click to onClick, which tells the rows apart by view id. Logging out first asks for
 * confirmation in a popup. Only when the user confirms does it clear the session and open the
 * login screen.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.dialog.DialogLoginOut;

import app.helper.SessionUtils;
import com.lxj.xpopup.XPopup;

/**
 * 设置 & 安全
 *
 */
public class MineSetCoreActivity extends ToolbarActivity implements View.OnClickListener {


    /**
     * Fields filled in by the view binding class from the layout ids named in each annotation;
     * they stay null after unbinding.
     */
    @BindView(R.id.rl_modify_pwd)
    public RelativeLayout rlModifyPwd;
    @BindView(R.id.rl_about)
    public RelativeLayout rlAbout;
    @BindView(R.id.rl_login_out)
    public RelativeLayout rlLoginOut;


    /**
     * A null bundle is accepted and starts the screen with no extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, MineSetCoreActivity.class);
        if (bundle != null) {
            starter.putExtras(bundle);
        }
        context.startActivity(starter);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // This screen reads no extras; it only sets its layout, title and back button here.
        initLayout(R.layout.activity_mine_set_core, R.string.mine_set_core_str, BACK_VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // All three rows share this activity as their click listener, so each must have a case in
        // onClick to do anything.
        rlModifyPwd.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()){

            case R.id.rl_modify_pwd: //重置密码
                bundle = new Bundle();
                // The phone number stored in app preferences is passed under the common intent
                // key, which is how the reset screen receives it.
                bundle.putString(C.IntentKey.INTENT_COMMON_KEY, AppApplication.getInstance().getSpString(C.Constant.SP_PHONE));
                ForgetActivity.start(context,bundle); //这里和忘记密码界面相同,传递手机号跳转到修改密码界面
                break;
            case R.id.rl_about: //关于
                MineSetCoreAboutActivity.start(context,null);
                break;
            case R.id.rl_login_out: //退出登录
                // The callback runs only when the user confirms in the dialog; dismissing it
                // leaves the session untouched.
                DialogLoginOut dialogLoginOut = new DialogLoginOut(context, new DialogLoginOut.CallBack() {
                    @Override
                    public void loginOut() {
                        // The session is cleared before the login screen is started, so that
                        // screen opens with no stored session.
                        SessionUtils.clear();
                        LoginActivity.start(MineSetCoreActivity.this.context,true);
                    }
                });
                // The logout dialog is shown through XPopup.Builder with hasShadowBg(true) and the confirmation
                // callback above.
                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .asCustom(dialogLoginOut)
                        .show();
                break;
        }
    }
}
