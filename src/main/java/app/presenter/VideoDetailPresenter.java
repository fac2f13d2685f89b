/*
 * Drives the video detail screen with four independent requests that share only the view.
 * loadDetail shows the video on code 1 with a payload. loadList feeds the "more videos" grid and
 * turns a missing page into an empty one so paging can end. toggleCollect and download each report
 * success through their own callback, and every failure goes to showMessage with only the server
 * text. No state is kept here, so the view has to track the collected flag and the current page
 * itself.
 */
package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.model.entity.VideoDetailEntity;

import app.helper.RxTransformers;
import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.view.VideoDetailView;

/**
 * Video detail: the video itself (video/detail), the "more videos" grid (video/list, 10 a page),
 * collecting it (video/collect, the same request both ways) and claiming it (video/order).
 */
public class VideoDetailPresenter extends BasePresenter<VideoDetailView> {

    public void loadDetail(String videoId) {
        BasePresenter.apiService.getVideoDetail(videoId)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<VideoDetailEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        // Only the message is shown; the error code is dropped.
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResult(VideoDetailEntity data, int code, String message) {
                        getView().hideLoading();
                        // Both code 1 and a payload are needed; otherwise the server message is
                        // shown, which may be null.
                        if (code == 1 && data != null) {
                            getView().showVideoDetail(data);
                        } else {
                            getView().showMessage(message);
                        }
                    }
                });
    }

    /**
     * page is final so the observer can stamp it on the empty page below.
     */
    public void loadList(final int page, String categoryId, String orderBy, String keyword) {
        BasePresenter.apiService.getVideoList(page, C.Page.PAGE_LIMIT, categoryId, orderBy, keyword)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<HomeListEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResult(HomeListEntity data, int code, String message) {
                        // Code 0 with no data means there are no more pages: an empty page.
                        if (data == null) {
                            // Example: page 4 beyond the end yields an empty HomeListEntity with
                            // page 4, which the grid can treat as the last page.
                            data = new HomeListEntity();
                            data.setPage(page);
                        }
                        // Called for every reply, refused ones included, and without hiding the
                        // loading indicator.
                        getView().showVideoList(data);
                    }
                });
    }

    public void toggleCollect(String videoId) {
        // The same request both collects and uncollects. The client never sends which one it
        // wants, so the server's message is what tells the view the new state.
        BasePresenter.apiService.collectVideo(videoId)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        getView().hideLoading();
                        if (code == 1) {
                            // The message, not the data, carries the result.
                            getView().onCollectResult(message);
                        } else {
                            getView().showMessage(message);
                        }
                    }
                });
    }

    public void download(String videoId) {
        // The request used here is buyVideo; success shows the server message in a popup, and
        // nothing else from the reply is used.
        BasePresenter.apiService.buyVideo(videoId)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        getView().hideLoading();
                        if (code == 1) {
                            // Any code other than 1 falls through to showMessage with that
                            // message.
                            getView().showPopup(message);
                        } else {
                            getView().showMessage(message);
                        }
                    }
                });
    }
}
