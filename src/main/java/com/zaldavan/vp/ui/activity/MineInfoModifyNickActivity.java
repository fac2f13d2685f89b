/*
 * Lets the user change their nickname. The current nickname comes in as an intent extra and is
 * shown as the input's hint. The toolbar's save action sends the trimmed text through
 * ProfileUpdatePresenter, together with the cached avatar. On success, the new nickname is written
 * to the app cache and a UserInfoFreshEvent is posted, then the screen closes. On failure, a toast
 * is shown and the screen stays open.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.event.UserInfoFreshEvent;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.helper.ToastUtils;
import app.mvp.RequiresPresenter;
import app.presenter.ProfileUpdatePresenter;
import app.view.ProfileUpdateView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称的界面
 */
@RequiresPresenter(value = ProfileUpdatePresenter.class)
public class MineInfoModifyNickActivity extends ToolbarActivity<ProfileUpdatePresenter> implements ProfileUpdateView {
    @BindView(R.id.toolbar_other)
    public TextView toolbarOther;
    @BindView(R.id.et_nick)
    public EditText etNick;

    /**
     * Holds the incoming nickname until save is pressed, then the trimmed input. showData caches
     * this field, so it must keep the sent value until the response arrives.
     */
    public String nick;

    public static void start(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, MineInfoModifyNickActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The layout is set before any view is touched; the nickname extra is read from the
        // launching intent, not from the arguments bundle.
        initLayout(R.layout.activity_mine_info_modify_nick, R.string.mine_info_nick_str, BACK_VISIBLE);
        nick = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Used as a hint rather than text, so the field starts empty and an untouched field counts
        // as no change.
        etNick.setHint(nick);
        toolbarOther.setText(getString(R.string.mine_info_save));
        toolbarOther.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nick = etNick.getText().toString().trim();
                // Empty or all-space input closes the screen without any request; for example, "
                // " trims to "" and just finishes.
                if (TextUtils.isEmpty(nick)) {
                    finish();
                } else {
                    showLoading();
                    // The cached avatar is sent unchanged, so only the nickname differs. The
                    // answer arrives later in showData or showError.
                    presenter.updateProfile(AppApplication.getCache().getString(C.Constant.SP_AVATAR), nick);
                }
            }
        });
    }

    @Override
    public void showData(String msg) {
        ToastUtils.showAppToast("修改成功");
        // The cache is written before the event is posted, so listeners that read SP_NICK_NAME
        // when the event arrives see the new value.
        AppApplication.getCache().put(C.Constant.SP_NICK_NAME, nick);
        EventBus.getDefault().post(new UserInfoFreshEvent());
        finish();
    }

    @Override
    public void showError(String msg) {
        // The screen and the typed text stay, so save can be pressed again.
        ToastUtils.showAppToast(msg);
    }
}
