/*
 * Builds OkHttp clients and sends file uploads as asynchronous POST requests. Each upload method
 * takes any OkHttpClient, such as one from getOkHttpClient, checks the url, and wraps the file or
 * files in CountingFileRequestBody together with the listener. It then builds the request with the
 * given tag and headers and enqueues it with an OkHttpCallBack holding the same listener.
 * rePlaceNull is a separate string helper for JSON text.
 */
package com.zalterix.sdk.http.utils;

import android.content.Context;
import android.util.Log;

import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;
import com.zalterix.sdk.http.cookie.DefaultCookiesManager;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;

public class NetWorkFileUpUtils {
    /**
     * Timeout in milliseconds (60 s) used for connect, read and write. It is read each time
     * getOkHttpClient runs, so changing it only affects clients built afterwards.
     */
    public static long DEFAULT_MILLISECONDS = 60000;

    /**
     * 获取OKhttpClient
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Restricting protocols to HTTP/1.1 keeps OkHttp from negotiating HTTP/2 with the server.
        okHttpClientBuilder
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // Cookies for this client are stored and sent by a new DefaultCookiesManager instance.
        okHttpClientBuilder.cookieJar(new DefaultCookiesManager());

        return okHttpClientBuilder.build();
    }

    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown;charset=utf-8");
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");


    public static void UploadFileProgress(Context c, String tag, OkHttpClient okHttpClient, String url, Map<String, String> headerMap, File file,
                                          FileHttpResponseHandler progressListener) {
        // When HttpLibUtils.isUrlWrong rejects the url, no request is built or sent; the check
        // also receives the listener.
        if (HttpLibUtils.isUrlWrong(url, progressListener)) {
            return;
        }
        // The whole file is the raw request body, labelled with the markdown media type; the
        // listener goes to CountingFileRequestBody as well as to the callback.
        RequestBody requestBody = new CountingFileRequestBody(file, MEDIA_TYPE_MARKDOWN, progressListener);
        final String requestUrl = url;
        final Request request = new Request.Builder().url(requestUrl)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(headerMap))
                .post(requestBody)
                .build();
        // enqueue returns at once and the outcome reaches the listener later through
        // OkHttpCallBack on an OkHttp worker thread.
        okHttpClient.newCall(request).enqueue(new OkHttpCallBack(c, okHttpClient, null, null, requestUrl, headerMap, "",
                request, progressListener));


    }

    /**
     * 上传文件 支持进度
     */
    public static void UploadFileByMultipartBodyAndProgress(Context c, String tag, OkHttpClient okHttpClient, String url, Map<String, String> headerMap,
                                                            Map<String, String> paramMap, File file,
                                                            FileHttpResponseHandler progressListener) {
        if (HttpLibUtils.isUrlWrong(url, progressListener)) {
            return;
        }
        RequestBody requestBody = new CountingFileRequestBody(file, MEDIA_TYPE_OCTET_STREAM, progressListener);
        // The file goes in a form-data part named "file" with its own name as filename, followed
        // by one text part for each paramMap entry.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        requestBody);

        if (paramMap != null && !paramMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                multipartBodyBuilder.addFormDataPart(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        RequestBody multipartBodyBuilderBuild = multipartBodyBuilder.build();
        final String requestUrl = url;
        final Request request = new Request.Builder().url(requestUrl)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(headerMap))
                .post(multipartBodyBuilderBuild)
                .build();
        okHttpClient.newCall(request).enqueue(new OkHttpCallBack(c, okHttpClient, null, null, requestUrl, headerMap, "",
                request, progressListener));

    }

    /**
     * 上传文件 支持进度
     */
    public static void UploadFileByMultipartBodyAndProgress(Context c, String tag, OkHttpClient okHttpClient, String url, Map<String, String> headerMap,
                                                            Map<String, String> paramMap, Map<String, String> pictureMap,
                                                            FileHttpResponseHandler progressListener) {
        if (HttpLibUtils.isUrlWrong(url, progressListener)) {
            return;
        }

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (pictureMap != null && !pictureMap.isEmpty()) {
            // Each pictureMap key becomes the form field name and its value is a local path; every
            // file part shares the same listener.
            for (Map.Entry<String, String> entry : pictureMap.entrySet()) {
                String str = entry.getKey().toString();
                String pictPath = entry.getValue().toString();
                File file = new File(pictPath);
                // Paths that do not exist are skipped with only a log entry, so the upload still
                // goes ahead with the remaining parts.
                if (file.exists()) {
                    RequestBody requestBody = new CountingFileRequestBody(file, MEDIA_TYPE_OCTET_STREAM, progressListener);
                    multipartBodyBuilder.setType(MultipartBody.FORM)
                            .addFormDataPart(str, file.getName(),
                                    requestBody);
                } else {
                    Log.e("TAG", "File is not find");

                }
            }
        }


        if (paramMap != null && !paramMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                multipartBodyBuilder.addFormDataPart(entry.getKey().toString(), entry.getValue().toString());

            }
        }

        // If no file existed and paramMap is null or empty, the builder has no parts and OkHttp's
        // build throws IllegalStateException.
        RequestBody multipartBodyBuilderBuild = multipartBodyBuilder.build();
        final String requestUrl = url;
        final Request request = new Request.Builder().url(requestUrl)
                .tag(tag)
                .headers(HttpLibUtils.TranslateMapToHeaders(headerMap))
                .post(multipartBodyBuilderBuild)
                .build();
        okHttpClient.newCall(request).enqueue(new OkHttpCallBack(c, okHttpClient, null, null, requestUrl, headerMap, "",
                request, progressListener));

    }

    /**
     * Blanks quoted null markers in JSON text: a value written as "\"null\"" or as "null" becomes
     * "", so {"a":"null"} turns into {"a":""}. A bare unquoted null is left unchanged, and a null
     * input is returned as null.
     */
    public String rePlaceNull(String json) {
        if (json != null) {
            json = json.replaceAll("\"\\\\\"null\\\\\"\"", "\"\"");
            json = json.replaceAll("\"null\"", "\"\"");
        }
        return json;
    }
}
