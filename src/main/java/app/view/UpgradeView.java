package app.view;

import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.entity.UpgradeEntity;

import app.mvp.BaseView;

/**
 * Update check (MainActivity at start, About on demand). The app-info callbacks are used only by
 * the About screen, so they do nothing unless overridden.
 */
public interface UpgradeView extends BaseView {

    void showUpgrade(UpgradeEntity upgradeEntity, String content);

    default void showAppInfo(AppInfoEntity appInfoEntity) {
    }

    default void showAppInfoError(int code, String msg) {
    }

    default void showUpgradeError(int code, String msg) {
    }
}
