/*
 * Base activity that turns a layout into a page with a custom toolbar, creates and attaches its
 * MVP presenter, and gives subclasses shared loading, error and toast feedback. onCreate sets the
 * context, builds the presenter from the class's @RequiresPresenter annotation, then calls
 * readArguments, ButterKnife binding, initViews, initData and the status-bar style, in that order.
 * Any setContentView call is routed through initLayoutFull and setupLayout, which set the real
 * content view and then look up the toolbar views, so these layouts must carry the toolbar ids
 * unless NO_TOOLBAR is passed. showLoading, showError and hideLoading all share the single
 * progressDialog field, and onDestroy detaches the presenter.
 */
package com.zaldavan.vp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.dialog.CustomerProgress;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.helper.RxTransformers;
import app.helper.StatusBarUtils;
import app.helper.ToastUtils;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.RequiresPresenter;
import app.net.api.ResponseObserver;
import app.net.converter.HttpResult;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * @desc 自定义toolbar的activity
 */
public abstract class ToolbarActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView, Toolbar.OnMenuItemClickListener {

    /**
     * Passed as backVisible, this skips every toolbar lookup, so the layout needs no toolbar
     * views; BACK_VISIBLE (0) shows the back area, and any other value keeps the toolbar but hides
     * it.
     */
    public static final int NO_TOOLBAR = 2;
    public static final int BACK_VISIBLE = 0;
    public Toolbar toolbar;
    public LinearLayout backLayout;

    public Context context;
    public P presenter;
    public Toast toast;
    public CustomerProgress progressDialog;
    public TextView titleView;
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Does nothing when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or when no
     * view has focus; otherwise it hides the keyboard through the focused view's window token.
     */
    public void hideSoftInput() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The back area's click handler calls this, so a subclass can override it to run its own steps
     * before or instead of finishing.
     */
    public void finishPage() {
        finish();
    }

    public abstract void readArguments(Bundle bundle);

    public abstract void initViews();

    public abstract void initData();

    /**
     * A menuId of -1 means no menu, because setupMenu only inflates ids greater than zero.
     */
    public void initLayout(@LayoutRes int resId, Object title) {
        initLayoutFull(resId, title, -1, BACK_VISIBLE);
    }

    public void initLayout(@LayoutRes int resId, Object title, int backVisible) {
        initLayoutFull(resId, title, -1, backVisible);
    }

    public void initLayoutFull(@LayoutRes int resId, Object title, int menuId, int backVisible) {
        setupLayout(resId, title, menuId, backVisible, "");
    }

    /**
     * Calls super.setContentView on purpose: this class's own setContentView routes back into
     * initLayoutFull, so calling it here would recurse without end.
     */
    public void setupLayout(@LayoutRes int resId, Object title, int menuId, int backVisible, String subtitle) {
        super.setContentView(resId);
        setupToolbar(title, menuId, backVisible, subtitle);
    }


    public void setStatusBarStyle() {
        StatusBarUtils.setStatusBarMode(this, false);
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        return bindToLifecycle();
    }

