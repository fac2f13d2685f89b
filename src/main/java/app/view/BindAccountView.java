package app.view;

import app.mvp.BaseView;

/**
 * Binding an Alipay account (user/bind).
 */
public interface BindAccountView extends BaseView {

    void onError(int code, String msg);

    void onSuccess();
}
