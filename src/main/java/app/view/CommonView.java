package app.view;

import app.mvp.BaseView;

/**
 * Document screen (agreement, privacy policy, guide, disclaimer): the loaded text or the failure.
 */
public interface CommonView extends BaseView {

    void onLoadFailed(int code, String msg);

    void onContentLoaded(String content);
}
