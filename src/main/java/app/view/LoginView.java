package app.view;

import com.zaldavan.vp.model.entity.IsNeedCodeEntity;

import app.mvp.BaseView;

/**
 * Login screen: whether registration needs an invite code, and the login result.
 */
public interface LoginView extends BaseView {

    void onCheckError(int code, String msg);

    void showNeedCode(IsNeedCodeEntity isNeedCodeEntity);

    void onLoginError(int code, String msg);

    void onLoginSuccess();
}
