package app.view;

import app.mvp.BaseView;

/**
 * The Mine tab: UserInfoPresenter refreshes the user (user/info) and the tab redraws from the store.
 */
public interface MineView extends BaseView {

    void showError(int code, String msg);

    void onSuccess();
}
