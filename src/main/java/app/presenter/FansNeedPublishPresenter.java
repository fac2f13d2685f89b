/*
 * Loads app info and submits a fans need, each as its own request built the same way: scheduler
 * transform, view lifecycle transform, then a ResponseObserver. Every callback hides loading
 * before anything else. Both requests treat only code 1 as success.
 */
package app.presenter;

import app.mvp.BasePresenter;

import com.zaldavan.vp.model.entity.AppInfoEntity;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.FansNeedPublishView;

/**
 * Presenter for publishing a fans need. App-info and submit requests report to separate error
 * callbacks so each part of the screen can fail on its own.
 */
public class FansNeedPublishPresenter extends BasePresenter<FansNeedPublishView> {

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
                        // Any code other than 1 goes to showAppInfoError with the server message,
                        // so submit failures are never mixed into this callback.
                        if (code == 1) {
                            getView().showAppInfo(result);
                        } else {
                            getView().showAppInfoError(code, msg);
                        }
                    }
                });
    }

    /**
     * All four values go to the server unchanged; nothing here checks them.
     */
    public void publishFansNeed(String douyinId, String douyinUrl,
                                String fansNumber, String money) {
        // All four arguments are strings, so fansNumber and money reach the server as text,
        // unparsed. The body type is Object because only the code and message are used.
        apiService.submitFansNeeds(douyinId, douyinUrl, fansNumber, money)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        getView().showPublishError(code, error);
                    }

                    @Override
                    public void onResult(Object result, int code, String msg) {
                        getView().hideLoading();
                        // Success carries no data, so showPublished takes no argument. A failing
                        // code such as 0 passes the server message to showPublishError.
                        if (code == 1) {
                            getView().showPublished();
                        } else {
                            getView().showPublishError(code, msg);
                        }
                    }
                });
    }
}
