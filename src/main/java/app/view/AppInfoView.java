package app.view;

import com.zaldavan.vp.model.entity.AppInfoEntity;

import app.mvp.BaseView;

/**
 * App info (app/info): customer-service contacts and the like.
 */
public interface AppInfoView extends BaseView {

    void showError(int code, String msg);

    void showAppInfo(AppInfoEntity appInfoEntity);
}