    /**
     * Clears the toolbar menu first, so a repeated call replaces the items rather than adding to
     * them; with menuId 0 or -1 the menu is just left empty.
     */
    public void setupMenu(int menuId) {
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            menu.clear();
            if (menuId > 0) {
                toolbar.inflateMenu(menuId);
                toolbar.setOnMenuItemClickListener(this);
            }
        }
    }

    /**
     * Takes a string resource id as an Integer or the text itself; ids of zero or below (such as
     * the -1 that setContentView passes) and empty text leave the current title in place, and any
     * other type is ignored.
     */
    public void setTitleText(Object title) {
        if (title instanceof Integer) {
            if ((int) title > 0) {
                if (titleView != null) {
                    titleView.setText((int) title);
                }
            }
        } else if (title instanceof CharSequence) {
            CharSequence cs = (CharSequence) title;
            if (!TextUtils.isEmpty(cs)) {
                titleView.setText(cs);
            }
        }
    }

    /**
     * Unless NO_TOOLBAR is given, the layout must contain toolbar, ll_back and toolbar_title, all
     * looked up here; subtitle becomes the Toolbar's built-in title, and initLayoutFull always
     * passes an empty string.
     */
    public void setupToolbar(Object title, int menuId, int backVisible, String subtitle) {
        if (backVisible != NO_TOOLBAR) {
            toolbar = findViewById(R.id.toolbar);
            backLayout = findViewById(R.id.ll_back);
            toolbar.setTitle(subtitle);
            titleView = findViewById(R.id.toolbar_title);
            if (backVisible == BACK_VISIBLE) {
                backLayout.setVisibility(View.VISIBLE);
            } else {
                backLayout.setVisibility(View.GONE);
            }
            // The click handler is attached even when the back area is GONE, so showing it later
            // needs only a visibility change.
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishPage();
                }
            });
            setTitleText(title);
            setupMenu(menuId);
        }
    }
    public void showNoNetwork() {
        showToast(getString(R.string.system_network_unavailable));
    }

    public void showToast(String content) {
        ToastUtils.showAppToast(content);
    }

    @Override
    public void showMessage(String string) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(string)) {
            showToast(string);
        }
    }

    @Override
    public void showLoading() {
        // Any existing dialog is dismissed and replaced with a fresh one holding the fixed loading
        // text, so repeated calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = new CustomerProgress(this, "加载中,请稍后");
        } else {
            progressDialog.dismiss();
            progressDialog = new CustomerProgress(this, "加载中,请稍后");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was ever created or it is not showing; it also closes a
        // dialog opened by showError, since both use the same field.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** What is done with a pay order that the backend answered. */
    public interface OnPayOrder<T> {
        void onOrder(T order);
    }

    /** Asks the backend for a pay order: loading while it runs, the order to onOrder, a refusal or an error as a toast. */
    public <T> void requestPayOrder(Observable<HttpResult<T>> request, OnPayOrder<T> onOrder) {
        // The dialog is shown before the request subscribes, and both onResult and onError hide
        // it.
        showLoading();
        // Results arrive on the main thread through ioToMain, and bindToLifecycle ends the
        // subscription when the matching lifecycle event comes.
        request.compose(RxTransformers.ioToMain())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<T>() {
                    @Override
                    public void onResult(T data, int code, String msg) {
                        hideLoading();
                        // Only code 1 counts as success and reaches the caller; any other code
                        // shows the server's msg as a toast. For example, code 0 with msg "stock
                        // empty" toasts "stock empty".
                        if (code == 1) {
                            onOrder.onOrder(data);
                        } else {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        hideLoading();
                        ToastUtils.show(msg);
                    }

                });
    }
    @Override
    public void showError(@NonNull String msg) {
        // Reuses the loading dialog with msg as its text, so an error replaces any running spinner
        // and hideLoading closes it.
        if (progressDialog == null) {
            progressDialog = new CustomerProgress(this, msg);
        } else {
            progressDialog.dismiss();
            progressDialog = new CustomerProgress(this, msg);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Without @RequiresPresenter, createPresenter returns null and presenter stays null, so
        // such subclasses must not use it.
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        // Receives savedInstanceState, which is null on first creation, not the intent's extras.
        this.readArguments(savedInstanceState);
        // ButterKnife binds @BindView fields from the activity's current content view, so the
        // layout has to be set before this call for those fields to resolve.
        ButterKnife.bind(this);
        this.initViews();
        this.initData();
        setStatusBarStyle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter stop calling back into a finished view.
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

    /**
     * 创建presenter
     */
    @SuppressWarnings("all")
    private P createPresenter() {
        // A missing annotation leaves presenterCls null, so newInstance throws, the catch logs the
        // error and null is returned; the presenter class needs a public no-argument constructor.
        RequiresPresenter annotation = getClass().getAnnotation(RequiresPresenter.class);
        Class<? extends BasePresenter> presenterCls = annotation != null ? annotation.value() : null;
        try {
            return (P) presenterCls.newInstance();
        } catch (Exception e) {
            Logger.e("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
        }
        return null;
    }

    @Override
    public void setContentView(@LayoutRes final int layoutResID) {
        // A plain setContentView therefore gets the toolbar with the back area shown, no title (-1
        // is ignored) and no menu.
        initLayoutFull(layoutResID, -1, -1, BACK_VISIBLE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false reports the item click as not handled; subclasses that inflate a menu
        // override this.
        return false;
    }

}
