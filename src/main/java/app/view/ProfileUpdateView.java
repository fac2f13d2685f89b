package app.view;

import app.mvp.BaseView;

/**
 * Profile update (user/info): success shows the server message; failure arrives through
 * BaseView.showError(String).
 */
public interface ProfileUpdateView extends BaseView {

    void showData(String msg);
}
