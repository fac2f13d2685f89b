/*
 * Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
 * (RxGalleryFinal is not served here): the receiver of a pick's result, given to onEvent.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

import io.reactivex.observers.DisposableObserver;

public abstract class RxBusResultDisposable<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onEvent(T t) throws Exception;
}
