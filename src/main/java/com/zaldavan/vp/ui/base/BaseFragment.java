/*
 * Base for MVP fragments used as ViewPager pages that load lazily. onCreate builds and attaches
 * the presenter named by @RequiresPresenter; onCreateView inflates once and caches rootView, so
 * binding and initView run only on the first inflation; onActivityCreated runs initData. loadData
 * runs once, the first time isViewCreated, isVisibleToUser and needLoad are all true, which
 * tryLazyLoad checks when setUserVisibleHint reports the page visible. The BaseView callbacks use
 * toasts and a replaceable progress dialog.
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
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.subjects.BehaviorSubject;

/**
 * description:  基类Fragment
 */

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    public P presenter;

    public Unbinder unbinder;

    public View rootView;
    //第一次加载数据
    public boolean needLoad = true;
    /**
     * Set in onActivityCreated and never reset, so it stays true for the rest of this instance's
     * life.
     */
    public boolean isViewCreated;
    /**
     * Mirrors the last visibility hint; every hide calls onInvisible, while a show loads only as
     * long as needLoad is still true.
     */
    public boolean isVisibleToUser;

    public abstract void initView();

    public abstract void loadData();

    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public abstract void initData();

    public abstract View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Returns a new instance on each call, or null when the annotation is missing (the
     * NullPointerException from a null clazz is caught) or instantiation fails.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter is called twice here as well, so the instance attached comes from the
        // second call.
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives the view's destruction, so a fragment coming back from the back stack
        // reuses the same view tree and does not bind or call initView again.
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
            // The views stay bound for the whole life of the fragment and are released here
            // together with the presenter, but only when a presenter was created.
            unbinder.unbind();
            presenter.detachView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting the flag does not load anything itself; for a page that was already visible,
        // onResume re-sends the visible hint and the load happens then.
        isViewCreated = true;
        initData();
    }

    public abstract void onInvisible();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //懒加载 viewpager 当前页可见
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            tryLazyLoad();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

    public void tryLazyLoad() {
        // Example: a page shown before its view exists fails here because isViewCreated is false;
        // a later onResume repeats the check and loads, and needLoad stays false afterward, so
        // swiping back to the page does not reload it.
        if (isViewCreated && isVisibleToUser && needLoad) {
            loadData();
            needLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the visible hint so that a page which became visible before its view was ready
        // still gets its pending lazy load.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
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
        if (loadingDialog == null) {

            // The dialog is built on the host activity, so the fragment must be attached when this
            // runs.
            loadingDialog = new CustomerProgress(getActivity(), "加载中,请稍后");
        } else {
            loadingDialog.dismiss();
            loadingDialog = new CustomerProgress(getActivity(), "加载中,请稍后");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideKeyboard() {
        // Nothing is done when the host window keeps the keyboard hidden, or when no view has
        // focus.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
