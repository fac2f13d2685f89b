/*
 * Loads a page of materials by type, loads the ad and records shares, each as its own request
 * through the shared api service. The list and ad loads count a reply as successful only when it
 * carries data. A null result goes to that call's error callback with the server code and message.
 * Recording a share reports nothing to the view beyond clearing the loading state.
 */
package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.AdEntity;
import com.zaldavan.vp.model.entity.MaterialListEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.MaterialView;

/**
 * Presenter for the material list, the ad and share recording; each call uses a different error
 * callback on the view.
 */
public class MaterialPresenter extends BasePresenter<MaterialView> {

    public void loadMaterials(String type, int page) {
        // Type and page pass straight through with the shared page size; no paging state is kept
        // here.
        BasePresenter.apiService.getMaterialList(type, page, C.Page.PAGE_LIMIT)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<MaterialListEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onListError(code, message);
                    }

                    @Override
                    public void onResult(MaterialListEntity data, int code, String message) {
                        getView().hideLoading();
                        if (data != null) {
                            getView().showMaterials(data);
                        } else {
                            // A reply with result code 1 but null data still ends up here, because
                            // only the data is checked.
                            getView().onListError(code, message);
                        }
                    }
                });
    }

    public void loadAd() {
        BasePresenter.apiService.getAds()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<AdEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        // Ad failures use the general onError rather than onListError, so a failed
                        // ad never reaches the list's error handling.
                        getView().onError(code, message);
                    }

                    @Override
                    public void onResult(AdEntity data, int code, String message) {
                        getView().hideLoading();
                        if (data != null) {
                            getView().showAd(data);
                        } else {
                            getView().onError(code, message);
                        }
                    }
                });
    }

    /**
     * Records a material's share by id; the outcome is ignored apart from clearing the loading state.
     */
    public void recordShare(String id) {
        BasePresenter.apiService.shareMaterial(id)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        // Neither callback reads the code or the data, so a rejected share looks
                        // the same to the view as an accepted one.
                        getView().hideLoading();
                    }
                });
    }
}
