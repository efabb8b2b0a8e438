package com.zalterix.sdk.http.utils;

import com.zalterix.sdk.http.Interface.HttpResponseHandler;
import com.zalterix.sdk.http.model.HttpInfo;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * Helpers shared by the request classes.
 */
public class HttpLibUtils {

    /** Adds the params to the url's query, encoded; an unparsable url is returned unchanged. */
    public static String appendParams(String url, Map<String, String> params) {
        // HttpUrl.parse returns null for anything but an absolute http or https URL.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || params == null || params.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Key and value are encoded, and existing parameters are kept. A repeated key is added
            // again, not replaced: "a?x=1" with x=2 gives "a?x=1&x=2".
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /** True when url is not an http(s) URL; the handler is then told of the failure and finish. */
    public static boolean isUrlWrong(String url, HttpResponseHandler handler) {
        if (url != null && HttpUrl.parse(url) != null) {
            return false;
        }
        if (handler != null) {
            // Status 0 and null headers mark a request that never got a response.
            handler.sendFailureMessage(0, new HttpInfo(null), "url is wrong: " + url,
                    new IllegalArgumentException("url is wrong: " + url));
            // Finish follows the failure as for a sent request, so cleanup done in onFinish still
            // runs.
            handler.sendFinishMessage();
        }
        return true;
    }

    /** The map as request headers; null keys or values are skipped, a null map gives none. */
    public static Headers TranslateMapToHeaders(Map<String, String> map) {
        Headers.Builder builder = new Headers.Builder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // Headers.Builder.add keeps repeated names and throws IllegalArgumentException
                    // on characters it rejects.
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }
}
