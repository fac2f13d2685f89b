/*
 * Loads app info and checks for an upgrade for the about screen. Each request goes through the
 * shared scheduler transform, then the view's lifecycle transform, then a ResponseObserver that
 * always hides loading before routing the outcome. The app-info and upgrade requests report to
 * separate view callbacks. Both methods call getView() while building the request, so a view must
 * already be attached.
 */
package app.presenter;

import app.mvp.BasePresenter;

import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.entity.UpgradeEntity;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.UpgradeView;

public class AboutPresenter extends BasePresenter<UpgradeView> {

    public void loadAppInfo() {
        apiService.getAppInfo()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<AppInfoEntity>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        getView().showAppInfoError(code, error);
                    }

                    @Override
                    public void onResult(AppInfoEntity result, int code, String msg) {
                        getView().hideLoading();
                        // Only code 1 counts as success. Any other server code, for example 0, is
                        // shown through showAppInfoError together with the server message, the
                        // same callback that transport errors use.
                        if (code == 1) {
                            getView().showAppInfo(result);
                        } else {
                            getView().showAppInfoError(code, msg);
                        }
                    }
                });
    }

    /**
     * platform and version go to the server unchanged.
     */
    public void checkUpgrade(String platform, int version) {
        apiService.checkUpgrade(platform, version)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<UpgradeEntity>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        getView().showUpgradeError(code, error);
                    }

                    @Override
                    public void onResult(UpgradeEntity result, int code, String msg) {
                        getView().hideLoading();
                        // Unlike loadAppInfo, no code is checked here. showUpgrade receives
                        // whatever body and message arrive, whichever code the server returned, so
                        // the view decides what they mean.
                        getView().showUpgrade(result, msg);
                    }
                });
    }
}
