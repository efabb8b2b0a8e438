/*
 * Turns handler callbacks into interceptor calls, using the context, url, headers and params
 * captured at construction. Success goes to SuccessMessage and then to ReQuestMessage with the
 * same status and body. Failure goes to FailureMessage and then to ReQuestMessage with status 0
 * and an empty body. Start, progress and finish do nothing. With a null interceptor, every
 * callback does nothing.
 */
package com.zalterix.sdk.http.utils;

import android.content.Context;

import com.zalterix.sdk.http.Interface.HttpCallBackInterceptor;
import com.zalterix.sdk.http.Interface.HttpResponseHandler;
import com.zalterix.sdk.http.model.HttpInfo;

import java.util.HashMap;
import java.util.Map;

public class mResponseHandlerCallBack implements HttpResponseHandler.ResponseHandlerCallBack {

    private Context mContext = null;
    private String url = null, paramsEntity = null;
    private HttpCallBackInterceptor callBackInterceptor = null;
    /**
     * The constructor replaces this default map with its argument, even when that argument is
     * null.
     */
    private Map headermap = new HashMap();

    public mResponseHandlerCallBack(Context mContext, HttpCallBackInterceptor callBackInterceptor,
                                    String url, Map headermap, String paramsEntity) {
        this.mContext = mContext;
        this.url = url;
        this.headermap = headermap;
        this.callBackInterceptor = callBackInterceptor;
        // A null paramsEntity becomes an empty string, so ReQuestMessage always gets non-null
        // params.
        if (paramsEntity != null) {
            this.paramsEntity = paramsEntity;
        } else {
            this.paramsEntity = "";
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(int statusCode, HttpInfo resultInfo, String response, String message) {
        if (callBackInterceptor != null) {
            this.callBackInterceptor.SuccessMessage(mContext, statusCode, resultInfo, response, message);
        }
        if (callBackInterceptor != null) {
            this.callBackInterceptor.ReQuestMessage(url, headermap, paramsEntity, statusCode, response);
        }
    }

    @Override
    public void onFailure(int statusCode, HttpInfo resultInfo, String errorContent, Throwable error) {
        if (callBackInterceptor != null) {
            this.callBackInterceptor.FailureMessage(mContext, statusCode, resultInfo, errorContent, error);
        }
        if (callBackInterceptor != null) {
            // The request record gets status 0 and an empty response, whatever status the failure
            // had.
            this.callBackInterceptor.ReQuestMessage(url, headermap, paramsEntity, 0, "");
        }
    }

    @Override
    public void onProgress(double rate, double count) {

    }

    @Override
    public void onStart() {

    }
}
