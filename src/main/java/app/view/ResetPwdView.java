package app.view;

import app.mvp.BaseView;

/**
 * Second password-reset step: the result of setting the new password.
 */
public interface ResetPwdView extends BaseView {

    void showError(int code, String msg);

    void onSuccess(Object data);
}
