/*
 * Fetches app info and shows it through AppInfoView, hiding the loading state first on every
 * outcome. Both network errors and non-success server codes end in showError, with the code passed
 * along so the view can tell them apart.
 */
package app.presenter;

import app.mvp.BasePresenter;

import com.zaldavan.vp.model.entity.AppInfoEntity;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.AppInfoView;

public class AppInfoPresenter extends BasePresenter<AppInfoView> {

    public void loadAppInfo() {
        apiService.getAppInfo()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<AppInfoEntity>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        getView().showError(code, error);
                    }

                    @Override
                    public void onResult(AppInfoEntity result, int code, String msg) {
                        getView().hideLoading();
                        // Code 1 is the only success value. For example, code 0 with message m
                        // calls showError(0, m).
                        if (code == 1) {
                            getView().showAppInfo(result);
                        } else {
                            getView().showError(code, msg);
                        }
                    }
                });
    }
}
