/*
 * Loads the course index and passes whatever the server returns straight to the view. Failures
 * only clear the loading state and report no error.
 */
package app.presenter;

import com.zaldavan.vp.model.entity.CourseEntity;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.view.CourseView;

public class CoursePresenter extends BasePresenter<CourseView> {

    public void loadCourse() {
        BasePresenter.apiService.getCourseIndex()
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<CourseEntity>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onResult(CourseEntity data, int code, String message) {
                        getView().hideLoading();
                        // The entity is handed over with no null check, so showCourse can receive
                        // null.
                        getView().showCourse(data);
                    }
                });
    }
}
