/*
 * Runs three server calls through apiService and routes each answer to a MoneyView callback. Each
 * chain applies RxTransformers.applySchedulers and then ties the subscription to the view through
 * bindToLifecycle, so a view must be attached when a method is called. Each observer hides the
 * loading indicator first, then shows either the data or the error callback that belongs to that
 * request.
 */
package app.presenter;

import app.mvp.BasePresenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.entity.MoneyEntity;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.MoneyView;

/**
 * Presenter for the money screen: app info, bill detail and paged records, each with its own error
 * callback.
 */
public class WithdrawPresenter extends BasePresenter<MoneyView> {

    /**
     * showAppInfo and showAppInfoError are empty defaults in MoneyView, so only a view that
     * overrides them reacts to this request.
     */
    public void loadAppInfo() {
        apiService.getAppInfo()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<AppInfoEntity>() {
                    @Override
                    public void onError(String error, int code) {
                        // Loading is hidden on both the error and the result path, so whichever
                        // one arrives takes the view out of its loading state.
                        getView().hideLoading();
                        getView().showAppInfoError(code, error);
                    }

                    @Override
                    public void onResult(AppInfoEntity result, int code, String msg) {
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
     * money goes to the server unchanged.
     */
    public void requestCashOut(String money) {
        // The answers reach showCashOutError and onSuccess(Object), both empty defaults in
        // MoneyView unless the withdraw screen overrides them.
        apiService.requestCashOut(money)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        getView().showCashOutError(code, error);
                    }

                    @Override
                    public void onResult(Object result, int code, String msg) {
                        getView().hideLoading();
                        // Code 1 passes the untyped body to the view, which must interpret it;
                        // other codes show the server message.
                        if (code == 1) {
                            getView().onSuccess(result);
                        } else {
                            getView().showCashOutError(code, msg);
                        }
                    }
                });
    }

    /**
     * Requests a fixed page size of 10.
     */
    public void loadCashOutRecords(int page) {
        apiService.getCashOutRecords(page, C.Page.PAGE_LIMIT)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<MoneyEntity>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        getView().showMoneyListError(code, error);
                    }

                    @Override
                    public void onResult(MoneyEntity result, int code, String msg) {
                        getView().hideLoading();
                        // This branch tests the body, not the code: any non-null body is shown
                        // even when code is not 1, and only a null body becomes a list error with
                        // the server message.
                        if (result != null) {
                            getView().showMoney(result);
                        } else {
                            getView().showMoneyListError(code, msg);
                        }
                    }
                });
    }
}
