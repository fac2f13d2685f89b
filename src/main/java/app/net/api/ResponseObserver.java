package app.net.api;

import com.zaldavan.vp.model.event.TokenOverTimeEvent;

import org.greenrobot.eventbus.EventBus;

import app.net.converter.ApiException;
import app.net.converter.HttpResult;
import app.net.converter.TokenExpiredException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps an HttpResult for presenters: an answer goes to onResult, a failure to onError.
 * An expired token (code 2) also posts TokenOverTimeEvent, which sends the user back to login.
 */
public abstract class ResponseObserver<T> implements Observer<HttpResult<T>> {

    public abstract void onError(String message, int code);

    public abstract void onResult(T data, int code, String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        onResult(result.getData(), result.getCode(), result.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof TokenExpiredException) {
            EventBus.getDefault().post(new TokenOverTimeEvent());
        }
        if (e instanceof ApiException) {
            onError(e.getMessage(), ((ApiException) e).getCode());
        } else {
            onError("网络异常", -1);
        }
    }

    @Override
    public void onComplete() {
    }
}
