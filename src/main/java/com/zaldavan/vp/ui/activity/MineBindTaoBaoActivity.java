/*
 * Shows which TaoBao account the user has bound. readArguments sets the layout and title, and
 * initData shows the loading indicator and asks the presenter for bind info. The presenter answers
 * through showBindInfo or onError. The modify button opens the authorization web page and closes
 * this screen.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.BindInfoEntity;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.mvp.RequiresPresenter;
import app.presenter.TaobaoBindPresenter;
import app.view.TaobaoBindView;
import app.helper.ResUtils;
import app.helper.ToastUtils;

@RequiresPresenter(TaobaoBindPresenter.class)
public class MineBindTaoBaoActivity extends ToolbarActivity<TaobaoBindPresenter> implements TaobaoBindView {
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.btn_modify)
    public Button btnModify;

    /**
     * A null bundle simply starts the screen without extras.
     */
    public static void launch(Context from, Bundle extras) {
        Intent intent = new Intent(from, MineBindTaoBaoActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_bind_tao_bao, R.string.mine_taobao_title, BACK_VISIBLE);
    }

    @Override
    public void initData() {
        // The loading indicator is shown before the presenter request starts, so it covers the
        // whole wait for bind info.
        showLoading();
        presenter.loadTaobaoBind();
    }

    @Override
    public void initViews() {
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the authorization URL and the same title resource this screen uses;
                // finish removes this screen, so going back from the web page does not return
                // here.
                MineBindTaoBaoAuthorizationActivity.launch(context, C.Constant.getTaobaoAuthorizationUrl(), ResUtils.getString(R.string.mine_taobao_title));
                finish();
            }
        });
    }

    @Override
    public void onError(int statusCode, String statusMessage) {
        // Only the message is shown to the user; the status code is ignored.
        ToastUtils.show(statusMessage);
    }

    @Override
    public void showBindInfo(BindInfoEntity bindInfoEntity) {
        // TextUtils.isEmpty covers both null and empty, so without a nick the account text keeps
        // whatever the layout gave it.
        if (!TextUtils.isEmpty(bindInfoEntity.getTaobao_user_nick()))
            tvAccount.setText(bindInfoEntity.getTaobao_user_nick());
    }
}
