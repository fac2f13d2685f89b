/*
 * Drives three independent home-screen loads: the header data, the marquee notices and one page of
 * the video list. Each call subscribes on its own, so they can be started in any order and their
 * replies arrive separately. Every reply and every failure first clears the loading state. Header
 * and notice data reach the view unchecked, while the list call replaces a missing result with an
 * empty HomeListEntity so the view always gets a list object.
 */
package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.HomeEntity;
import com.zaldavan.vp.model.entity.HomeListEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.HomeView;

import java.util.List;

/**
 * Presenter for the home screen, its notices and the paged home list; none of these report errors
 * to the view.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public void loadHome() {
        BasePresenter.apiService.getHome()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<HomeEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onResult(HomeEntity data, int code, String message) {
                        getView().hideLoading();
                        // The header entity is passed on unchecked, so onHomeLoaded can receive
                        // null.
                        getView().onHomeLoaded(data);
                    }
                });
    }

    public void loadNotices() {
        BasePresenter.apiService.getNotices()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<List<String>>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onResult(List<String> data, int code, String message) {
                        getView().hideLoading();
                        // Notice list is handed over unchecked and may be null.
                        getView().onMarqueeLoaded(data);
                    }
                });
    }

    public void loadHomeList(int page, String categoryId, String order, String keyword) {
        // The caller's page, category, order and keyword go straight into the request with the
        // shared page size. Nothing here stores them, so the same filters must be sent again with
        // each following page.
        BasePresenter.apiService.getVideoList(page, C.Page.PAGE_LIMIT, categoryId, order, keyword)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<HomeListEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        // A failed list request shows nothing to the view apart from clearing
                        // loading, unlike a null reply, which still delivers an empty page.
                        getView().hideLoading();
                    }

                    @Override
                    public void onResult(HomeListEntity data, int code, String message) {
                        getView().hideLoading();
                        // No data (code 0, past the last page) is shown as an empty page, which
                        // ends load-more.
                        if (data != null) {
                            getView().onHomeListLoaded(data);
                        } else {
                            // A new entity stands in for null, so this path never hands
                            // onHomeListLoaded a null value.
                            getView().onHomeListLoaded(new HomeListEntity());
                        }
                    }
                });
    }
}
