/*
 * Records everything needed to send one request again: the method mode, URL, header, query and
 * body maps, the response callback and a send count. Setters store references as given, so the
 * maps stay shared with whoever passed them. The count starts at 0 and changes only through
 * setRequestCount.
 */
package com.zalterix.sdk.live.lib.http;

import com.zalterix.sdk.http.Interface.TextHttpResponseHandler;

import java.util.Map;

/**
 * One API request as LiveHttpClient sends it, kept for its 429 resends.
 */
public class LiveRequest {
    private LiveHttpClient.MODE mode;
    private String url;
    private Map<String, String> headerMap;
    /**
     * URL parameters are kept apart from the body map, which also allows non-string values.
     */
    private Map<String, String> urlMap;
    private Map<String, Object> bodyMap;
    private TextHttpResponseHandler callback;
    /**
     * 0 until setRequestCount is called.
     */
    private int requestCount;

    public LiveHttpClient.MODE getMode() {
        return mode;
    }

    public void setMode(LiveHttpClient.MODE mode) {
        this.mode = mode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public Map<String, String> getUrlMap() {
        return urlMap;
    }

    public void setUrlMap(Map<String, String> urlMap) {
        this.urlMap = urlMap;
    }

    public Map<String, Object> getBodyMap() {
        return bodyMap;
    }

    public void setBodyMap(Map<String, Object> bodyMap) {
        this.bodyMap = bodyMap;
    }

    public TextHttpResponseHandler getCallback() {
        return callback;
    }

    public void setCallback(TextHttpResponseHandler callback) {
        this.callback = callback;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }
}
