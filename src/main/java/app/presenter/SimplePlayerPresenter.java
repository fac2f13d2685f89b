package app.presenter;

import app.helper.RxTransformers;
import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.view.SimplePlayerView;

/**
 * The player's cache key is a course id: opening the course counts one view (course/watch). The
 * answer changes nothing on screen.
 */
public class SimplePlayerPresenter extends BasePresenter<SimplePlayerView> {

    public void recordWatch(String courseId) {
        BasePresenter.apiService.watchCourse(courseId)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                    }
                });
    }
}
