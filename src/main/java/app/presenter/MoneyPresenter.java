/*
 * Loads one page of money records with the shared page size and either shows them or reports
 * through showError. Observer errors and replies with null data take the same showError path with
 * the code and message, so the view cannot tell them apart by callback alone.
 */
package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.MoneyEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.MoneyView;

public class MoneyPresenter extends BasePresenter<MoneyView> {

    public void loadMoney(int page) {
        BasePresenter.apiService.getMoneyRecords(page, C.Page.PAGE_LIMIT)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<MoneyEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().showError(code, message);
                    }

                    @Override
                    public void onResult(MoneyEntity data, int code, String message) {
                        getView().hideLoading();
                        // Success depends on data being present, not on the result code.
                        if (data != null) {
                            getView().showMoney(data);
                        } else {
                            getView().showError(code, message);
                        }
                    }
                });
    }
}
