/*
 * Uploads one file at a time and publishes a material through the shared apiService. uploadFile
 * wraps the file with the saved token and reports the returned URL through onUploadSuccess or
 * onUploadFailed. publish sends the text with the URL strings and reports onSuccess or
 * onRequestError. Every callback hides the loading indicator before reporting. The class keeps no
 * state between calls, so the caller must collect the uploaded URLs itself before calling publish.
 */
package app.presenter;

import android.text.TextUtils;

import app.mvp.BasePresenter;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.helper.TokenUtils;
import app.view.CommentsPublishView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for publishing a material: uploads each picked picture or video, then submits the
 * text with the uploaded URLs.
 */
public class CommentsPublishPresenter extends BasePresenter<CommentsPublishView> {

    /**
     * Sends the file as multipart (token part "Authorization" and part "file"); a non-empty URL
     * in the answer is the uploaded file.
     */
    public void uploadFile(File file) {
        // The whole file becomes the body of the "file" part, typed as multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // A full MultipartBody is built only so that each form part gets its Content-Disposition
        // header with the field name; parts() then hands the two parts, token first and file
        // second, to uploadFiles.
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Authorization", TokenUtils.getToken())
                .addFormDataPart("file", file.getName(), requestBody)
                .build()
                .parts();

        apiService.uploadFiles(parts)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        // No code or message reaches the view here, so a transport failure and an
                        // empty answer look the same to it.
                        getView().onUploadFailed();
                    }

                    @Override
                    public void onResult(String result, int code, String msg) {
                        getView().hideLoading();
                        // TextUtils.isEmpty counts both null and "" as empty, so a successful
                        // reply without a URL still ends in onUploadFailed.
                        if (!TextUtils.isEmpty(result)) {
                            getView().onUploadSuccess(result);
                        } else {
                            getView().onUploadFailed();
                        }
                    }
                });
    }

    /**
     * image is the uploaded picture URLs joined with "|"; video the uploaded video URL;
     * category "1" expert or "2" merchant.
     */
    public void publish(String content, String image, String video, String category) {
        apiService.submitMaterial(content, image, video, category)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        getView().onRequestError(code, error);
                    }

                    @Override
                    public void onResult(Object result, int code, String msg) {
                        getView().hideLoading();
                        // Success is decided by the code alone; the reply body is never read.
                        if (code == 1) {
                            getView().onSuccess();
                        } else {
                            getView().onRequestError(code, msg);
                        }
                    }
                });
    }
}
