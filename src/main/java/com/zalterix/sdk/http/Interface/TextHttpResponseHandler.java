/*
 * Gives every abstract callback of HttpResponseHandler an empty body, so a caller subclasses it
 * and overrides only the events it needs; delivery still happens on the main thread.
 */
package com.zalterix.sdk.http.Interface;

import com.zalterix.sdk.http.model.HttpInfo;

/**
 * Handler for text responses; override the callbacks wanted.
 */
public class TextHttpResponseHandler extends HttpResponseHandler {

    public TextHttpResponseHandler() {
    }

    @Override public void onStart() {
    }

    @Override public void onFinish() {
    }

    @Override public void onSuccess(int statusCode, HttpInfo info, String response, String message) {
    }

    @Override public void onFailure(int statusCode, HttpInfo info, String errorContent, Throwable error) {
    }
}
