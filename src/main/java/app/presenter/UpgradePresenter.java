/*
 * Asks the server whether a newer build exists for the given device type and current version
 * number, and shows an upgrade prompt only when the reply qualifies. Failures and replies that
 * don't qualify only clear the loading state. No available upgrade therefore produces silence, not
 * an error.
 */
package app.presenter;

import android.text.TextUtils;

import com.zaldavan.vp.model.entity.UpgradeEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.UpgradeView;

/**
 * 成功条件：data 非空 且 url/version 非空。
 */
public class UpgradePresenter extends BasePresenter<UpgradeView> {

    public void checkUpgrade(String deviceType, int currentVersion) {
        BasePresenter.apiService.checkUpgrade(deviceType, currentVersion)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<UpgradeEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onResult(UpgradeEntity data, int code, String message) {
                        getView().hideLoading();
                        if (data != null && !TextUtils.isEmpty(data.getUrl()) && !TextUtils.isEmpty(data.getVersion())) {
                            // The server's message goes to the view together with the entity, so
                            // showUpgrade receives both the upgrade info and the reply text.
                            getView().showUpgrade(data, message);
                        }
                    }
                });
    }
}
