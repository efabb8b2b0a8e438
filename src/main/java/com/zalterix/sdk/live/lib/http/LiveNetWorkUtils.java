/*
 * Single HTTP entry point built on one shared OkHttp client, with timeouts, connection retry and a
 * cookie jar set once in the private constructor. Every request method builds a Request
 * (query-string GET, JSON or form bodies for POST/PUT/DELETE, raw or multipart file uploads,
 * ranged downloads) and enqueues it asynchronously. It then hands the request, url, headers and
 * body text to an OkHttpCallBack or OkHttpFileDowloadCallBack together with the caller's handler.
 * The callback interceptor and any added network interceptors are shared state read when each
 * request is made. Requests are tagged with the Context or a caller tag so cancelTag can find them
 * later.
 */
package com.zalterix.sdk.live.lib.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;
import com.zalterix.sdk.http.Interface.HttpCallBackInterceptor;
import com.zalterix.sdk.http.Interface.TextHttpResponseHandler;
import com.zalterix.sdk.http.cookie.DefaultCookiesManager;
import com.zalterix.sdk.http.utils.CacheType;
import com.zalterix.sdk.http.utils.CountingFileRequestBody;
import com.zalterix.sdk.http.utils.HttpJsonCommonParser;
import com.zalterix.sdk.http.utils.HttpLibUtils;
import com.zalterix.sdk.http.utils.OkHttpCallBack;
import com.zalterix.sdk.http.utils.OkHttpFileDowloadCallBack;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LiveNetWorkUtils {
    /**
     * Lazily created by getInstance; volatile so a fully built instance is visible to other
     * threads once assigned.
     */
    private volatile static LiveNetWorkUtils mInstance;
    /**
     * Replaced, not mutated, by addNetWorkInterceptor; every request method reads the current
     * value at call time.
     */
    private OkHttpClient mOkHttpClient;
    private final static String LOG_TAG = "TAG";
    /**
     * 30000 ms, that is 30 seconds, applied alike to connect, read and write timeouts of the
     * shared client.
     */
    private static long DEFAULT_MILLISECONDS = 30000;
    /**
     * Media type of every JSON body sent by post, put and delete.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * Used as the content type of the single raw file body in UploadFileProgress.
     */
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown;charset=utf-8");
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");//任何二进制数据流
    /**
     * Public and exposed through getHeadermap; a ConcurrentHashMap, so concurrent reads and writes
     * from several threads do not corrupt it.
     */
    public Map<String, String> headermap = new ConcurrentHashMap<>();
    /**
     * Passed into each callback when its request is enqueued, so a later setter call affects only
     * requests made afterwards.
     */
    private HttpCallBackInterceptor callBackInterceptor = null;

    /**
     * Private so instances come only from getInstance; the null check always passes here because
     * the field starts out null.
     */
    private LiveNetWorkUtils() {
        if (null == mOkHttpClient) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // retryOnConnectionFailure lets OkHttp silently retry a request when the connection
            // fails before a response arrives.
            clientBuilder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS).readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS).writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS).retryOnConnectionFailure(true);
            // Cookies received on any call are kept in this jar and sent on later calls, including
            // calls on clients derived through newBuilder, which copy the jar.
            clientBuilder.cookieJar(new DefaultCookiesManager());
            try {
                int sdkInt = Build.VERSION.SDK_INT;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mOkHttpClient = clientBuilder.build();
        }
    }

    /**
     * Returns the live field, so entries added through the result change the shared map itself.
     */
    public Map getHeadermap() {
        return headermap;
    }

    public HttpCallBackInterceptor getCallBackInterceptor() {
        return callBackInterceptor;
    }

    /**
     * Takes effect only for requests enqueued after this call; requests already in flight keep the
     * value they captured.
     */
    public void setCallBackInterceptor(HttpCallBackInterceptor callBackInterceptor) {
        this.callBackInterceptor = callBackInterceptor;
    }

    /**
     * Creates the instance on first use and returns the same one on every later call.
     */
    public static LiveNetWorkUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LiveNetWorkUtils();
        }
        return mInstance;
    }

    //是添加拦截器，不是设置
    public void addNetWorkInterceptor(Interceptor interceptor) {
        // Builds a new client that keeps every earlier interceptor and appends this one, so
        // calling it twice with the same interceptor runs it twice; calls already enqueued stay on
        // the previous client.
        mOkHttpClient = mOkHttpClient.newBuilder().addNetworkInterceptor(interceptor).build();
    }

    /**
     * GET with a per-call connect timeout and no cache type; read and write timeouts stay at the
     * shared client's values.
     */
    public void get(Context context, long connectTimeout, String url, Map<String, String> headers, Map<String, String> params, final TextHttpResponseHandler textHttpResponseHandler) {
        // Parameters are merged into the URL before validation, so the url checked, sent and
        // handed to the callback is the full one.
        url = HttpLibUtils.appendParams(url, params);
        // When the check reports a bad URL, the handler is passed to it and the method returns
        // without sending anything.
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        // Headers are set on the request and also handed to the callback. The
        // Context is the request tag.
        builder.url(url).tag(context).headers(HttpLibUtils.TranslateMapToHeaders(headers)).get();
        Request request = builder.build();
        // A derived client carries the custom connect timeout so the shared client keeps its 30
        // second default; for example, 5000 gives a 5 second connect limit for this call only.
        OkHttpClient okHttpClient = mOkHttpClient.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build();
        Call call = okHttpClient.newCall(request);
        // The derived client, not the shared one, goes to the callback, and the body argument is
        // null because a GET has none.
        call.enqueue(new OkHttpCallBack(context, okHttpClient, callBackInterceptor, null, url, headers, null, request, textHttpResponseHandler));
    }

    /**
     * GET on the shared client with its default timeouts; the cacheType is handed to the callback,
     * which decides how it is used.
     */
    public void get(Context context, CacheType cacheType, String url, Map<String, String> headers, Map<String, String> params, final TextHttpResponseHandler textHttpResponseHandler) {
        url = HttpLibUtils.appendParams(url, params);
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url).tag(context).headers(HttpLibUtils.TranslateMapToHeaders(headers)).get();
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        // Unlike the timeout overload, this passes the shared client and the caller's cacheType on
        // to the callback.
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, cacheType, url, headers, null, request, textHttpResponseHandler));
    }

    /**
     * Combines both earlier overloads: the cacheType goes to the callback and the connect timeout
     * to a derived client.
     */
    public void get(Context context, CacheType cacheType, long connectTimeout, String url, Map<String, String> headers, Map<String, String> params, final TextHttpResponseHandler textHttpResponseHandler) {
        url = HttpLibUtils.appendParams(url, params);
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url).tag(context).headers(HttpLibUtils.TranslateMapToHeaders(headers)).get();
        Request request = builder.build();
        // The per-call connect timeout lives only on this derived client. As in the
        // CacheType-only overload, the headers are set on the request and also
        // handed to the callback.
        OkHttpClient okHttpClient = mOkHttpClient.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new OkHttpCallBack(context, okHttpClient, callBackInterceptor, cacheType, url, headers, null, request, textHttpResponseHandler));
    }

    /**
     * Serialises the map to JSON and posts it; a null map sends an empty body instead.
     */
    public void post(Context context, String url, Map<String, String> headers, Map<String, Object> bodyParams, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).tag(context);
        // Stays null when bodyParams is null, so the callback then receives null as the body text.
        String json = null;
        if (null == bodyParams) {
            // OkHttp requires a body for POST, so an empty byte array with no content type stands
            // in for a missing map.
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            try {
                json = HttpJsonCommonParser.getString(bodyParams);
                builder.post(RequestBody.create(JSON, json));
            } catch (Exception e) {
                Log.e(LOG_TAG, "----post---: " + e.toString(), e);
            }
        }
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        // The serialised JSON text is handed to the callback alongside the request that carries
        // it.
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, json, request, textHttpResponseHandler));
    }

    /**
     * Posts a ready-made JSON string as given, without parsing or checking it.
     */
    public void post(Context context, String url, Map<String, String> headers, String josn, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).tag(context);
        // Null and an empty string are both treated as no body and sent as zero bytes with no
        // content type.
        if (TextUtils.isEmpty(josn)) {
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            builder.post(RequestBody.create(JSON, josn));
        }
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        // The callback gets the caller's string as is, which may be null or empty.
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, josn, request, textHttpResponseHandler));
    }

    /**
     * Same flow as the map-based post but with PUT, which OkHttp also requires to have a body,
     * hence the empty array for a null map.
     */
    public void put(Context context, String url, Map<String, String> headers, Map<String, Object> bodyParams, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).tag(context);
        String json = null;
        if (null == bodyParams) {
            builder.put(RequestBody.create(null, new byte[0]));
        } else {
            try {
                json = HttpJsonCommonParser.getString(bodyParams);
                builder.put(RequestBody.create(JSON, json));
            } catch (Exception e) {
                Log.e(LOG_TAG, "----put---: " + e.toString(), e);
            }
        }
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, json, request, textHttpResponseHandler));
    }

    /**
     * String variant of put; null or empty text becomes an empty body, anything else goes out as
     * JSON.
     */
    public void put(Context context, String url, Map<String, String> headers, String josn, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).tag(context);
        if (TextUtils.isEmpty(josn)) {
            builder.put(RequestBody.create(null, new byte[0]));
        } else {
            builder.put(RequestBody.create(JSON, josn));
        }
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, josn, request, textHttpResponseHandler));
    }

    /**
     * DELETE may carry a JSON body; for a null map the request is sent with no body at all.
     */
    public void delete(Context context, String url, Map<String, String> headers, Map<String, Object> bodyParams, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }

        Request.Builder builder = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).tag(context);
        String json = null;
        if (null == bodyParams) {
            // OkHttp allows DELETE without a body, so no empty array is needed here, unlike post
            // and put.
            builder.delete();
        } else {
            try {
                json = HttpJsonCommonParser.getString(bodyParams);
                builder.delete(RequestBody.create(JSON, json));
            } catch (Exception e) {
                Log.e(LOG_TAG, "----delete---: " + e.toString(), e);
            }
        }
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, json, request, textHttpResponseHandler));
    }

    /**
     * Null or empty text sends a bodiless DELETE; any other text is sent as a JSON body.
     */
    public void delete(Context context, String url, Map<String, String> headers, String josn, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).tag(context);
        if (TextUtils.isEmpty(josn)) {
            builder.delete();
        } else {
            builder.delete(RequestBody.create(JSON, josn));
        }
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, josn, request, textHttpResponseHandler));
    }

    /**
     * Sends params as a url-encoded form; a null map yields an empty form body, not an error.
     */
    public void postForm(Context context, String url, Map<String, String> headers, Map<String, String> params, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        // Entries are added in the map's iteration order, which sets the field order in the
        // encoded body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody formBody = builder.build();
        // Unlike the JSON variants, no tag is set on this request, so cancelTag with a Context
        // does not match it.
        Request request = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).post(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        // An empty string rather than null is passed as the body text, because the form fields are
        // not a JSON string.
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, "", request, textHttpResponseHandler));
    }

    /**
     * PUT counterpart of postForm with the same url-encoded body and the same absence of a request
     * tag.
     */
    public void putForm(Context context, String url, Map<String, String> headers, Map<String, String> params, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody formBody = builder.build();
        Request request = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).put(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, "", request, textHttpResponseHandler));
    }

    /**
     * DELETE counterpart of postForm; the form body is always attached, even when empty.
     */
    public void deleteForm(Context context, String url, Map<String, String> headers, Map<String, String> params, final TextHttpResponseHandler textHttpResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, textHttpResponseHandler)) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody formBody = builder.build();
        Request request = new Request.Builder().url(url).headers(HttpLibUtils.TranslateMapToHeaders(headers)).delete(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, "", request, textHttpResponseHandler));
    }

    /**
     * Posts the file's bytes as the whole request body; the request is tagged with the given
     * string, so cancelTag must be called with an equal string.
     */
    public void UploadFileProgress(Context context, String tag, String url, Map<String, String> headers, File file, final FileHttpResponseHandler progressResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, progressResponseHandler)) {
            return;
        }
        // The handler is given to the body so the body can report to it while the file is written
        // out.
        RequestBody fileBody = new CountingFileRequestBody(file, MEDIA_TYPE_MARKDOWN, progressResponseHandler);
        Request request = new Request.Builder()
                .url(url).tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(headers))
                .post(fileBody).build();
        Call call = mOkHttpClient.newCall(request);
        // The same handler also receives the final response through the callback.
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, "", request, progressResponseHandler));
    }

    /**
     * Sends a multipart form whose first part is the file, followed by one text part per map
     * entry.
     */
    public void UploadFileByMultipartBodyAndProgress(Context context, String tag, String url, Map<String, String> headers, Map<String, String> paramMap, File file, final FileHttpResponseHandler progressResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, progressResponseHandler)) {
            return;
        }
        RequestBody imgBody = new CountingFileRequestBody(file, MEDIA_TYPE_OCTET_STREAM, progressResponseHandler);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        // The part is named "file". Its filename is the file name.
        multiBuilder.setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), imgBody);
        //添加表单参数
        if (paramMap != null && !paramMap.isEmpty()) {
            // Keys and values are turned into text with toString, so a null key or value throws
            // NullPointerException here before anything is sent.
            for (Map.Entry entry : paramMap.entrySet()) {
                multiBuilder.addFormDataPart(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        MultipartBody multipartBody = multiBuilder.build();
        Request request = new Request.Builder()
                .url(url).tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(headers))
                .post(multipartBody).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, headers, "", request, progressResponseHandler));
    }

    /**
     * Downloads into destFileDir/destFileName, asking the server to resume from near the end of
     * any existing file.
     */
    public void downloadFile(Context context, String tag, String url, Map<String, String> headers, String destFileDir, String destFileName, FileHttpResponseHandler progressResponseHandler) {
        if (HttpLibUtils.isUrlWrong(url, progressResponseHandler)) {
            return;
        }

        // Missing parent directories are created before the target File is resolved.
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(destFileDir, destFileName);
        // File.length() is 0 for a missing file, giving -2 and then 0; a 1000-byte file gives 998,
        // so the header asks for "bytes=998-".
        long startsPoint = file.length() - 2;
        if (startsPoint < 0) {
            startsPoint = 0;
        }
        Request request = new Request.Builder()
                .url(url).tag(tag).headers(HttpLibUtils.TranslateMapToHeaders(headers))
                .header("RANGE", "bytes=" + startsPoint + "-")
                .build();
        Log.e(LOG_TAG, "--file.length()--: " + file.length());
        Call call = mOkHttpClient.newCall(request);
        // The callback gets the target file and the start offset rather than a client, so it can
        // place the received bytes from that offset.
        call.enqueue(new OkHttpFileDowloadCallBack(context, callBackInterceptor, url, headers, null, file, startsPoint, progressResponseHandler));
    }

    /**
     * Turns string-valued nulls in JSON text into empty strings; a bare JSON null literal and a
     * null argument are left as they are.
     */
    public String rePlaceNull(String josn) {
        if (josn != null) {
            // The first pattern matches a quoted value that holds escaped quotes around null; the
            // second matches the plain quoted word, so {"a":"null"} becomes {"a":""}.
            josn = josn.replaceAll("\"\\\\\"null\\\\\"\"", "\"\"")
                    .replaceAll("\"null\"", "\"\"");
        }
        // Returns the rewritten text, or null unchanged when null was passed.
        return josn;
    }

    /**
     * Uses the Context itself, the tag its requests carry.
     */
    public void cancelTag(Context context) {
        cancelTag((Object) context);
    }

    /**
     * Cancels every queued call and every running call on the shared client whose request tag
     * equals this tag. Calls made on the per-timeout derived clients use their own dispatcher
     * and are not scanned here.
     */
    public void cancelTag(Object tag) {
        // Queued calls are cancelled before they start; tag must not be null, or equals throws
        // NullPointerException.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        // Running calls are cancelled too; their callbacks then see a failure instead of a
        // response.
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
