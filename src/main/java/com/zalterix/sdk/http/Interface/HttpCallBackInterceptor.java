package com.zalterix.sdk.http.Interface;

import android.content.Context;

import com.zalterix.sdk.http.model.HttpInfo;

import java.util.Map;

/**
 * Sees the result of every request made through a client it is set on.
 */
public interface HttpCallBackInterceptor {

    void SuccessMessage(Context context, int statusCode, HttpInfo info, String response, String message);

    void FailureMessage(Context context, int statusCode, HttpInfo info, String errorContent, Throwable error);

    /**
     * headers is a raw Map, so implementations get no key or value types.
     */
    void ReQuestMessage(String url, Map headers, String params, int statusCode, String response);
}
