/*
 * Wraps one OkHttpClient to send asynchronous GET, POST, PUT and DELETE requests with JSON, form
 * or multipart bodies, plus file uploads with progress and ranged file downloads. Each request
 * method checks the URL through HttpLibUtils.isUrlWrong, turns the header map into OkHttp headers,
 * tags the request and enqueues it with an OkHttpCallBack (OkHttpFileDowloadCallBack for
 * downloads) that gets the handler, the current callBackInterceptor and the URL, headers and body
 * text. The client is built once in the constructor, and the per-call timeout variants derive
 * clients from it. getInstance hands out one lazily created instance, and cancelTag finds queued
 * and running calls by comparing tag strings.
 */
package com.zalterix.sdk.http.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;
import com.zalterix.sdk.http.Interface.HttpCallBackInterceptor;
import com.zalterix.sdk.http.Interface.TextHttpResponseHandler;
import com.zalterix.sdk.http.cookie.DefaultCookiesManager;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;

/** 网路通信类 */
public class NetWorkUtils {

    /**
     * Content type for every JSON string body sent by post, put and delete; the empty-body
     * branches use a null media type instead.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * Used as the content type of the raw file body in UploadFileProgress, where the file is the
     * whole request body.
     */
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown;charset=utf-8");
    /**
     * Content type of each file part in the multipart upload methods.
     */
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final String LOG_TAG = "TAG";


    /**
     * Exposes the shared client to subclasses; cancelTag and every request method read this field
     * at call time.
     */
    protected OkHttpClient getmOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Replacing the client affects only requests made afterwards, and cancelTag then searches the
     * new client's dispatcher, not the old one's.
     */
    protected void setmOkHttpClient(OkHttpClient mOkHttpClient) {
        this.mOkHttpClient = mOkHttpClient;
    }

    /**
     * Set by the constructor; if building fails, the exception is only printed and this stays
     * null.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * Read only by the constructor, so changing it affects clients built afterwards. 60000 ms
     * gives 60-second connect, read and write timeouts.
     */
    public static long DEFAULT_MILLISECONDS = 60000;
    public Map<String, String> headermap = new ConcurrentHashMap<>();

    /**
     * Passed into each callback when a request is enqueued, so setting it changes only requests
     * started afterwards.
     */
    private HttpCallBackInterceptor callBackInterceptor = null;


    /**
     * Builds the client with the default timeouts, HTTP/1.1 as the only protocol, and a
     * DefaultCookiesManager cookie jar, so cookies are handled for every request on this instance.
     */
    public NetWorkUtils() {

        if (mOkHttpClient == null) {
            try {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                        .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                        .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1));

                builder.cookieJar(new DefaultCookiesManager());
                mOkHttpClient = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public Map getHeadermap() {
        return headermap;
    }


    public HttpCallBackInterceptor getCallBackInterceptor() {
        return callBackInterceptor;
    }

    public void setCallBackInterceptor(HttpCallBackInterceptor callBackInterceptor) {
        this.callBackInterceptor = callBackInterceptor;
    }


    /**
     * Volatile so a fully built instance is visible to other threads. The constructor is public,
     * so callers may still create separate instances, each with its own client and cookie jar.
     */
    private volatile static NetWorkUtils mInstance;

    /**
     * 单例获取该对象的实例
     */
    public static NetWorkUtils getInstance() {
        // Created on first use; later calls return the same object.
        if (mInstance == null) {
            mInstance = new NetWorkUtils();
        }
        return mInstance;
    }


    /**
     * get请求
     *
     * @param tag    ：当前请求的tag,请使用上下文的作为参数名称
     * @param url    请求的url
     * @param params 请求的参数
     */
    public void get(Context tag, long timeOut, String url, Map<String, String> header, Map<String, String> params, TextHttpResponseHandler handler) {
        //增加参数
        url = HttpLibUtils.appendParams(url, params);

        // When the URL is rejected, the method returns without building or enqueuing a request.
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }

        final Request.Builder builder = new Request.Builder();
        // The Context is the tag, so cancelTag(Context) can later find this call by comparing
        // tag.toString().
        builder.url(url).tag(tag).headers(HttpLibUtils.TranslateMapToHeaders(header)).get();

        Request request = builder.build();

        // newBuilder shares the dispatcher and connection pool with mOkHttpClient and overrides
        // only the connect timeout; read and write stay at the client's values. Because the
        // dispatcher is shared, cancelTag still sees this call.
        OkHttpClient okHttpClient = mOkHttpClient.newBuilder().connectTimeout(timeOut, TimeUnit.MILLISECONDS).build();

        // The derived client is handed to the callback together with a null cache type and a null
        // body string.
        okHttpClient.newCall(request).
                enqueue(new OkHttpCallBack(tag, okHttpClient, callBackInterceptor, null, url, header, null, request, handler));
    }

