/*
 * Base for MVP activities. onCreate builds the presenter named by the subclass's
 * @RequiresPresenter annotation, attaches this activity as its view, then runs initArguments,
 * ButterKnife binding, initView, initData and initListener in that order. onDestroy detaches the
 * presenter. The BaseView callbacks are met with toasts and one replaceable progress dialog.
 */
package com.zaldavan.vp.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.dialog.CustomerProgress;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.helper.ToastUtils;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.RequiresPresenter;

import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * description:Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    public P presenter;
    public Context context;
    public abstract void initArguments(Bundle bundle);

    public abstract void initView();

    public abstract void initData();

    public void initListener() {

    }

    /**
     * Reads the annotation from the runtime subclass and builds its class through a no-arg
     * constructor. A missing annotation leaves clazz null, and the resulting NullPointerException
     * is caught with any other instantiation failure, logged, and turned into null.
     */
    private P createPresenter() {
        RequiresPresenter annotation = this.getClass().getAnnotation(RequiresPresenter.class);
        Class<P> clazz = (annotation != null) ? (Class<P>) annotation.value() : null;
        try {
            presenter = clazz.newInstance();
        } catch (Exception e) {
            Logger.e("Presenter创建失败！检查是否声明了@CreatePresenter(xx.class)注解");
            return null;
        }
        return presenter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // Each createPresenter call makes a new instance, so the presenter attached is the one
        // from the second call.
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        // initArguments receives the saved-state bundle, which is null on a fresh start, not the
        // launching intent's extras.
        initArguments(savedInstanceState);
        // Binding runs before initView, so subclasses can use injected views there; the content
        // view must already be set by this point.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public Toast toast;

    public void showToast(String msg) {
        ToastUtils.showAppToast(msg);
    }

    public CustomerProgress loadingDialog;

    @Override
    public void showLoading() {
        // Any existing dialog is dismissed and replaced, so only one loading dialog is referenced
        // at a time.
        if (loadingDialog == null) {
            loadingDialog = new CustomerProgress(this, "加载中,请稍后");
        } else {
            loadingDialog.dismiss();
            loadingDialog = new CustomerProgress(this, "加载中,请稍后");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showNetworkError() {
        showToast(getString(R.string.system_network_unavailable));
    }

    public void hideKeyboard() {
        // Nothing is done when the window keeps the keyboard hidden, or when no view has focus to
        // give a window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        return bindToLifecycle();
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(@NonNull String msg) {
        if (loadingDialog == null) {
            loadingDialog = new CustomerProgress(this, msg);
        } else {
            loadingDialog.dismiss();
            loadingDialog = new CustomerProgress(this, msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
