/*
 * Counts down seconds on a TextView by posting itself to a Handler once a second, showing the
 * remaining count through a format string. start() saves the current text and schedules the first
 * run(). Each run() shows one value and schedules the next. The run after the last value calls
 * stop(), which re-enables the view, restores the saved text and fires onFinish.
 */
package app.helper;

import android.os.Handler;
import android.widget.TextView;

/**
 * 将倒计时相关处理独立组件化
 *
 */
public class CodeCountDown implements Runnable {
    public interface Listener {
        void onStart();

        void onTick(int second);

        void onFinish();
    }

    public interface ViewProvider {
        TextView getView();
    }

    public TextView textView;

    public ViewProvider viewProvider;

    public String format;
    public String originalText; // 保存原始文本，停止后还原

    // 设置倒计时秒数，默认为 60s
    public int totalSeconds;

    public Listener callback;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so each instance
     * must be built on a thread with a Looper, usually the main thread; every run() happens there.
     */
    public Handler handler;

    public int remaining;
    public boolean running;

    public CodeCountDown(TextView textView, String format, int totalSeconds) {
        this.textView = textView;
        this.format = format;
        this.totalSeconds = totalSeconds;
        this.handler = new Handler();
    }

    public CodeCountDown(TextView textView, String format) {
        this(textView, format, 60);
    }

    public CodeCountDown(ViewProvider viewProvider, String format) {
        this(viewProvider, format, 60);
    }

    public CodeCountDown(ViewProvider viewProvider, String format, int totalSeconds) {
        this.viewProvider = viewProvider;
        this.format = format;
        this.totalSeconds = totalSeconds;
        this.handler = new Handler();
    }

    /**
     * A fixed textView takes priority over the provider, and the provider is asked again on every
     * call, so it may hand back a different view on each tick.
     */
    private TextView getTargetView() {
        if (textView != null) {
            return textView;
        }
        if (viewProvider != null) {
            return viewProvider.getView();
        }
        return null;
    }

    public String getFormat() {
        return format;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public boolean isRunning() {
        return running;
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    // 开始倒计时
    public void start() {
        originalText = getTargetView().getText().toString();
        remaining = totalSeconds;
        // Removing pending posts first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(this);
        handler.post(this);
        if (callback != null) {
            callback.onStart();
        }
        running = true;
    }

    // 停止倒计时
    public void stop() {
        getTargetView().setEnabled(true);
        getTargetView().setText(originalText);
        handler.removeCallbacks(this);
        if (callback != null) {
            callback.onFinish();
        }
        running = false;
    }

    @Override
    public void run() {
        if (remaining > 0) {
            getTargetView().setEnabled(false);
            // format gets remaining as its only argument, so it must consume one int. With
            // totalSeconds 3 the view shows 3, 2 and 1, and the fourth run, about three seconds
            // after start, calls stop().
            getTargetView().setText(String.format(format, remaining));
            if (callback != null) {
                callback.onTick(remaining);
            }
            remaining--;
            handler.postDelayed(this, 1000); // 一秒后再次执行
        } else {
            stop();
        }
    }

}
