package app.view;

import app.mvp.BaseView;

/**
 * Publish screen for a material: the uploaded file's URL (file/upload), then the submit
 * (material/submit).
 */
public interface CommentsPublishView extends BaseView {

    void onUploadSuccess(String url);

    void onUploadFailed();

    void onSuccess();

    void onRequestError(int code, String msg);
}
