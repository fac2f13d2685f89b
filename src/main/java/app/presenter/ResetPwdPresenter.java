/*
 * Sends the phone, SMS code and both passwords in one request and reports the outcome; nothing is
 * checked or kept on the client.
 */
package app.presenter;

import app.helper.RxTransformers;
import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.view.ResetPwdView;

/**
 * Sets a new password with the SMS code (user/password); the server checks the code and that both
 * passwords match.
 */
public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {

    public void resetPassword(String phone, String code, String newPwd, String confirmPwd) {
        BasePresenter.apiService.resetPassword(phone, code, newPwd, confirmPwd)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().showError(code, message);
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        getView().hideLoading();
                        // Only code 1 counts; the reply data goes to onSuccess unchecked and may
                        // be null.
                        if (code == 1) {
                            getView().onSuccess(data);
                        } else {
                            // A server refusal and a transport failure share showError, each with
                            // its code and message.
                            getView().showError(code, message);
                        }
                    }
                });
    }
}
