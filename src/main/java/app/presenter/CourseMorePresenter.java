package app.presenter;

import com.zaldavan.vp.model.entity.CourseMoreEntity;

import app.mvp.BasePresenter;
import app.client.core.response.ResponseObserver;
import app.client.core.util.RxTransformers;
import app.client.core.view.CourseMoreView;

/**
 * Presenter for paged extra courses under a parent id, 10 per page.
 */
public class CourseMorePresenter extends BasePresenter<CourseMoreView> {

    public void loadMoreCourses(String token, int pid, int page) {
        BasePresenter.apiService.fetchMoreCourses(token, pid, page, 10)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<CourseMoreEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        // Errors only clear loading; the view is not told the request failed.
                        getView().hideLoading();
                    }

                    @Override
                    public void onResult(CourseMoreEntity data, int code, String message) {
                        getView().hideLoading();
                        // A null result is dropped silently.
                        if (data != null) {
                            getView().onSuccess(data);
                        }
                    }
                });
    }
}
