/*
 * Downloads a file over HTTP with resume support and reports progress and outcome to a
 * JsonHttpHandler. downloadFile asks for a byte range based on the size of any partial file
 * already on disk. It runs the request on a shared OkHttp client and writes the body into the file
 * with a RandomAccessFile. onStart is called on the worker thread, while progress, completion,
 * failure and onFinish are posted to the main thread through ThreadUtils. Each request is tagged
 * with the caller's key so cancelTag can find it on the same client. Failures go through
 * onFailureMy, which turns the error text into JSON text or plain text before calling the handler.
 */
package com.zalterix.sdk.upgrade;

import android.content.Context;
import android.util.Log;

import com.zalterix.sdk.http.model.HttpInfo;
import com.zalterix.sdk.http.utils.HttpLibUtils;
import com.zalterix.sdk.http.utils.OKHttpUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpUtil {

    /**
     * Created on the first download and reused afterwards. cancelTag only sees calls made on this
     * client, so it cancels nothing until a download has started.
     */
    private static volatile OkHttpClient httpDownloadClient;

    /**
     * Shared by all downloads. downloadFile hands it to each handler when the download starts, so
     * a listener set later only reaches later downloads.
     */
    private static CleanListener cleanListener;

    /**
     *  下载文件
     *  
     *  特色：断点续传
     */
    public static void downloadFile(Context context, String httpKey, String url, String folderPath, final String filename, final JsonHttpHandler jsonHttpHandler) {

        if (context != null) {
            Utils.isNetworkConnected(context);
        }

        if (jsonHttpHandler != null) {
            jsonHttpHandler.setCleanListener(getCleanListener());
        }

        // Exceptions thrown while building the client or the request are only logged, and the
        // handler gets no callback.
        try {
            if (httpDownloadClient == null) {
                httpDownloadClient = new OkHttpClient.Builder()
                        .connectTimeout(20000, TimeUnit.MILLISECONDS)   //连接时间
                        .readTimeout(20000, TimeUnit.MILLISECONDS)  //读取时间
                        .addInterceptor(new RetryIntercepter(3))        // 重试机制
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                        .build();
            }

            // Kept in a one-element array so the anonymous Callback can reset it when the server
            // ignores the range.
            final long[] downloadLength = {0};

            final File file = new File(folderPath, filename);
            if (file.exists()) {
                downloadLength[0] = file.length(); // 已经下载文件大小
            }
            // Resumes two bytes before the end of the partial file, so those bytes are fetched
            // again and overwritten. For example, a 1000-byte file requests "bytes=998-", and a
            // missing file or one shorter than two bytes requests from byte 0.
            long tempLength = downloadLength[0] - 2;
            if(tempLength < 0){
                tempLength = 0;
            }
            final Request request = new Request.Builder()
                    .headers(HttpLibUtils.TranslateMapToHeaders(OKHttpUtil.getInstance().getHeadermap()))
                    .header("RANGE", "bytes=" + tempLength + "-") // 设置哪个字节开始下载
                    .url(url)
                    .tag(httpKey)  // 唯一标志值绑定此请求
                    .build();

            // enqueue runs the callback on an OkHttp worker thread, which is why the handler calls
            // below are posted to the main thread.
            httpDownloadClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {

                    // A network error reports status code 0, with the exception text as the body.
                    ThreadUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonHttpHandler != null) {
                                onFailureMy(0, null, e.toString(), jsonHttpHandler, false);
                            }
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) { // an error page (404, 416) is not written into the APK
                        final int code = response.code();
                        response.close();
                        ThreadUtils.runOnUIThread(() -> { if (jsonHttpHandler != null) onFailureMy(code, null, "HTTP " + code, jsonHttpHandler, false); });
                        return;
                    }
                    // onStart runs directly on the worker thread, unlike the other callbacks. An
                    // error status or a network failure skips both onStart and onFinish.
                    if (jsonHttpHandler != null) {
                        jsonHttpHandler.onStart();
                    }
                    InputStream is = null;
                    byte[] buffer = new byte[2048];

                    RandomAccessFile randomAccessFile = null;

                    File dirFile = new File(folderPath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }

                    // Opened in "rw" mode, which creates the file if it is absent. The same
                    // two-byte offset as in the request is recomputed from the file's current
                    // length.
                    randomAccessFile = new RandomAccessFile(folderPath + "/" +
                            filename, "rw");
                    //移动文件的指针到当前文件的长度减去2
                    long tempLength = randomAccessFile.length() - 2;
                    if(tempLength < 0){
                        tempLength = 0;
                    }
                    if (response.code() != 206) { // range not honoured: full body, rewrite from the start
                        tempLength = 0;
                        downloadLength[0] = 0;
                        randomAccessFile.setLength(0);
                    }
                    // With a 206 reply the write position equals the requested range start, so the
                    // body lines up with the bytes already on disk.
                    randomAccessFile.seek(tempLength);

                    try {
                        is = response.body().byteStream();
                        // The total is the body length plus the bytes on disk before the request,
                        // which is zero after a restart. For example, 1000 bytes on disk and a
                        // 5000-byte body give 6000.
                        long total = response.body().contentLength() + downloadLength[0];
                        long sum = downloadLength[0];
                        int len = 0;
                        while ((len = is.read(buffer)) != -1) {
                            randomAccessFile.write(buffer, 0, len);  //写入文件
                            sum += len;
                            final long finalSum = sum;
                            // A truncated integer percentage: a sum of 1500 out of a total of 6000
                            // gives 25.
                            final int progress = (int) (finalSum * 1.0f / total * 100);

                            // One post per chunk of up to 2048 bytes. finalSum copies the running
                            // sum because the Runnable runs later.
                            ThreadUtils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (jsonHttpHandler != null) {
                                        jsonHttpHandler.onProgress(finalSum, total, progress);
                                    }
                                }
                            });

                        }
                        // Posted only when the stream reaches its end without an exception, and
                        // always with status 200, even for a resumed 206 reply.
                        ThreadUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (jsonHttpHandler != null) {
                                    jsonHttpHandler.onDownLoadedFinsh(200, "", total);
                                }
                            }
                        });

                    } catch (final Exception e) {
                        Log.e("context", e.toString());
                        ThreadUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (jsonHttpHandler != null) {
                                    onFailureMy(400, null, e.toString(), jsonHttpHandler, false);
                                }
                            }
                        });

                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                Log.e("context", e.toString());
                            }
                        }
                        if (randomAccessFile != null) {
                            try {
                                randomAccessFile.close();
                            } catch (IOException e) {
                                Log.e("context", e.toString());
                            }
                        }
                    }
                    // Posted after the completion or failure post, and the main looper runs posts
                    // in order, so onFinish arrives last.
                    if (jsonHttpHandler != null) {
                        ThreadUtils.runOnUIThread(() -> jsonHttpHandler.onFinish());
                    }
                }
            });

        } catch (Exception e) {
            Log.e("context", e.toString());
        }

    }

    /**
     * 根据请求tag取消OKHttp任务
     */
    public static void cancelTag(String url) {
        // Compares the key with the tag of each queued and running call, which downloadFile sets
        // from httpKey. A cancelled call then ends through onFailure or through the stream-read
        // catch.
        if (httpDownloadClient != null) {
            for (Call call : httpDownloadClient.dispatcher().queuedCalls()) {
                Object tag = call.request().tag();
                if (tag != null) {
                    if (url.equals(tag.toString())) {
                        call.cancel();
                    }
                }
            }
            for (Call call : httpDownloadClient.dispatcher().runningCalls()) {
                Object tag = call.request().tag();
                if (tag != null) {
                    if (url.equals(tag.toString())) {
                        call.cancel();
                    }
                }
            }
        }
    }

    /**
     * 在返回错误调用前先判断返回数据类型
     */
    protected static Object parseResponse(int mStatusCode, String responseBody) throws JSONException {

        // A null body yields null, which onFailureMy reports as a null message.
        if (responseBody == null) {
            return null;
        }
        Object result = null;

        responseBody = responseBody.trim();
        if (result == null) {
            // Only text that starts with { or [ after trimming is parsed. JSONTokener then returns
            // a JSONObject or JSONArray, or throws JSONException for malformed text.
            if (responseBody != null && (responseBody.startsWith("{") || responseBody.startsWith("["))) {
                result = new JSONTokener(responseBody).nextValue();
            }
        }
        // Anything else, such as an exception message, is returned as the trimmed string.
        if (result == null && responseBody != null) {
            result = responseBody;
        }
        return result;
    }

    protected static void onFailureMy(int mStatusCode, HttpInfo headers, String responseBody, JsonHttpHandler mResponseHandler, boolean errorFlag) {
        try {
            // Each result type is turned back into a string, so the handler receives text or null.
            Object jsonResponse = parseResponse(mStatusCode, responseBody);
            if (jsonResponse == null) {
                mResponseHandler.onFailure(mStatusCode, (String) null, errorFlag);
            } else if (jsonResponse instanceof JSONObject) {
                mResponseHandler.onFailure(mStatusCode, ((JSONObject) jsonResponse).toString(), errorFlag);
            } else if (jsonResponse instanceof JSONArray) {
                mResponseHandler.onFailure(mStatusCode, ((JSONArray) jsonResponse).toString(), errorFlag);
            } else if (jsonResponse instanceof String) {
                mResponseHandler.onFailure(mStatusCode, (String) jsonResponse, errorFlag);
            } else {
                mResponseHandler.onFailure(mStatusCode, "未知的数据类型:" + jsonResponse.getClass().getName(), errorFlag);
            }
        } catch (JSONException ex) {
            // Malformed JSON reports the parser's exception text instead of the original body.
            mResponseHandler.onFailure(mStatusCode, ex.toString(), errorFlag);
        } catch (Exception ex) {
            // Any other exception, including one thrown by the handler's own onFailure, is printed
            // and not passed on.
            ex.printStackTrace();
        }
    }

    public static CleanListener getCleanListener() {
        return cleanListener;
    }

    public static void setCleanListener(CleanListener cleanListener) {
        HttpUtil.cleanListener = cleanListener;
    }
}
