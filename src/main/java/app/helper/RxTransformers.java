/*
 * Supplies one shared transformer that runs upstream subscription work on the IO scheduler and
 * delivers results on the Android main thread, for use with compose.
 */
package app.helper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

    public static final ObservableTransformer transformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * All three accessors return the same raw instance, cast unchecked to the caller's element
     * type; the cast holds because the transformer passes items through unchanged.
     */
    public static <T> ObservableTransformer<T, T> getTransformer() {
        return transformer;
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return transformer;
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return transformer;
    }

}
