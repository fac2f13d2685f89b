package app.view;

import app.mvp.BaseView;

/**
 * Registration screen: results of asking for an SMS code and of registering.
 */
public interface RegisterView extends BaseView {

    void onError(int code, String msg);

    void onGetCodeFailed(int code, String msg);

    void onGetCodeSuccess(Object data);

    void onRegisterSuccess();
}
