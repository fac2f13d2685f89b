package app.presenter;

import app.data.api.ApiClient;
import app.mvp.BasePresenter;

import com.zaldavan.vp.http.converter.HttpResult;
import com.zaldavan.vp.model.entity.LoginBean;

import app.observer.ResponseObserver;
import app.util.RxTransformers;
import app.util.SessionUtils;
import app.view.LoginView;

import io.reactivex.functions.Consumer;

/**
 * Presenter for login; it saves the session as a side effect of a successful response.
 */
public class LoginPresenter2 extends BasePresenter<LoginView> {

    public void login() {
        // doOnNext comes before the scheduler and lifecycle transformers, so the user is saved and
        // headers refreshed before any view callback runs.
        apiService.login().doOnNext(new Consumer<HttpResult<LoginBean>>() {
                    @Override
                    public void accept(HttpResult<LoginBean> result) throws Exception {
                        // Store the logged-in user before the view is notified
                        if (result != null && result.getCode() == 1) {
                            SessionUtils.saveLoginBean(result.getData());
                            // Refresh after saving so later requests use headers built from the
                            // new session.
                            ApiClient.getInstance().refreshHeaders();
                        }
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<LoginBean>() {
                    @Override
                    public void onFailure(String error, int code) {
                        getView().hideLoading();
                        getView().showError(code, error);
                    }

                    @Override
                    public void onSuccess(LoginBean result, int code, String msg) {
                        getView().hideLoading();
                        // Unlike the save above, success here depends only on a non-null body, not
                        // on code 1.
                        if (result != null) {
                            getView().onSuccess();
                        } else {
                            getView().showError(code, msg);
                        }
                    }
                });
    }
}
