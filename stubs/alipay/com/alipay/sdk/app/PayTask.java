// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), which no registry serves: there is no
// Alipay app here, so every payment answers unpaid, resultStatus "6001" (cancelled by the user),
// unless a test's own call to answerNext set the answer of the next payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String next;

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus the next payV2 answers (once). */
    public static synchronized void answerNext(String resultStatus) {
        next = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = next != null ? next : "6001";
            next = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
