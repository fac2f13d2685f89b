/*
 * Submits a video link for an order and loads pages of video orders by type, each with its own
 * view callbacks. Submission succeeds on result code 1 alone and reports failure to onSubmitError.
 * The list load succeeds on non-null data and reports failure to onError. This keeps submit errors
 * separate from list errors.
 */
package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.VideoOrderEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.VideoOrderView;

public class VideoOrderPresenter extends BasePresenter<VideoOrderView> {

    public void submitOrder(String orderNo, String douyinUrl) {
        // The order number and link are sent as given; nothing here checks their format or whether
        // they are empty.
        BasePresenter.apiService.submitOrderUrl(orderNo, douyinUrl)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onSubmitError(code, message);
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        getView().hideLoading();
                        if (code == 1) {
                            // On success the view gets the server message, not the data. For
                            // example, code 1 with a message shows that message and ignores any
                            // returned data.
                            getView().onSubmitSuccess(message);
                        } else {
                            getView().onSubmitError(code, message);
                        }
                    }
                });
    }

    public void loadVideoOrders(String type, int page) {
        // No paging state is kept here, so the caller supplies each page along with the type.
        BasePresenter.apiService.getOrderList(type, page, C.Page.PAGE_LIMIT)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<VideoOrderEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onError(code, message);
                    }

                    @Override
                    public void onResult(VideoOrderEntity data, int code, String message) {
                        getView().hideLoading();
                        if (data != null) {
                            getView().showVideoOrders(data);
                        } else {
                            getView().onError(code, message);
                        }
                    }
                });
    }
}
