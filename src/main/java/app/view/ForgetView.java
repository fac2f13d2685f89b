package app.view;

import app.mvp.BaseView;

/**
 * First password-reset step: the result of asking for an SMS code.
 */
public interface ForgetView extends BaseView {

    void onError(int code, String msg);

    void onSuccess(Object data);
}
