package app.view;

import com.zaldavan.vp.model.entity.AppInfoEntity;

import app.mvp.BaseView;

/**
 * Publishing a fans-growth request: the unit price from app/info, then fans_needs/submit.
 */
public interface AccountView extends BaseView {

    void showAppInfoError(int code, String msg);

    void showAppInfo(AppInfoEntity appInfoEntity);

    void showPasswordError(int code, String msg);

    void showPasswordUpdated();
}
