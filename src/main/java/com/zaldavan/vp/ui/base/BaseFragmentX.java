/*
 * Base for MVP fragments that load on their first onResume rather than on ViewPager visibility.
 * onCreate builds and attaches the presenter from @RequiresPresenter; the view is inflated once
 * and cached in rootView, with ButterKnife binding and initView only on that first inflation; the
 * first onResume calls loadData once. onDestroy releases the bindings and detaches the presenter.
 * The BaseView callbacks use toasts and a replaceable progress dialog.
 */
package com.zaldavan.vp.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldavan.vp.widgets.dialog.CustomerProgress;
import com.trello.rxlifecycle3.components.support.RxFragment;

import app.helper.ToastUtils;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.RequiresPresenter;

import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * description:  基类Fragment
 */

public abstract class BaseFragmentX<P extends BasePresenter> extends RxFragment implements BaseView {

    public P presenter;

    public Unbinder unbinder;

    public View rootView;

    public abstract void initView();

    public abstract void loadData();

    /**
     * Cleared after the first onResume, so coming back from another screen does not reload;
     * setting it to true again makes the next resume call loadData.
     */
    public boolean needLoad = true;

    public abstract View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Returns a new instance on each call, or null when the annotation is missing or instantiation
     * fails; both cases are caught and logged.
     */
    private P createPresenter() {
        RequiresPresenter annotation = this.getClass().getAnnotation(RequiresPresenter.class);
        Class<P> clazz = (annotation != null) ? (Class<P>) annotation.value() : null;
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            Logger.e("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
            return null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two calls are made, so the instance attached is the second one built.
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached rootView is returned as is, so binding and initView happen only once for each
        // fragment instance.
        if (rootView == null) {
            rootView = inflateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // a fragment destroyed before its view was made has nothing bound
            if (unbinder != null) {
                unbinder.unbind();
            }
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike visibility-based lazy loading, this loads even when the fragment is resumed but
        // not the page being shown.
        if (needLoad) {
            loadData();
            needLoad = false;
        }
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showAppToast(msg);
        }
    }

    public CustomerProgress loadingDialog;

    @Override
    public void showLoading() {
        // The host activity's theme is switched to the platform default before the dialog is
        // built, and it stays switched for that activity afterward.
        getActivity().setTheme(android.R.style.Theme);
        if (loadingDialog == null) {

            loadingDialog = new CustomerProgress(getActivity(), "加载中,请稍后");
        } else {
            // The old dialog is dismissed before a new one is made, so only one loading dialog is
            // referenced at a time.
            loadingDialog.dismiss();
            loadingDialog = new CustomerProgress(getActivity(), "加载中,请稍后");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideKeyboard() {
        // Nothing is done when the host window keeps the keyboard hidden, or when no view has
        // focus to give a window token.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        return bindToLifecycle();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(@NonNull String msg) {
        // The error text is shown in a progress dialog that replaces any loading dialog and stays
        // until hideLoading dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new CustomerProgress(getActivity(), msg);
        } else {
            loadingDialog.dismiss();
            loadingDialog = new CustomerProgress(getActivity(), msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

}
