// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK): no payment is made here; every order answers
// unpaid (resultStatus 6001, cancelled by the user) unless a test sets the next result itself.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The resultStatus the next payV2 call answers; only a test sets another value. */
    public static String nextResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextResultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(nextResultStatus) ? "用户取消" : "");
        return result;
    }
}
