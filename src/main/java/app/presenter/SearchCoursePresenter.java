/*
 * Runs two independent paged searches, both 10 rows a page, sharing one view. search pages the
 * video list and searchCourse pages the course list, and neither keeps state between calls. On a
 * missing payload, each builds an empty entity stamped with the requested page, so the view can
 * stop paging instead of failing. Errors show only the message text, and the code is dropped.
 */
package app.presenter;

import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.CourseMoreEntity;
import com.zaldavan.vp.model.entity.HomeListEntity;

import app.helper.RxTransformers;
import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.view.SearchCourseView;

/**
 * Search for both search screens, 10 a page: videos (video/list) for the home search, courses
 * (course/list) for the course search. A page with no data (code 0) comes back as an empty page,
 * which ends paging.
 */
public class SearchCoursePresenter extends BasePresenter<SearchCourseView> {

    /**
     * page is final because the observer below captures it to stamp the empty page.
     */
    public void search(final int page, String type, String order, String keyword) {
        BasePresenter.apiService.getVideoList(page, C.Page.PAGE_LIMIT, type, order, keyword)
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
                        // Example: asking for page 3 past the last row gives data null, so the
                        // view gets an empty HomeListEntity with page 3 and no rows.
                        if (data == null) {
                            data = new HomeListEntity();
                            data.setPage(page);
                        }
                        // Reached on every reply with any code, so a refused request also arrives
                        // here as an empty page.
                        getView().onHomeLoaded(data);
                    }
                });
    }

    public void searchCourse(String keyword, int sortType, final int page) {
        // The argument order differs from getVideoList: keyword, sort, page, then the page size.
        BasePresenter.apiService.getCourseList(keyword, sortType, page, C.Page.PAGE_LIMIT)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<CourseMoreEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    public void onResult(CourseMoreEntity data, int code, String message) {
                        // Same fallback as for videos: a null course payload becomes an empty
                        // CourseMoreEntity for the requested page.
                        if (data == null) {
                            data = new CourseMoreEntity();
                            data.setPage(page);
                        }
                        getView().onCourseLoaded(data);
                    }
                });
    }
}
