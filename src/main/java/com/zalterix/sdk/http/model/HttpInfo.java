package com.zalterix.sdk.http.model;

import okhttp3.Headers;

/**
 * The response headers of a request; null when no response was received.
 */
public class HttpInfo {

    private final Headers headers;

    public HttpInfo(Headers headers) {
        this.headers = headers;
    }

    /**
     * isUrlWrong builds an instance with null headers, so this can return null.
     */
    public Headers getHeaders() {
        return headers;
    }
}
