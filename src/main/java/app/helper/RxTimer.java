/*
 * Wraps RxJava repeating and one-shot timers whose ticks reach a TickListener on the Android main
 * thread. Both start methods store their subscription in the single disposable field, so dispose()
 * cancels only the most recently started timer.
 */
package app.helper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    public Disposable disposable;

    public interface TickListener {
        void onTick(long tickNum);
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * interval uses delay as both the first wait and the period and emits 0, 1, 2 and so on; with
     * delay 500, ticks arrive near 500 ms, 1000 ms and 1500 ms. It never completes, so it runs
     * until dispose() is called.
     */
    public void startInterval(long delay, TickListener listener) {
        Observable.interval(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void startTimer(long delay, TickListener listener) {
        // timer emits a single 0 after delay milliseconds and then completes, so onComplete
        // disposes the subscription without anyone calling dispose().
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

}
