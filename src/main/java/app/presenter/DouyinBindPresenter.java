/*
 * Fetches the binding info for the fixed type "douyin" and either shows it or reports an error
 * through the view. A reply with null data counts as an error whatever its result code. For
 * example, code 1 with no data still reaches onError with the server's code and message.
 */
package app.presenter;

import com.zaldavan.vp.model.entity.BindInfoEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.DouyinBindView;

public class DouyinBindPresenter extends BasePresenter<DouyinBindView> {

    public void loadDouyinBind() {
        // The type string is fixed here; TaobaoBindPresenter makes the same call with "taobao".
        BasePresenter.apiService.getBindInfo("douyin")
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<BindInfoEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onError(code, message);
                    }

                    @Override
                    public void onResult(BindInfoEntity data, int code, String message) {
                        getView().hideLoading();
                        if (data != null) {
                            getView().showBindInfo(data);
                        } else {
                            getView().onError(code, message);
                        }
                    }
                });
    }
}
