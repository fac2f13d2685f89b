/*
 * Turns each push SDK result callback into one log line through a single shared instance. Each
 * handler describes its result (alias, tags, a checked tag with its bound state, or a mobile
 * number) and passes it to log, which picks debug or error level by the message's error code.
 */
package app.helper;

import android.content.Context;

import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the push SDK's alias/tag/mobile-number results (forwarded by JReceiver) and logs whether each worked.
 */
public class JPushHelper {
    public static final JPushHelper instance = new JPushHelper();

    public static JPushHelper getInstance() {
        return instance;
    }

    public void onAliasResult(Context context, JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    public void onTagResult(Context context, JPushMessage message) {
        log("tags " + message.getTags(), message);
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        log("tag " + message.getCheckTag() + " bound=" + message.getTagCheckStateResult(), message);
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        log("mobile " + message.getMobileNumber(), message);
    }

    public void log(String what, JPushMessage message) {
        // Error code 0 means success; the sequence is logged so a result can be matched to the
        // request that caused it.
        if (message.getErrorCode() == 0) {
            Logger.d("JPush " + what + " ok (sequence " + message.getSequence() + ")");
        } else {
            Logger.e("JPush " + what + " failed, error " + message.getErrorCode() + " (sequence " + message.getSequence() + ")");
        }
    }
}
