/*
 * Asks the server to send an SMS code to the given phone and reports success or failure to a
 * ForgetView.
 */
package app.presenter;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.ForgetView;

/**
 * Presenter for the SMS code request; success is decided by the server result code alone, the
 * returned data is passed on unchecked.
 */
public class SmsCodePresenter extends BasePresenter<ForgetView> {

    public void sendSmsCode(String phone) {
        // The phone number is sent as given, with no format or empty check before the request.
        BasePresenter.apiService.sendSms(phone)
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
                        // For example, code 1 with null data calls onSuccess(null), while code 0
                        // with data calls onError with the server message.
                        if (code == 1) {
                            getView().onSuccess(data);
                        } else {
                            getView().onError(code, message);
                        }
                    }
                });
    }
}
