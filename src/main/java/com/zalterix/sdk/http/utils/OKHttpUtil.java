/*
 * Sends HTTP requests through OkHttp and hands each result to a response handler by way of
 * OkHttpCallBack. A single instance holds two clients. mOkHttpClient carries a cookie jar and an
 * interceptor that adds the shared headers; it is used for get, post, put, delete and the form
 * calls. mOkHttpClient_new has only timeouts and is used for uploads and downloads. Headers come
 * from two places. setHeaderStatic writes headermap directly, while keys registered through
 * setHeaderFromSharePreferences are read from SharedPreferences into headermap on every request.
 * initConfig rebuilds both clients, and cancelTag searches both of them.
 */
package com.zalterix.sdk.http.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;
import com.zalterix.sdk.http.Interface.HttpCallBackInterceptor;
import com.zalterix.sdk.http.Interface.TextHttpResponseHandler;
import com.zalterix.sdk.http.cookie.DefaultCookiesManager;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * @describe :
 * 普通的一个 http 访问工具类
 * 该类现在废弃
 */
@Deprecated
public class OKHttpUtil {

    /**
     * Stored by setCache_time and initConfig; no request built in this class reads it.
     */
    private int cache_time=5;

    /**
     * Header name to value, applied to every request on mOkHttpClient. It is filled by
     * setHeaderStatic and also by the interceptor, which copies values from SharedPreferences into
     * it.
     */
    private Map<String, String> headermap = new ConcurrentHashMap<>();

    /**
     * Returns the live map, not a copy, so anything a caller puts or removes here changes the
     * headers of later requests.
     */
    public Map getHeadermap(){
        return headermap;
    }

    private SharedPreferences sharedPreferences = null;
    /**
     * Maps a SharedPreferences key to the header name its value is sent under. For example,
     * "token" to "Authorization" means the stored "token" value goes out as the Authorization
     * header.
     */
    private Map<String, String> spfmap = new ConcurrentHashMap<>();
    private OkHttpClient mOkHttpClient;

    private HttpCallBackInterceptor callBackInterceptor = null;

    public OkHttpClient getmOkHttpClient(){
        return mOkHttpClient;
    }

    public HttpCallBackInterceptor getCallBackInterceptor() {
        return callBackInterceptor;
    }

    public void setCallBackInterceptor(HttpCallBackInterceptor callBackInterceptor) {
        this.callBackInterceptor = callBackInterceptor;
    }

    /**
     * Declared volatile so a published instance is seen by other threads. getInstance itself does
     * no locking.
     */
    private static volatile OKHttpUtil mInstance;
    /**
     * Media type for the bodies built from a JSON string or a Map in post, put and delete.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * Media type of the raw file body in UploadFileProgress.
     */
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown;charset=utf-8");
    /**
     * Media type of the file part in the multipart upload.
     */
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Static, so a timeout passed to initConfig applies to every client built afterwards, for
     * every instance.
     */
    private static long DEFAULT_MILLISECONDS = 30000;

    //单例
    public static OKHttpUtil getInstance() {
        // Creates the instance on first use; later calls return that same object.
        if (mInstance == null) {
            mInstance = new OKHttpUtil();
        }
        return mInstance;
    }

    /**
     * 设置静态头部字段信息（写死的）
     *
     * @param key
     * @param value
     */
    public void setHeaderStatic(final String key, final String value) {
        // Overwrites any earlier value under the same key. The interceptor trims both key and
        // value when it sends them.
        headermap.put(key, value);
    }

    /**
     * 设置动态头部字段信息
     *
     * @param key
     * @param value
     */
    public void setHeaderFromSharePreferences(final SharedPreferences sharedPreferences, final String key, final String value) {
        // Only one SharedPreferences is kept, so the last call decides the source for every
        // registered key.
        this.sharedPreferences = sharedPreferences;
        // The value is the header name, not the header value. The actual value is read at request
        // time in the interceptor.
        spfmap.put(key, value);
    }

    public void setCache_time(int cache_time) {
        this.cache_time = cache_time;
    }

    /**
     * 构造方法
     */
    public OKHttpUtil() {
        // Both clients are still null at this point, so construction always builds them.
        // getOKHttpClient assigns mOkHttpClient_new as a side effect.
        if (mOkHttpClient == null || mOkHttpClient_new == null) {
            mOkHttpClient = getOKHttpClient(null);
        }
    }

