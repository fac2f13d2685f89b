package app.view;

import app.mvp.BaseView;

/**
 * Profile screen: the uploaded file's URL (file/upload), then the profile update (user/info).
 * A failed profile update arrives through BaseView.showError(String).
 */
public interface FileUploadView extends BaseView {

    void showData(String msg);

    void showUploadError();

    void showUploadSuccess(String url);
}
