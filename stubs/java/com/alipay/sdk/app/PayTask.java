/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (billing: the real one needs the Alipay app and
 * the server's signed order). payV2 answers unpaid: resultStatus "6001" (the user cancelled),
 * with an empty result. Only a test may make it answer otherwise, by setting `answer` from test
 * code; it is null unless a test sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** How a payment is answered; set only by tests. */
    public interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    public static volatile Answer answer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Answer current = answer;
        if (current != null) {
            return current.pay(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