    /**
     * 初始化方法
     * @param context
     */
    public synchronized void initConfig(final Context context) {
        // Replaces both clients. Requests already queued keep running on the old clients, and
        // cancelTag no longer reaches them.
        mOkHttpClient = getOKHttpClient(context);
    }

    public synchronized void initConfig(final Context context, int timeout, int cache_time) {
        this.cache_time = cache_time;
        // Sets the static timeout before the rebuild. For example, timeout 10000 gives 10-second
        // connect and read timeouts on both new clients.
        DEFAULT_MILLISECONDS = timeout;
        mOkHttpClient = getOKHttpClient(context);
    }

    /**
     * 新建一个HttpClient
     */
    private synchronized OkHttpClient getOKHttpClient(final Context context) {
        // Builds the main client: HTTP/1.1 only, a pass-through network interceptor, the header
        // interceptor, and a cookie jar.
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        mBuilder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addNetworkInterceptor(new NetworkInterceptor())
                .addInterceptor(new baseInterceptor());//头部

        CookieJar cookieJar = new DefaultCookiesManager();
        // Each rebuild installs a new DefaultCookiesManager.
        mBuilder.cookieJar(cookieJar);
        //===============new mOkHttpClient_new========================
        mOkHttpClient_new = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
        //===============new mOkHttpClient========================
        OkHttpClient mOkHttpClient = mBuilder.build();

        // Returns the main client. The second client is stored straight into the field.
        return mOkHttpClient;
    }

    /**
     * Client with timeouts only. It has no header interceptor and no cookie jar, so headermap
     * values are not added to uploads or downloads unless the caller passes them in.
     */
    private OkHttpClient mOkHttpClient_new;

    //设置头部
    private class baseInterceptor implements Interceptor {

