package com.zalterix.sdk.live.pull.http;

import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.pull.bean.jsonBean.ApiErrorMessage;

/**
 * Reads the error key of a live API error body ({"error":{"key":...}}); null when there is none.
 */
public class ErrorKeyParser {
    private ErrorKeyParser() {
    }

    public static String parseErrorKey(String responseString) {
        ApiErrorMessage message = GSONUtil.getResponse(responseString, ApiErrorMessage.class);
        // Null when GSONUtil gives no object or the body has no "error"; a missing key also yields
        // null.
        if (message == null || message.getError() == null) {
            return null;
        }
        return message.getError().getKey();
    }
}
