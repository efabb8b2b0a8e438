// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), which no registry serves: there is no
// Alipay app here, so every payment answers unpaid, resultStatus "6001" (cancelled by the user),
// unless a test's own call to answerNext set the answer of the next payment. A payment answered as
// paid ("9000") is first told to the merchant's server, as Alipay does: the order's out_trade_no
// and trade_status TRADE_SUCCESS are posted to the order string's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    /**
     * Nothing is shown and showLoading is ignored; the real payV2 opens Alipay or its web page and
     * waits for the user.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = next != null ? next : "6001";
            next = null;
        }
        if ("9000".equals(status)) notifyPaid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        if (order.get("notify_url") == null) return;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), "UTF-8")
                        + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            http.getResponseCode();
            http.disconnect();
        } catch (IOException e) {
            // the merchant's server is not reached: the order stays unpaid there
        }
    }
}
