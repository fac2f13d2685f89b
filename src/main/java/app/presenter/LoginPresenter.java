/*
 * Handles two requests: whether login needs a verification code, and the login itself. The login
 * stream saves the session and refreshes the client headers as a side effect before the view hears
 * the outcome, so requests made after onLoginSuccess already have the new session stored. The two
 * calls test success differently: the code check needs result code 1, while login needs non-null
 * data.
 */
package app.presenter;

import app.net.converter.HttpResult;
import com.zaldavan.vp.model.entity.IsNeedCodeEntity;
import com.zaldavan.vp.model.entity.LoginBean;

import io.reactivex.functions.Consumer;

import app.mvp.BasePresenter;
import app.net.api.ApiClient;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.helper.SessionUtils;
import app.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void checkNeedCode() {
        BasePresenter.apiService.getLoginStatus()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<IsNeedCodeEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onCheckError(code, message);
                    }

                    @Override
                    public void onResult(IsNeedCodeEntity data, int code, String message) {
                        getView().hideLoading();
                        // Only code 1 shows the need-code result; any other code goes to
                        // onCheckError, even if data came back.
                        if (code == 1) {
                            getView().showNeedCode(data);
                        } else {
                            getView().onCheckError(code, message);
                        }
                    }
                });
    }

    public void login(String phone, String code) {
        BasePresenter.apiService.login(phone, code)
                .doOnNext(new Consumer<HttpResult<LoginBean>>() {
                    @Override
                    public void accept(HttpResult<LoginBean> httpResult) throws Exception {
                        // The null and code-1 test here is separate from the observer's data test,
                        // so a reply that is not code 1 never overwrites the stored session.
                        if (httpResult != null && httpResult.getCode() == 1) {
                            // 登录成功：保存登录信息并刷新客户端
                            SessionUtils.saveLoginInfo(httpResult.getData());
                            // Headers are refreshed only after the save, so a refresh that reads
                            // the session picks up the new login.
                            ApiClient.getInstance().refreshHeaders();
                        }
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<LoginBean>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onLoginError(code, message);
                    }

                    @Override
                    public void onResult(LoginBean data, int code, String message) {
                        getView().hideLoading();
                        if (data != null) {
                            getView().onLoginSuccess();
                        } else {
                            getView().onLoginError(code, message);
                        }
                    }
                });
    }
}
