/*
 * Bridges OkHttp's Callback to a HttpResponseHandler. The constructor sends the start message and
 * attaches a handler callback built from the URL, headers and body. onResponse reads the whole
 * body as text and passes the status code, headers and text to the handler as success, whatever
 * the status. onFailure sends failure, or replays a cached body when the cache type is
 * NETWORK_FAIL_ELSE_CACHED. ACache entries are keyed by the full request URL. putACache writes
 * them only for GET responses, and getACache reads them back.
 */
package com.zalterix.sdk.http.utils;

import android.content.Context;
import android.util.Log;

import com.zalterix.sdk.http.Interface.HttpCallBackInterceptor;
import com.zalterix.sdk.http.Interface.HttpResponseHandler;
import com.zalterix.sdk.http.model.ACacheModel;
import com.zalterix.sdk.http.model.HttpInfo;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.HttpMethod;

/**
 * @describe : okhttp 请求回调封装类
 */
public class OkHttpCallBack implements Callback {

    private final String LOG_TAG = "TAG";
    private OkHttpClient mOkHttpClient;
    /**
     * Stays null when no Context is given, so nothing is cached or replayed in that case.
     */
    private ACache cache = null;
    /**
     * Defaults to ONLY_NETWORK when the caller passes null.
     */
    private CacheType cacheType = CacheType.ONLY_NETWORK;
    private HttpResponseHandler handlerInterface;
    private Request request;

    /**
     * @param context
     * @param mOkHttpClient
     * @param CacheType
     * @param url
     * @param headmap
     * @param body
     * @param request
     * @param handler
     */
    public OkHttpCallBack(final Context context,
                          final OkHttpClient mOkHttpClient,
                          final HttpCallBackInterceptor interceptor,
                          final CacheType CacheType,
                          final String url,
                          final Map headmap,
                          String body,
                          final Request request,
                          HttpResponseHandler handler) {

        // Normalizes null to "" so the handler callback never receives a null body.
        if (body == null) {
            body = "";
        }
        if (context != null) {
            cache = ACache.get(context);
        }

        if (CacheType != null) {
            this.cacheType = CacheType;
        }

        this.handlerInterface = handler;
        this.mOkHttpClient = mOkHttpClient;
        this.request = request;

        if (handler != null) {
            // The start message is sent here, before OkHttp runs the call.
            handler.sendStartMessage();
            handler.setHandlerCallBack(new mResponseHandlerCallBack(context, interceptor, url, headmap, body));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (handlerInterface != null) {
            try {
                // In cached mode a failure is reported as a success with the stored code and body
                // if an entry exists. If none exists, only the finish message follows.
                if (cacheType != null && cacheType == CacheType.NETWORK_FAIL_ELSE_CACHED) {
                    ACacheModel aModel = getACache(cache, request.url().toString());
                    if (handlerInterface != null && aModel != null) {
                        handlerInterface.sendSuccessMessage(aModel.getCode(), new HttpInfo(null), aModel.getResponseBody(), "");
                    }
                } else {
                    // Passes the call's hashCode in the status-code slot.
                    handlerInterface.sendFailureMessage(call.hashCode(), new HttpInfo(null), e.toString(), e);
                }
            } catch (Exception e1) {
                Log.e(LOG_TAG, "-ResponseHandlerCallBack-IOException-onFailure--: " + e.toString(), e);
            } finally {
                // Finish is sent on every failure path, including when the handler itself throws.
                handlerInterface.sendFinishMessage();
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (handlerInterface != null) {
            try {
                final int responseStatusCode = response.code();
                // The body is read fully into memory here and can only be read once.
                final String responseMsg = response.body().string();
                final Headers responseHeaders = response.headers();

                // Any status, for example a 500, is stored in the cache, provided the request was
                // a GET.
                if (cacheType != null && cacheType == CacheType.NETWORK_FAIL_ELSE_CACHED) {
                    putACache(cache, response, responseStatusCode, responseMsg);
                }

                if (handlerInterface != null) {
                    handlerInterface.sendSuccessMessage(responseStatusCode,
                            new HttpInfo(responseHeaders),
                            responseMsg,
                            response.message()); //这里是响应成功，代码不是成功的错误信息
                    handlerInterface.sendFinishMessage();
                }
            } catch (IOException e) {
                // A read error is turned into onFailure, which also sends the finish message.
                Log.e(LOG_TAG, "-ResponseHandlerCallBack-IOException-onResponse--: " + e.toString(), e);
                onFailure(call, e);
            }
        }
    }

    protected void putACache(ACache cache, Response response, int statusCode, String responseString) {
        String method = response.request().method();
        // Skips methods that invalidate the cache, such as POST, PUT and DELETE.
        if (HttpMethod.invalidatesCache(response.request().method())) {
            return;
        }
        if (!"GET".equals(method)) {
            // 只缓存 GET 请求的响应
            return;
        }
        // Skips responses with "Vary: *", because such a body cannot be reused by URL alone.
        if (HttpHeaders.hasVaryAll(response)) {
            return;
        }

        if (cache != null) {
            cache.put(response.request().url().toString(),
                    new ACacheModel(statusCode, responseString));
        }
    }

    /**
     * Returns null when there is no cache, no entry, or an entry of another type.
     */
    protected ACacheModel getACache(ACache cache, String key) {
        if (cache != null) {
            Object aO = cache.getAsObject(key);
            if (aO != null && aO instanceof ACacheModel) {
                return (ACacheModel) aO;
            }
        }
        return null;
    }

}
