/*
 * Shows app info and handles update checks and cache clearing. initData asks AboutPresenter for
 * the app info, which arrives in showAppInfo and fills in the logo, the name and a new-version
 * hint. Tapping the update row asks for upgrade data, answered by showUpgrade or showUpgradeError.
 * Both version checks compare the installed version code with a server version string parsed as an
 * integer. The clear row empties the internal cache directly, with no presenter call.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.entity.UpgradeEntity;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.dialog.DialogUpdate;

import app.helper.ImageLoader;
import app.helper.ToastUtils;
import app.mvp.RequiresPresenter;
import app.presenter.AboutPresenter;
import app.view.UpgradeView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.lxj.xpopup.XPopup;

/**
 * 关于
 */
@RequiresPresenter(value = AboutPresenter.class)
public class MineSetCoreAboutActivity extends ToolbarActivity<AboutPresenter> implements UpgradeView, View.OnClickListener {

    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.rl_version)
    public RelativeLayout rlVersion;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    @BindView(R.id.rl_update)
    public RelativeLayout rlUpdate;
    @BindView(R.id.rl_clear)
    public RelativeLayout rlClear;

    public static void start(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, MineSetCoreAboutActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle arguments) {
        initLayout(R.layout.activity_mine_set_core_about, R.string.mine_set_about, BACK_VISIBLE);
    }

    @Override
    public void initData() {
        showLoading();
        presenter.loadAppInfo();
    }

    @Override
    public void initViews() {
        // Shows the installed version name with a "V" prefix; for example, "1.2.0" becomes
        // "V1.2.0".
        tvVersion.setText("V" + AppUtils.getAppVersionName());
        rlUpdate.setOnClickListener(this);
        rlClear.setOnClickListener(this);
    }

    @Override
    public void showUpgrade(UpgradeEntity upgradeEntity, String content) {
        // The dialog opens only if the entity exists, has a URL and a version, and the parsed
        // version is above the installed code; for example, server "12" against installed 11. An
        // equal or lower number shows the already-latest toast. A version that is not a plain
        // integer makes parseInt throw NumberFormatException.
        if (upgradeEntity != null
                && !TextUtils.isEmpty(upgradeEntity.getUrl())
                && !TextUtils.isEmpty(upgradeEntity.getVersion())
                && AppUtils.getAppVersionCode() < Integer.parseInt(upgradeEntity.getVersion())) {
            // Back presses and outside taps are set not to dismiss this dialog.
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new DialogUpdate(this, content, upgradeEntity.getUrl(), 0))
                    .show();
        } else {
            ToastUtils.showAppToast("已是最新版本");
        }
    }

    @Override
    public void showAppInfoError(int code, String msg) {
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void showUpgradeError(int code, String msg) {
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void showAppInfo(AppInfoEntity appInfoEntity) {
        // Reads getApp() and getVersion() without null checks, so the response must carry both.
        ImageLoader.getInstance().displayLoadingImage(appInfoEntity.getApp().getAvatar(), ivLogo);
        tvName.setText(appInfoEntity.getApp().getName());
        // The same integer comparison is used as in showUpgrade. If the versions are equal or
        // lower, tvUpdate keeps its layout text.
        if (!TextUtils.isEmpty(appInfoEntity.getVersion().getAndroid()) && AppUtils.getAppVersionCode() < Integer.parseInt(appInfoEntity.getVersion().getAndroid())) {
            tvUpdate.setText("有新版本更新");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_update:
                showLoading();
                // Passes the platform name and the installed version code; the reply arrives in
                // showUpgrade or showUpgradeError.
                presenter.checkUpgrade("android", AppUtils.getAppVersionCode());
                break;
            case R.id.rl_clear:
                // Clears the cache on the click's thread before the toast is shown; no presenter
                // is involved.
                CleanUtils.cleanInternalCache();
                ToastUtils.showAppToast(getString(R.string.mine_set_about_clear_toast));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