        /**
         * Runs before each request on mOkHttpClient. First it refreshes headermap from
         * SharedPreferences, then it copies every entry onto the request.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            //请求的header统一指定为json
            requestBuilder.header("Content-Type", "application/json");

            // Stays null until the finally block builds the request, so a request is always sent
            // even if copying headers fails part way.
            Request request = null;

            try {
                Iterator spfiterator = spfmap.entrySet().iterator();
                while (spfiterator.hasNext()) {
                    Entry spfentry = (Entry) spfiterator.next();
                    String spfkey = spfentry.getKey().toString();
                    String spfvalue = spfentry.getValue().toString();

                    // A key missing from preferences leaves any earlier value in headermap
                    // untouched. A value read once stays in headermap even after the preference is
                    // removed.
                    if (sharedPreferences != null && sharedPreferences.contains(spfkey)) {
                        // Stores the value under the header name. With spfmap "token" to
                        // "Authorization" and the preference "token" set to " abc ", the entry
                        // becomes Authorization to " abc ", and it is sent trimmed as "abc".
                        headermap.put(spfvalue, sharedPreferences.getString(spfkey, ""));
                    }
                }

                //更新包头信息
                Iterator iterator = headermap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry entry = (Entry) iterator.next();
                    if (entry.getKey() != null && entry.getValue() != null) {
                        // header() replaces an existing value. This lets a headermap entry
                        // override the Content-Type set above.
                        requestBuilder.header(((String) entry.getKey()).trim(), ((String) entry.getValue()).trim());
                    }
                }
            } catch (Exception e) {
                // Failures are only logged. Headers copied before the failure still go out.
                Log.e(LOG_TAG, e.toString());
            } finally {
                request = requestBuilder.build();
            }
            return chain.proceed(request);
        }
    }

    //这里可以提前查看返回的数据
    private class NetworkInterceptor implements Interceptor {

        /**
         * Sits at network level and returns the response unchanged.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            return response;
        }
    }

    private static final String LOG_TAG = "TAG";

    /**
     * GET获取数据
     *
     * @param url
     * @param params
     * @param mStringCallback
     */
    public void get(final Context context, final String url, Map<String, String> params, final TextHttpResponseHandler mStringCallback) {
        //添加参数
        String realUrl = HttpLibUtils.appendParams(url, params);
        // When the check reports the URL as wrong, nothing is sent and the method returns.
        if(HttpLibUtils.isUrlWrong(realUrl, mStringCallback)){
            return;
        }
        //new call
        Request.Builder builder = new Request.Builder();

        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        // Forces the response to be validated over the network instead of taken from OkHttp's
        // cache.
        cacheBuilder.noCache();//不使用缓存，全部走网络
        CacheControl cacheControl = cacheBuilder.build();
        builder.cacheControl(cacheControl);
        //===
        builder.url(realUrl)
                .tag(context)//标记的请求的Tag，可用于取消
                .get();
        Request request = builder.build();
        // Passes a null cache type, so OkHttpCallBack uses ONLY_NETWORK and never stores or
        // replays an ACache entry.
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                realUrl,
                headermap,
                null,//body
                request,//request
                mStringCallback));
    }

    /**
     * Same as the plain get, except cacheType goes to OkHttpCallBack. With
     * NETWORK_FAIL_ELSE_CACHED, a successful GET body is saved under the full URL and replayed if
     * a later call fails.
     */
    public void get(final Context context, CacheType cacheType, final String url, Map<String, String> params, final TextHttpResponseHandler mStringCallback) {
        //添加参数
        String realUrl = HttpLibUtils.appendParams(url, params);
        if(HttpLibUtils.isUrlWrong(realUrl, mStringCallback)){
            return;
        }
        //new call
        Request.Builder builder = new Request.Builder();

        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        if (cacheType == CacheType.ONLY_NETWORK) {
            cacheBuilder.noCache();//不使用缓存，全部走网络
        } else {
            cacheBuilder.maxAge(30, TimeUnit.MILLISECONDS);
        }
        cacheBuilder.maxAge(30, TimeUnit.MILLISECONDS);
        CacheControl cacheControl = cacheBuilder.build();
        builder.cacheControl(cacheControl);
        //===
        builder.url(realUrl)
                .tag(context)//标记的请求的Tag，可用于取消
                .get();
        Request request = builder.build();
        // The tag is the Context object, so cancelTag(context) matches it through toString().
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                cacheType,
                realUrl,
                headermap,
                null,//body
                request,//request
                mStringCallback));
    }

    /**
     * POST请求 支持Map类型或者json String
     *
     * @param context
     * @param url
     * @param params
     * @param mStringCallback
     */
    public void post(final Context context, final String url, Map<String, Object> params, final TextHttpResponseHandler mStringCallback) {

        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(context);
        String body = null;
        // A null map sends a zero-length body with no media type.
        if (params == null) {
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            try {
                // Serializes the map to JSON. The same string goes to the callback as the request
                // body.
                body = HttpJsonCommonParser.getString(params);
                builder.post(RequestBody.create(JSON, body));
            } catch (Exception e) {
                Log.e(LOG_TAG, "----post---: " + e.toString(), e);
            }
        }

        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                body,//body
                request,//request
                mStringCallback));
    }

    /**
     * post 请求（接收json String）
     *
     * @param context
     * @param url
     * @param json
     * @param mStringCallback
     */
    public void post(final Context context, final String url, String json, final TextHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(context);
        // A null or empty string sends a zero-length body with no media type.
        if (TextUtils.isEmpty(json)) {
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            builder.post(RequestBody.create(JSON, json));
        }
        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                json,//body
                request,//request
                mStringCallback));
    }

    /**
     * put请求 支持Map类型或json String
     *
     * @param context
     * @param url
     * @param params
     * @param mStringCallback
     */
    public void put(final Context context, final String url, Map<String, Object> params, final TextHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(context);

        String body = null;
        // Same body rules as the Map form of post, using PUT.
        if (params == null) {
            builder.put(RequestBody.create(null, new byte[0]));
        } else {
            try {
                body = HttpJsonCommonParser.getString(params);
                builder.put(RequestBody.create(JSON, body));
            } catch (Exception e) {
                Log.e(LOG_TAG, "----put---: " + e.toString(), e);
            }
        }

        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                body,//body
                request,//request
                mStringCallback));
    }

    /**
     * put请求 支持Map类型或json String
     *
     * @param context
     * @param url
     * @param json
     * @param mStringCallback
     */
    public void put(final Context context, final String url, String json, final TextHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(context);

        // Same body rules as the string form of post, using PUT.
        if (TextUtils.isEmpty(json)) {
            builder.put(RequestBody.create(null, new byte[0]));
        } else {
            builder.put(RequestBody.create(JSON, json));
        }

        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                json,//body
                request,//request
                mStringCallback));
    }

    /**
     * delete请求 支持Map类型或json String
     *
     * @param context
     * @param url
     * @param params
     * @param mStringCallback
     */
    public void delete(final Context context, final String url, Map<String, Object> params, final TextHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(context);

        String body = null;
        // A null map sends DELETE with no body at all, rather than an empty body.
        if (params == null) {
            builder.delete();
        } else {
            try {
                body = HttpJsonCommonParser.getString(params);
                builder.delete(RequestBody.create(JSON, body));
            } catch (Exception e) {
                Log.e(LOG_TAG, "----delete---: " + e.toString(), e);
            }
        }

        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                body,//body
                request,//request
                mStringCallback));
    }

    /**
     * delete请求 支持Map类型或json String
     *
     * @param context
     * @param url
     * @param json
     * @param mStringCallback
     */
    public void delete(final Context context, final String url, String json, final TextHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(context);

        // A null or empty string sends DELETE with no body.
        if (TextUtils.isEmpty(json)) {
            builder.delete();
        } else {
            builder.delete(RequestBody.create(JSON, json));
        }

        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                json,//body
                request,//request
                mStringCallback));
    }

    /**
     * 表单请求
     *
     * @param context
     * @param url
     * @param params
     * @param mStringCallback
     */
    public void postForm(final Context context, final String url, Map<String, String> params, final TextHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        // A null map gives an empty url-encoded form. Each entry is added as key=value, encoded by
        // FormBody.
        if (params != null) {
            for (Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }

        RequestBody formBody = builder.build();
        final Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .tag(context)
                .build();
        // The callback receives "" as the body because the form fields are not turned back into
        // text.
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                "",//body
                request,//request
                mStringCallback));
    }

    /**
     * put表单请求
     *
     * @param context
     * @param url
     * @param params
     * @param mStringCallback
     */
    public void putForm(final Context context, final String url, Map<String, String> params, final TextHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        // Same form handling as postForm, sent with PUT.
        if (params != null) {
            for (Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }

        RequestBody formBody = builder.build();
        final Request request = new Request.Builder()
                .url(url)
                .put(formBody)
                .tag(context)
                .build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                "",//body
                request,//request
                mStringCallback));
    }

    /**
     * delete表单请求
     *
     * @param context
     * @param url
     * @param params
     * @param mStringCallback
     */
    public void deleteForm(final Context context, final String url, Map<String, String> params, final TextHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        // Same form handling as postForm, sent with DELETE.
        if (params != null) {
            for (Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }

        RequestBody formBody = builder.build();
        final Request request = new Request.Builder()
                .url(url)
                .delete(formBody)
                .tag(context)
                .build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                "",//body
                request,//request
                mStringCallback));
    }

    /**
     * 上传文件
     *
     * @param tag             类似context地址
     * @param url             上传文件地址
     * @param headers         请求头部字段
     * @param file            上传文件，一次上传一个
     * @param mStringCallback 回调
     */
    public void UploadFileProgress(final Context context,
                                   String tag,
                                   String url,
                                   Map<String, String> headers,
                                   File file,
                                   final FileHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        // Wraps the file as the whole request body and gives it the handler; the handler is also
        // passed to the callback below.
        CountingFileRequestBody fileRequestBody = new CountingFileRequestBody(file, MEDIA_TYPE_MARKDOWN, mStringCallback);
        // Tagged with the tag string, not the Context, so cancelTag must be called with that same
        // string.
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .header("Content-Type", "application/json")
                .headers(Headers.of(headers))
                .post(fileRequestBody)
                .build();
        // Sent on the plain client, although the callback is given mOkHttpClient.
        mOkHttpClient_new.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                "",//body
                request,//request
                mStringCallback));
    }

    /**
     * multipart 文件上传，带进度，并携带额外参数
     * 一个文件一次上传
     *
     * @param tag             类似context地址
     * @param url             上传文件地址
     * @param headers         请求头部字段
     * @param formParams      文件以外的字段。携带的额外参数字段，暂时只支持字段类型，都翻译成字段string值
     * @param file            上传文件，一次上传一个
     * @param mStringCallback 回调
     */
    public void UploadFileByMultipartBodyAndProgress(final Context context,
                                                     String tag,
                                                     String url,
                                                     Map<String, String> headers,
                                                     Map<String, String> formParams,
                                                     File file,
                                                     final FileHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        // The file is sent as a binary part. Progress goes to the handler given to the counting
        // body.
        CountingFileRequestBody fileRequestBody = new CountingFileRequestBody(file, MEDIA_TYPE_OCTET_STREAM, mStringCallback);

        MultipartBody.Builder mulbody = new MultipartBody.Builder();
        mulbody.setType(MultipartBody.FORM);
        // The file part is named "file" and carries the file's own name as the filename.
        mulbody.addFormDataPart("file", file.getName(), fileRequestBody);
        //其他字段
        if (formParams != null && formParams.isEmpty() == false) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                mulbody.addFormDataPart(entry.getKey().toString(), entry.getValue().toString());
            }
        }

        MultipartBody mbody = mulbody.build();

        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(Headers.of(headers))
                .post(mbody).build();
        mOkHttpClient_new.newCall(request).enqueue(new OkHttpCallBack(context,
                mOkHttpClient,
                callBackInterceptor,
                null,
                url,
                headermap,
                "",//body
                request,//request
                mStringCallback));
    }

    /**
     * 文件下载，断点下载
     *
     * @param tag             类似 context 的地址
     * @param url             get请求的地址
     * @param file            保存文件的本地绝对文件地址
     * @param fileName        保存文件的文件名
     * @param mStringCallback 回调
     */
    public void downloadFile(final Context context,
                             String tag,
                             String url,
                             String file,
                             String fileName,
                             FileHttpResponseHandler mStringCallback) {
        if(HttpLibUtils.isUrlWrong(url, mStringCallback)){
            return;
        }
        // Creates the target directory and any missing parents before the file is opened.
        File dir = new File(file);
        if (dir.exists() == false) {
            dir.mkdirs();
        }
        File file2 = new File(file, fileName);
        // Resumes two bytes before the end of what is already on disk. An existing 1000-byte file
        // asks for "bytes=998-". A missing file has length 0, giving -2, which is clamped to 0, so
        // it asks for "bytes=0-".
        long downloadLength = file2.length() - 2;
        if (downloadLength < 0) {
            downloadLength = 0;
        }

        //new download
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .header("RANGE", "bytes=" + downloadLength + "-")//断点续传请求头
                .build();
        Log.e(LOG_TAG, "--file.length()--: " + file2.length());
        // The callback gets the target file and the same offset that was put in the Range header.
        mOkHttpClient_new.newCall(request).enqueue(new OkHttpFileDowloadCallBack(context, callBackInterceptor, url, headermap, null, file2, downloadLength, mStringCallback));
    }

    /**
     * 取消tag
     *
     * @param tag
     */
    public void cancelTag(final Context tag) {
        // Uses the Context's toString(), which matches the Context objects set as tags by the
        // request methods.
        cancelTag(tag.toString());
    }

    /**
     * Compares the tag's toString() against every queued and running call on both clients and
     * cancels each match. Calls that have already finished are not touched.
     */
    public void cancelTag(final String tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            Object tagObject = call.request().tag();
            if (tagObject != null && tag.equals(tagObject.toString())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            Object tagObject = call.request().tag();
            if (tagObject != null && tag.equals(tagObject.toString())) {
                call.cancel();
            }
        }

        for (Call call : mOkHttpClient_new.dispatcher().queuedCalls()) {
            Object tagObject = call.request().tag();
            if (tagObject != null && tag.equals(tagObject.toString())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient_new.dispatcher().runningCalls()) {
            Object tagObject = call.request().tag();
            if (tagObject != null && tag.equals(tagObject.toString())) {
                call.cancel();
            }
        }
    }

    /**
     * 获取请求数据压缩
     *
     * @param requestBody
     * @return
     */
    private RequestBody gzip(final RequestBody requestBody) {
        // Wraps a body so that writing it sends gzip-compressed bytes with the same media type.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                //gzip 压缩
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                requestBody.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer. Without it the compressed stream
                // is incomplete.
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // -1 marks the length as unknown, because the compressed size is not known before
                // the body is written.
                return -1;
            }
        };
    }
}
