/*
 * Gson model of a live API error body; ErrorKeyParser reads error.key and treats a missing error
 * object as no key.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean;

/**
 * A live API error body: {"error":{"key":...,"message":...}} (Gson).
 */
public class ApiErrorMessage {
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {
        private String key;
        private String message;

        public String getKey() {
            return key;
        }
    }
}
