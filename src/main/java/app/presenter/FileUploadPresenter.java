/*
 * Updates the profile and uploads one file as a multipart request, reporting each through
 * FileUploadView. The upload builds its own form parts, including the token, and judges success by
 * the returned string rather than by a code. Both requests hide loading before reporting.
 */
package app.presenter;

import android.text.TextUtils;

import app.mvp.BasePresenter;

import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.helper.TokenUtils;
import app.view.FileUploadView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for updating the profile and uploading a file.
 */
public class FileUploadPresenter extends BasePresenter<FileUploadView> {

    /**
     * Same request and handling as ProfileUpdatePresenter.updateProfile; a successful update shows the
     * server message, not the body.
     */
    public void updateProfile(String avatar, String nickname) {
        apiService.updateUserInfo(avatar, nickname)
                .compose(RxTransformers.applySchedulers())
                .compose(getView().bindToLifecycle())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onError(String error, int code) {
                        getView().hideLoading();
                        // Only the message reaches the view, and the code is dropped. The
                        // non-success path below does the same.
                        getView().showError(error);
                    }

                    @Override
                    public void onResult(Object result, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            // On success the view gets the server message, because the body is
                            // never read.
                            getView().showData(msg);
                        } else {
                            getView().showError(msg);
                        }
                    }
                });
    }

    public void uploadFile(File file) {
        // The whole file becomes the request body, labelled with the multipart/form-data media
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The token travels as a form field next to the file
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
                        // Both error and code are ignored, so the view cannot tell a network
                        // failure from a server failure.
                        getView().showUploadError();
                    }

                    @Override
                    public void onResult(String result, int code, String msg) {
                        getView().hideLoading();
                        // Success depends only on a non-empty result string, and the code is
                        // ignored. TextUtils.isEmpty is true for both null and "", so either one
                        // shows showUploadError.
                        if (!TextUtils.isEmpty(result)) {
                            getView().showUploadSuccess(result);
                        } else {
                            getView().showUploadError();
                        }
                    }
                });
    }
}
