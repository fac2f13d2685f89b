/*
 * Loads one page of fans for the given status, using the shared page size, and shows either the
 * list or an error. Success is judged by non-null data, not by the result code, so a reply without
 * data reaches onError just as an observer error does.
 */
package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.FansListEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.FansView;

public class FansPresenter extends BasePresenter<FansView> {

    public void loadFans(String status, int page) {
        // Nothing here records the page, so the caller must track which page to request next.
        BasePresenter.apiService.getFansList(status, page, C.Page.PAGE_LIMIT)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<FansListEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onError(code, message);
                    }

                    @Override
                    public void onResult(FansListEntity data, int code, String message) {
                        getView().hideLoading();
                        if (data != null) {
                            getView().showFansList(data);
                        } else {
                            getView().onError(code, message);
                        }
                    }
                });
    }
}
