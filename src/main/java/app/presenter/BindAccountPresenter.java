/*
 * Sends the bind request through the shared api service and reports one outcome to the view.
 * Loading is cleared first on both the error and result paths, and every other reply becomes an
 * error carrying the server's code and message.
 */
package app.presenter;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.BindAccountView;

/**
 * Presenter for binding an account by type, account and real name.
 */
public class BindAccountPresenter extends BasePresenter<BindAccountView> {

    public void bindAccount(String type, String account, String realName) {
        BasePresenter.apiService.bindAccount(type, account, realName)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onError(code, message);
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        getView().hideLoading();
                        // Only the result code decides success and the returned data is ignored.
                        // For example, code 1 with null data still calls onSuccess, while code 0
                        // goes to onError with the server message.
                        if (code == 1) {
                            getView().onSuccess();
                        } else {
                            getView().onError(code, message);
                        }
                    }
                });
    }
}
