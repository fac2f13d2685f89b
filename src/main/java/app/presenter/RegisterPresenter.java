/*
 * getCode and register each make one request and report only to the view. register differs in that
 * a doOnNext step runs on the reply before the schedulers and lifecycle binding are applied. That
 * step saves the session and rebuilds the client headers, so later requests already carry the new
 * login when onRegisterSuccess fires. The SMS code request leaves the loading indicator alone;
 * only register hides it.
 */
package app.presenter;

import com.zaldavan.vp.model.entity.LoginBean;

import app.helper.RxTransformers;
import app.helper.SessionUtils;
import app.mvp.BasePresenter;
import app.net.api.ApiClient;
import app.net.api.ResponseObserver;
import app.net.converter.HttpResult;
import app.view.RegisterView;
import io.reactivex.functions.Consumer;

/**
 * Registration: sends the SMS code (sms/send) and creates the account (user/register); a new
 * account is logged in at once, its session saved as at login.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void getCode(String phone) {
        BasePresenter.apiService.sendSms(phone)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().onGetCodeFailed(code, message);
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        // The reply data is passed to onGetCodeSuccess unchecked; null is
                        // possible.
                        if (code == 1) {
                            getView().onGetCodeSuccess(data);
                        } else {
                            getView().onGetCodeFailed(code, message);
                        }
                    }
                });
    }

    public void register(String phone, String code, String pwd, String inviteCode) {
        BasePresenter.apiService.register(phone, code, pwd, inviteCode)
                .doOnNext(new Consumer<HttpResult<LoginBean>>() {
                    @Override
                    public void accept(HttpResult<LoginBean> httpResult) throws Exception {
                        // Uses the same test as onResult below (code 1 and data present), so the
                        // session is saved exactly when the view is told registration succeeded.
                        if (httpResult != null && httpResult.getCode() == 1 && httpResult.getData() != null) {
                            SessionUtils.saveLogin(httpResult.getData());
                            // Must follow the save, because the headers are rebuilt from the
                            // session just stored.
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
                        getView().onError(code, message);
                    }

                    @Override
                    public void onResult(LoginBean data, int code, String message) {
                        getView().hideLoading();
                        if (code == 1 && data != null) {
                            getView().onRegisterSuccess();
                        } else {
                            getView().onError(code, message);
                        }
                    }
                });
    }
}
