/*
 * Loads the current user's info, saves it to the session, and then notifies MineView. The save
 * happens inside the stream, so the session and request headers are updated before the observer
 * runs. The view learns only that the load succeeded, because onSuccess carries no data.
 */
package app.presenter;

import app.net.api.ApiClient;
import app.mvp.BasePresenter;

import app.net.converter.HttpResult;
import com.zaldavan.vp.model.entity.LoginBean;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.helper.SessionUtils;
import app.view.MineView;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the user's info; it saves the session as a side effect of a successful response.
 */
public class UserInfoPresenter extends BasePresenter<MineView> {

    public void loadUserInfo() {
        // doOnNext sits ahead of both compose transforms, so the save runs as each response is
        // emitted, upstream of the scheduler and lifecycle steps.
        apiService.getUserInfo().doOnNext(new Consumer<HttpResult<LoginBean>>() {
                    @Override
                    public void accept(HttpResult<LoginBean> result) throws Exception {
                        // Store the logged-in user before the view is notified
                        if (result != null && result.getCode() == 1) {
                            SessionUtils.saveLoginBean(result.getData());
                            // This runs after saveLoginBean, so refreshing the headers follows the
                            // newly saved login.
                            ApiClient.getInstance().refreshHeaders();
                        }
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<LoginBean>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        getView().showError(code, error);
                    }

                    @Override
                    public void onResult(LoginBean result, int code, String msg) {
                        getView().hideLoading();
                        // Success here means a non-null body, whereas the session save above
                        // requires code 1. So a body returned with another code still reaches
                        // onSuccess without being saved.
                        if (result != null) {
                            getView().onSuccess();
                        } else {
                            getView().showError(code, msg);
                        }
                    }
                });
    }
}
