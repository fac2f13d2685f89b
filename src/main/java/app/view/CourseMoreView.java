package app.view;

import app.mvp.BaseView;

/**
 * A paged course list; T is the page holder the screen takes.
 */
public interface CourseMoreView<T> extends BaseView {

    void onSuccess(T data);
}
