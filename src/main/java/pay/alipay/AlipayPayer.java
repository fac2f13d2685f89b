/*
 * Runs an Alipay payment on a background thread and reports the result map or an error through
 * PayCallback. getInstance lazily creates one shared payer. pay hands orderInfo to the Alipay
 * PayTask, posts the result to the UI thread, and a final step sends any failure to onError.
 */
package pay.alipay;

import android.app.Activity;

import androidx.annotation.NonNull;

import bolts.Task;

import com.alipay.sdk.app.PayTask;

import pay.PayApi;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 阿里支付入口, 使用流程: getInstance().pay(...);
 */

public class AlipayPayer implements PayApi.AlipayApi {
    public static AlipayPayer instance;
    /**
     * Creates the instance once, taking the lock only while the field is still null.
     */
    public static AlipayPayer getInstance() {
        if (instance == null) {
            synchronized (AlipayPayer.class) {
                if (instance == null) {
                    instance = new AlipayPayer();
                }
            }
        }
        return instance;
    }
    @Override
    public void pay(@NonNull Activity activity, @NonNull String orderInfo, @NonNull PayCallback callback) {
        // payV2 blocks until the payment finishes, so it runs off the calling thread.
        Task.callInBackground(() -> {
            WeakReference<Activity> reference = new WeakReference<>(activity);
            // Activity已被回收时不发起支付
            if (reference.get() != null) {
                return new PayTask(reference.get()).payV2(orderInfo, true);
            }
            // When the activity is already gone, onSuccess still runs and receives null.
            return null;
        }).onSuccess(task -> {
            // Runs on the UI thread and is skipped when the background step failed.
            callback.onSuccess(task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR).continueWith(task -> {
            // 出错时回调onError
            if (task.isFaulted()) {
                // The error comes either from payV2 or from an exception thrown inside
                // callback.onSuccess, since either one faults this chain.
                callback.onError(task.getError());
            }
            return null;
        });
    }

    /**
     * The result is the map that payV2 returns, or null if the activity was gone.
     */
    public interface PayCallback {
        void onSuccess(Map<String, String> result);
        void onError(Exception e);
    }
}
