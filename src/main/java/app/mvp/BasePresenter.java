/*
 * Keeps a presenter's view behind a weak reference, so a presenter that outlives its screen
 * doesn't hold it in memory. Subclasses call attachView with a non-null view, check
 * isViewAttached, and only then call getView, since detachView nulls the reference. Every subclass
 * shares one static ApiService, built when this class loads.
 */
package app.mvp;

import app.net.api.ApiClient;
import app.net.api.ApiService;
import app.helper.CollectionUtils;

import com.orhanobut.logger.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;


public abstract class BasePresenter<V> implements Presenter {
    public static ApiService apiService = ApiClient.getInstance().createService();

    public Reference<V> view;

    public void attachView(V view) {
        CollectionUtils.checkNotNull(view, "%s cannot be null", BaseView.class.getName());
        this.view = new WeakReference<>(view);
        Logger.d("BasePresenter"+this.view.get());
    }

    public void detachView() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    public V getView() {
        return view.get();
    }

    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }
}
