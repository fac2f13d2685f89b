/*
 * Fetches one article by type and hands its text to the view, or reports why it could not.
 */
package app.presenter;

import app.helper.RxTransformers;
import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.view.CommonView;

/**
 * Loads a document's text from app/article: type "1" agreement, "2" privacy policy, "3" guide,
 * "4" disclaimer.
 */
public class CommonPresenter extends BasePresenter<CommonView> {

    public void loadContent(String type) {
        BasePresenter.apiService.getArticle(type)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        getView().hideLoading();
                        // Transport errors and server refusals both end in onLoadFailed with a
                        // code and message.
                        getView().onLoadFailed(code, message);
                    }

                    @Override
                    public void onResult(Object data, int code, String message) {
                        getView().hideLoading();
                        // Code 1 and a non-null payload are both required. String.valueOf then
                        // turns whatever object the converter produced into text, so a plain
                        // string passes through unchanged.
                        if (code == 1 && data != null) {
                            getView().onContentLoaded(String.valueOf(data));
                        } else {
                            getView().onLoadFailed(code, message);
                        }
                    }
                });
    }
}
