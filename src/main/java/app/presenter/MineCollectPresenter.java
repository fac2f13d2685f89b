/*
 * Loads the user's collected videos and removes one by video id, each reporting through its own
 * pair of view callbacks. Removal succeeds only on result code 1 and reports failure through
 * onCollectError. The list load succeeds on non-null data and reports failure through onError.
 * Removing a video does not reload the list here, so the caller must call loadCollectedVideos
 * again after onCollectSuccess if the list should update.
 */
package app.presenter;

import com.zaldavan.vp.model.entity.HomeListEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.MineCollectView;

/**
 * Presenter for the user's collected videos and removing one, both shown on a MineCollectView.
 */
public class MineCollectPresenter extends BasePresenter<MineCollectView> {

    public void uncollectVideo(String videoId) {
        BasePresenter.apiService.uncollectVideo(videoId)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        // Uncollect failures use the collect error callback, separate from the
                        // list's onError.
                        getView().onCollectError(code, message);
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        getView().hideLoading();
                        // Removal checks only the code and ignores the data, so code 1 with null
                        // data still counts as success.
                        if (code == 1) {
                            getView().onCollectSuccess();
                        } else {
                            getView().onCollectError(code, message);
                        }
                    }
                });
    }

    public void loadCollectedVideos() {
        // The whole collection is requested in one call, with no page or limit passed.
        BasePresenter.apiService.getCollectedVideos()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<HomeListEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().onError(code, message);
                    }

                    @Override
                    public void onResult(HomeListEntity data, int code, String message) {
                        getView().hideLoading();
                        // Any reply without data counts as a list failure, whatever its code.
                        if (data != null) {
                            getView().showMineList(data);
                        } else {
                            getView().onError(code, message);
                        }
                    }
                });
    }
}
