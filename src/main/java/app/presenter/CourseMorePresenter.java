/*
 * Requests one page of the course list, filtered by keyword and the hot flag, using the shared
 * page size. The view always receives a CourseMoreEntity. Errors from the observer only clear the
 * loading state, so the view gets no error callback and keeps what it already shows.
 */
package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.CourseMoreEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.CourseMoreView;

/**
 * Presenter for paged courses, latest (isHot 0) or hot (1), 10 per page.
 */
public class CourseMorePresenter extends BasePresenter<CourseMoreView> {

    public void loadMoreCourses(String keyword, int isHot, int page) {
        BasePresenter.apiService.getCourseList(keyword, isHot, page, C.Page.PAGE_LIMIT)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<CourseMoreEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onResult(CourseMoreEntity data, int code, String message) {
                        getView().hideLoading();
                        // A null result (code 0: no more rows) is an empty page, which ends paging.
                        if (data == null) {
                            data = new CourseMoreEntity();
                            data.setPage(page);
                        }
                        getView().onSuccess(data);
                    }
                });
    }
}