    /**
     * get请求，缓存请求的性能
     *
     * @param tag    ：当前请求的tag,请使用上下文的作为参数名称
     * @param url    请求的url
     * @param params 请求的参数
     */
    public void get(final Context tag, final CacheType cacheType, String url, Map<String, String> header, Map<String, String> params, TextHttpResponseHandler handler) {

        //增加参数
        url = HttpLibUtils.appendParams(url, params);
        // The URL is checked after the query parameters are appended, so the full URL is what gets
        // validated.
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }

        final Request.Builder builder = new Request.Builder();
        builder.url(url).tag(tag).headers(HttpLibUtils.TranslateMapToHeaders(header)).get();

        Request request = builder.build();

        // Uses the shared client unchanged; cacheType is passed only to the callback, which
        // decides how it is applied.
        mOkHttpClient.newCall(request).
                enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, cacheType, url, header, null, request, handler));
    }

    /**
     * get请求，缓存请求的性能
     *
     * @param tag    ：当前请求的tag,请使用上下文的作为参数名称
     * @param url    请求的url
     * @param params 请求的参数
     */
    public void get(final Context tag, final CacheType cacheType, long timeOut, String url, Map<String, String> header, Map<String, String> params, TextHttpResponseHandler handler) {

        //增加参数
        url = HttpLibUtils.appendParams(url, params);
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }

        final Request.Builder builder = new Request.Builder();
        builder.url(url).tag(tag).headers(HttpLibUtils.TranslateMapToHeaders(header)).get();

        Request request = builder.build();
        // Same as the plain cached GET, except that the connect timeout is overridden through a
        // derived client that shares the dispatcher.
        OkHttpClient build = mOkHttpClient.newBuilder().connectTimeout(timeOut, TimeUnit.MILLISECONDS).build();
        // The derived client is passed to the callback, so anything the callback sends with it
        // uses the same timeout.
        build.newCall(request).
                enqueue(new OkHttpCallBack(tag, build, callBackInterceptor, cacheType, url, header, null, request, handler));
    }


    /**
     * Post请求发送一个对象
     *
     * @param tag     ：当前请求的tag,请使用上下文的作为参数名称
     * @param url     请求的url
     * @param jobject 请求的参数
     */
    public void post(Context tag, String url, Map<String, String> header, Map<String, Object> jobject, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }

        // Headers are set from the map first and the tag after; tag does not affect headers.
        final Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .tag(tag);
        String json = null;
        // A null map sends an empty POST body with no content type, and json stays null for the
        // callback.
        if (jobject == null) {
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            try {
                // HttpJsonCommonParser turns the map into a JSON string, which becomes the body
                // and is also handed to the callback.
                json = HttpJsonCommonParser.getString(jobject);
                builder.post(RequestBody.create(JSON, json));
            } catch (Exception e) {
                // A serialization failure is logged under LOG_TAG and is not passed to the handler
                // here.
                Log.e(LOG_TAG, "----post---: " + e.toString(), e);
            }

        }

        Request request = builder.build();
        // The callback receives json, which is the serialized body, or null when no map was given.
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, json, request, handler));
    }


    /**
     * Post请求发送一个字符串json
     *
     * @param tag     ：当前请求的tag,请使用上下文的作为参数名称
     * @param url     请求的url
     * @param jobject 请求的参数
     */
    public void post(Context tag, String url, Map<String, String> header, String jobject, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        final Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .tag(tag);
        String json = jobject;
        // TextUtils.isEmpty is true for both null and "", so either sends a zero-length POST body
        // without a content type.
        if (TextUtils.isEmpty(jobject)) {
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            builder.post(RequestBody.create(JSON, json));
        }
        Request request = builder.build();
        // The callback gets the caller's string unchanged, which may be null or empty.
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, json, request, handler));
    }


    /**
     * Put请求发送一个对象
     *
     * @param tag     ：当前请求的tag,请使用上下文的作为参数名称
     * @param url     请求的url
     * @param jobject 请求的参数
     */
    public void put(Context tag, String url, Map<String, String> header, Map<String, Object> jobject, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        final Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .tag(tag);
        String json = null;
        // A null map gives a PUT with a zero-length body, since OkHttp requires a body for PUT.
        if (jobject == null) {
            builder.put(RequestBody.create(null, new byte[0]));
        } else {
            try {
                // The map is serialized the same way as in the POST variant, and json is forwarded
                // to the callback.
                json = HttpJsonCommonParser.getString(jobject);
                builder.put(RequestBody.create(JSON, json));
            } catch (Exception e) {
                Log.e(LOG_TAG, "----put---: " + e.toString(), e);
            }

        }
        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, json, request, handler));
    }

    /**
     * Put请求发送一个字符串json
     *
     * @param tag     ：当前请求的tag,请使用上下文的作为参数名称
     * @param url     请求的url
     * @param jobject 请求的参数
     */
    public void put(Context tag, String url, Map<String, String> header, String jobject, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        final Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .tag(tag);
        String json = jobject;
        // Null and "" both produce an empty PUT body without a content type.
        if (TextUtils.isEmpty(jobject)) {
            builder.put(RequestBody.create(null, new byte[0]));
        } else {
            builder.put(RequestBody.create(JSON, json));
        }
        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, json, request, handler));
    }

    /**
     * delete请求发送一个对象
     *
     * @param tag     ：当前请求的tag,请使用上下文的作为参数名称
     * @param url     请求的url
     * @param jobject 请求的参数
     */
    public void delete(Context tag, String url, Map<String, String> header, Map<String, Object> jobject, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        final Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .tag(tag);
        String json = null;
        // With no map, the no-argument delete() is used, so no JSON body is attached.
        if (jobject == null) {
            builder.delete();
        } else {
            try {
                // When a map is given, its JSON form is sent as the DELETE body with the JSON
                // content type.
                json = HttpJsonCommonParser.getString(jobject);
                builder.delete(RequestBody.create(JSON, json));
            } catch (Exception e) {
                Log.e(LOG_TAG, "----delete---: " + e.toString(), e);
            }

        }
        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, json, request, handler));
    }


    /**
     * delete请求发送一个字符串json
     *
     * @param tag     ：当前请求的tag,请使用上下文的作为参数名称
     * @param url     请求的url
     * @param jobject 请求的参数
     */
    public void delete(Context tag, String url, Map<String, String> header, String jobject, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        final Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .tag(tag);
        String json = jobject;
        // Null or empty text falls back to the no-argument delete(); otherwise the string is sent
        // as a JSON body.
        if (TextUtils.isEmpty(jobject)) {
            builder.delete();
        } else {
            builder.delete(RequestBody.create(JSON, json));
        }
        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, json, request, handler));
    }


    /**
     * Post请求发送多个的属性
     *
     * @param tag    ：当前请求的tag,请使用上下文的作为参数名称
     * @param url    请求的url
     * @param params post表单
     */
    public void postForm(Context tag, String url, Map<String, String> header, Map<String, String> params, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        // A null map yields an empty form; FormBody.Builder.add percent-encodes each key and
        // value.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        //构造表单的body
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .post(body)
                .build();
        // The callback gets "" as the body text rather than the form contents.
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, "", request, handler));
    }

    /**
     * Post请求发送多个的属性（参数已编码）
     *
     * @param tag    ：当前请求的tag,请使用上下文的作为参数名称
     * @param url    请求的url
     * @param params post表单
     */
    public void postFormTest(Context tag, String url, Map<String, String> header, Map<String, String> params, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addEncoded keeps the keys and values as given, so callers must pass already
                // percent-encoded text; this is the only difference from postForm.
                builder.addEncoded(entry.getKey(), entry.getValue());
            }
        }
        //构造表单的body
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .post(body)
                .build();
        // As in postForm, the callback gets "" instead of the form contents.
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, "", request, handler));
    }

    /**
     * Put请求发送多个的属性
     *
     * @param tag    ：当前请求的tag,请使用上下文的作为参数名称
     * @param url    请求的url
     * @param params put表单
     */
    public void putForm(Context tag, String url, Map<String, String> header, Map<String, String> params, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Same encoding as postForm, but the form goes out as a PUT body.
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        //构造表单的body
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .put(body)
                .build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, "", request, handler));
    }

    /**
     * delete请求发送多个的属性
     *
     * @param tag    ：当前请求的tag,请使用上下文的作为参数名称
     * @param url    请求的url
     * @param params delete表单
     */
    public void deleteForm(Context tag, String url, Map<String, String> header, Map<String, String> params, TextHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The form fields are sent as the body of a DELETE request.
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        //构造表单的body
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .delete(body)
                .build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(tag, mOkHttpClient, callBackInterceptor, null, url, header, "", request, handler));
    }


    /**
     * 将文件进行提交，并返回进度
     *
     * @param context 上下文
     * @param tag     当前请求的tag
     * @param url     请求的url
     * @param mFile   文件对象
     */
    public void UploadFileProgress(Context context, String tag, String url, Map<String, String> header, File mFile, FileHttpResponseHandler handler) {
        // The handler here is a FileHttpResponseHandler, and it also receives progress from the
        // counting body below.
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        // The counting body streams the file and reports progress to handler as bytes are written.
        CountingFileRequestBody fileRequestBody = new CountingFileRequestBody(mFile, MEDIA_TYPE_MARKDOWN, handler);

        // The request is tagged with the String tag, while context is passed only to the callback,
        // so cancelTag(String) with the same string finds this call.
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .post(fileRequestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, header, "", request, handler));
    }


    /**
     * 上传单个文件并显示进度，采用MultipartBody 提交方式
     *
     * @param context 上下文
     * @param tag     当前请求的tag
     * @param url     请求的url
     * @param files   附加的表单参数（key值，属性值）
     * @param mFile   文件对象
     */
    public void UploadFileByMultipartBodyAndProgress(Context context, String tag, String url, Map<String, String> header, Map<String,
            String> files, File mFile, FileHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        // Progress for the single file part is reported through handler.
        CountingFileRequestBody fileRequestBody = new CountingFileRequestBody(mFile, MEDIA_TYPE_OCTET_STREAM, handler);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The file goes in a form-data part named "file" that carries its own file name, and it
        // comes before any extra fields.
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("file", mFile.getName(), fileRequestBody);
        if (files != null && !files.isEmpty()) {
            // Each extra entry becomes a plain text form field, with the key as the field name and
            // the value's toString() as its content.
            for (Map.Entry entry : files.entrySet()) {
                StringBuilder sBuilder = new StringBuilder();
                sBuilder.append(entry.getValue().toString());
                builder.addFormDataPart(entry.getKey().toString(), sBuilder.toString());
            }
        }

        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .post(multipartBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, header, "", request, handler));
    }


    /**
     * 支持上传单文件或多文件并显示进度，采用MultipartBody 提交方式
     *
     * @param context    上下文
     * @param tag        当前请求的tag
     * @param url        请求的url
     * @param params     （key值，属性值）表单参数
     * @param paramFiles （key值，文件路径）要上传的文件
     */
    public void UploadFileByMultipartBodyAndProgress(Context context, String tag, String url, Map<String, String> header, Map<String,
            String> params, Map<String, String> paramFiles, FileHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Each map key is the form field name and each value is a file path; every existing file
        // gets its own counting body sharing the same handler.
        if (paramFiles != null && !paramFiles.isEmpty()) {
            for (Map.Entry entry : paramFiles.entrySet()) {
                String fileName = entry.getKey().toString();
                String filePath = entry.getValue().toString();

                File mFile = new File(filePath);
                // Paths that do not exist are only logged and skipped, so the upload goes ahead
                // with the remaining parts.
                if (mFile.exists()) {
                    CountingFileRequestBody fileRequestBody = new CountingFileRequestBody(mFile, MEDIA_TYPE_OCTET_STREAM, handler);
                    // The FORM type is set only inside this branch, that is, only when at least
                    // one file exists.
                    builder.setType(MultipartBody.FORM)
                            .addFormDataPart(fileName, mFile.getName(), fileRequestBody);
                } else {
                    Log.e("TAG", "File is not find");
                }
            }
        }
        // Text fields are added after all file parts, so they follow the files in the multipart
        // body.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry entry : params.entrySet()) {
                StringBuilder sBuilder = new StringBuilder();
                sBuilder.append(entry.getValue().toString());
                builder.addFormDataPart(entry.getKey().toString(), sBuilder.toString());
            }
        }

        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                .post(multipartBody)
                .build();
        // As in the other uploads, the String tag marks the request and context goes to the
        // callback.
        mOkHttpClient.newCall(request).enqueue(new OkHttpCallBack(context, mOkHttpClient, callBackInterceptor, null, url, header, "", request, handler));
    }


    /**
     * 文件下载并显示进度条 HTTP1.1 采用RANGE进行断点续传
     *
     * @param context  上下文
     * @param tag      当前请求的tag
     * @param url      请求的文件地址参数
     * @param dirPath：保存文件夹的全路径信息
     * @param fileName 文件名称
     */
    public void downloadFile(Context context, String tag, String url, Map<String, String> header, String dirPath, String fileName,
                             FileHttpResponseHandler handler) {
        if (HttpLibUtils.isUrlWrong(url, handler)) {
            return;
        }
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            // The whole directory chain is created if missing, so the target file's parent exists
            // before the download writes to it.
            fileDir.mkdirs();
        }
        //第一步：先创建文件夹，然后开辟文件名称
        File updateFile = new File(dirPath, fileName);
        // The resume offset is the existing file length minus 2. For example, a 1000-byte partial
        // file gives downloadLength 998, and so a Range of bytes=998-.
        long downloadLength = updateFile.length() - 2;
        // A missing or empty file gives length 0, so 0 - 2 = -2; clamping to 0 requests the whole
        // file.
        if (downloadLength < 0) {
            downloadLength = 0;
        }
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(header))
                    /*断点下载，指定从哪个字节开始下载*/
                .header("RANGE", "bytes=" + downloadLength + "-")
                .build();
        Log.e("TAG", "--file.length()--: " + updateFile.length());
        // The download callback gets the target file and the same downloadLength used in the Range
        // header, so it can match its writes to that offset.
        mOkHttpClient.newCall(request).enqueue(new OkHttpFileDowloadCallBack(context, callBackInterceptor, url, header, null, updateFile, downloadLength, handler));
    }


    /**
     * Blanks quoted null strings in a JSON text. The first pattern turns the escaped form
     * "\"null\"" into "", and the second turns "null" into "". For example, {"a":"null"} becomes
     * {"a":""}. A bare JSON null without quotes is left as is, and a null input is returned as
     * null.
     */
    public String rePlaceNull(String res) {
        if (res != null) {
            res = res.replaceAll("\"\\\\\"null\\\\\"\"", "\"\"").replaceAll("\"null\"", "\"\"");
        }
        return res;
    }


    /**
     * 取消当前tag的网络请求
     *
     * @param tag 请求的tag
     */
    public void cancelTag(Context tag) {
        // Compares by toString(), so it matches the GET, POST, PUT and DELETE requests that were
        // tagged with this same Context.
        cancelTag(tag.toString());
    }

    /**
     * Matches when the tag's toString() equals the given string. Calls from clients derived
     * through newBuilder share this dispatcher, so they are cancelled too.
     */
    public void cancelTag(String tag) {
        // Calls that are still waiting in the queue are cancelled before they start.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            Object t = call.request().tag();
            if (t != null) {
                if (tag.equals(t.toString())) {
                    call.cancel();
                }
            }
        }
        // Calls that are already running are cancelled as well; OkHttp then reports the
        // cancellation to their callbacks as a failure.
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            Object t = call.request().tag();
            if (t != null) {
                if (tag.equals(t.toString())) {
                    call.cancel();
                }
            }
        }
    }

}
