package app.presenter;

import app.mvp.BasePresenter;

import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.entity.UpgradeEntity;

import app.observer.ResponseObserver;
import app.util.RxTransformers;
import app.view.UpgradeView;

/**
 * Presenter for checking app versions and fetching upgrade details.
 */
public class UpgradePresenter2 extends BasePresenter<UpgradeView> {

    public void checkAppVersion() {
        apiService.getAppInfo()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<AppInfoEntity>() {
                    @Override
                    public void onFailure(String error, int code) {
                        getView().hideLoading();
                        getView().showAppInfoError(code, error);
                    }

                    @Override
                    public void onSuccess(AppInfoEntity result, int code, String msg) {
                        getView().hideLoading();
                        // Code 1 means success; any other code goes to showAppInfoError with the
                        // server message.
                        if (code == 1) {
                            getView().showAppInfo(result);
                        } else {
                            getView().showAppInfoError(code, msg);
                        }
                    }
                });
    }

    /**
     * versionNum and platform go to the server unchanged.
     */
    public void downloadUpgrade(String versionNum, int platform) {
        apiService.downloadUpgrade(versionNum, platform)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<UpgradeEntity>() {
                    @Override
                    public void onFailure(String error, int code) {
                        getView().hideLoading();
                        getView().showUpgradeError(code, error);
                    }

                    @Override
                    public void onSuccess(UpgradeEntity result, int code, String msg) {
                        getView().hideLoading();
                        // The result and message are passed on whatever the code is, and result
                        // may be null; the view has to decide whether an upgrade exists.
                        getView().showUpgrade(result, msg);
                    }
                });
    }
}
