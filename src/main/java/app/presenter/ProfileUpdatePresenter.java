/*
 * Sends a new avatar and nickname to the server and reports the result through ProfileUpdateView.
 */
package app.presenter;

import app.mvp.BasePresenter;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.ProfileUpdateView;

/**
 * Presenter for the profile update (avatar and nickname).
 */
public class ProfileUpdatePresenter extends BasePresenter<ProfileUpdateView> {

    public void updateProfile(String avatar, String nickname) {
        apiService.updateUserInfo(avatar, nickname)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        // Only the error text is passed on, and the code is not.
                        getView().showError(error);
                    }

                    @Override
                    public void onResult(Object result, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            // Code 1 shows the server message, not the body, which is typed Object
                            // and never read.
                            getView().showData(msg);
                        } else {
                            getView().showError(msg);
                        }
                    }
                });
    }
}
