/*
 * Callbacks a presenter uses to drive a screen: loading state, error and message display, and
 * lifecycle binding.
 */
package app.mvp;

import com.trello.rxlifecycle3.LifecycleTransformer;


public interface BaseView {

    LifecycleTransformer getLifecycleTransformer();

    <T> LifecycleTransformer<T> bindToLifecycle();

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showMessage(String message);
}
