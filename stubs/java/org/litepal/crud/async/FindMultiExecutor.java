/*
 * Stand-in for LitePal's org.litepal.crud.async.FindMultiExecutor (LitePal is not served here):
 * the result of LitePal.findAllAsync. listen(...) reads the rows and hands them to the callback
 * on the main thread (posted, so the callback never runs inside listen itself).
 */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;

public class FindMultiExecutor<T> {

    private final Class<T> modelClass;

    public FindMultiExecutor(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public void listen(final FindMultiCallback<T> callback) {
        final List<T> rows = LitePal.findAll(modelClass);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish(rows);
                }
            }
        });
    }
}
