package app.mvp;


/**
 * Callbacks a presenter drives on its attached view.
 */
public interface BaseView {

    e.t.a.c_2 getRxPermissions();

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showMessage(String message);
}
