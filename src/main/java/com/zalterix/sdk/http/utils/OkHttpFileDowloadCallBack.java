/*
 * Receives the outcome of an OkHttp call and streams a successful response body into a local file,
 * starting at a given byte offset. The constructor stores the target file and offset, sends the
 * start message and attaches an mResponseHandlerCallBack to the handler, carrying the request's
 * url, headers and params so the handler's later success or failure reaches the interceptor.
 * Transport errors go to onFailure. Responses go through save, which writes the body through
 * FileNetAccess, throttles progress messages and ends with downloaded-finish, success and finish
 * messages.
 */
package com.zalterix.sdk.http.utils;

import android.content.Context;
import android.util.Log;

import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;
import com.zalterix.sdk.http.Interface.HttpCallBackInterceptor;
import com.zalterix.sdk.http.model.HttpInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFileDowloadCallBack implements Callback {
    public final String LOG_TAG = "TAG";
    private File file = null;
    private FileHttpResponseHandler fileHttpResponseHandler;
    /**
     * Byte offset to resume from, passed to save as the starting downloaded size.
     */
    long rangeStart = 0;
    HttpCallBackInterceptor callBackInterceptor;
    Map headermap;

    public OkHttpFileDowloadCallBack(Context mContext, HttpCallBackInterceptor callBackInterceptor,
                                     String url, Map headermap, String params,
                                     File file, long rangeStart,
                                     FileHttpResponseHandler fileHttpResponseHandler) {
        this.file = file;
        this.rangeStart = rangeStart;
        // A null params value is passed on to the callback as an empty string.
        if (params == null) {
            params = "";
        }
        this.fileHttpResponseHandler = fileHttpResponseHandler;
        this.callBackInterceptor = callBackInterceptor;
        this.headermap = headermap;
        // The start message is sent from the constructor, so it comes before any message from
        // onFailure or save; with no handler nothing is reported at all.
        if (fileHttpResponseHandler != null) {
            fileHttpResponseHandler.sendStartMessage();

            fileHttpResponseHandler.setHandlerCallBack(new mResponseHandlerCallBack(mContext, callBackInterceptor, url, headermap, params));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (fileHttpResponseHandler != null) {
            // The call's hash code fills the status code slot, and HttpInfo carries no headers.
            fileHttpResponseHandler.sendFailureMessage(call.hashCode(), new HttpInfo(null), e.toString(), e);
            fileHttpResponseHandler.sendFinishMessage();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        save(response, rangeStart, file, fileHttpResponseHandler);
    }

    private void save(Response response, long mDownloadedSize, File file, final FileHttpResponseHandler handler) {
        int statusCode = response.code();
        String message = response.message();

        final ResponseBody body = response.body();
        final InputStream in = body.byteStream();
        // A 200 reply carries the whole body rather than the requested range, so it is written
        // from the start of the file.
        if (statusCode == 200) {
            mDownloadedSize = 0;
        }
        // The total counts the bytes already on disk, e.g. 4000 saved plus a 6000 byte body gives
        // 10000, so progress is reported against the whole file. It is -1 while the length is unknown.
        long mTotalFileSize = body.contentLength() < 0 ? -1 : body.contentLength() + mDownloadedSize;

        Log.e(LOG_TAG, "-mDownloadedSize : mTotalFileSize--: " + mDownloadedSize + " : " + mTotalFileSize);

        FileNetAccess spw = null;
        boolean failed = true;
        try {
            // Any 2xx code is treated as success; other codes skip writing and are reported as a
            // failure with code 0, empty content and no error.
            if (statusCode > 199 && statusCode < 300) {
                // The writer receives the file path together with the starting offset.
                spw = new FileNetAccess(file.getAbsolutePath(), mDownloadedSize);

                int len = 0;
                byte[] buffer = new byte[1024 * 2];

                double mProgress = 0;
                float mDecelerateProgress = 0;
                long bf = 0;
                while ((len = in.read(buffer)) != -1) {//1-取数据
                    // The count returned by write is added, not len.
                    mDownloadedSize += spw.write(buffer, 0, len);

                    // Percentage of the whole file, e.g. 5000 of 10000 bytes gives 50.0.
                    mDecelerateProgress = (float) ((1.0 * mDownloadedSize / mTotalFileSize) * 100);
                    // Progress is sent when the percentage has risen more than 0.5 points since
                    // the last message. For a 100 MB file, 0.5 points is about 524000 bytes, so
                    // the byte-count branch below fires first. For a 10 MB file, 0.5 points is
                    // about 52000 bytes, so this branch fires first.
                    if (handler != null && (mDecelerateProgress - mProgress) > 0.5) {
                        handler.sendProgressMessage(mDownloadedSize, mTotalFileSize);
                        mProgress = mDecelerateProgress;
                        bf = mDownloadedSize;
                    } else if (handler != null && (mDownloadedSize - bf) > 1024 * 100) { //每100K回调一次进度
                        handler.sendProgressMessage(mDownloadedSize, mTotalFileSize);
                        mProgress = mDecelerateProgress;
                        bf = mDownloadedSize;
                    }
                }
                // With an unknown length, the total becomes the bytes actually written, so the
                // completion check in finally can match.
                if (mTotalFileSize < 0) {
                    mTotalFileSize = mDownloadedSize;
                }
                // Cleared only after the whole body has been read without an IOException.
                failed = false;
            } else {
                if (handler != null) {
                    handler.sendFailureMessage(0, new HttpInfo(null), "", null);
                }
            }
        } catch (IOException e) {
            // A read or write error is reported with code 0 and the exception text, and failed
            // stays true, so no success message follows.
            Log.e(LOG_TAG, "--IOException-save--: " + e.toString(), e);
            if (handler != null) {
                handler.sendFailureMessage(0, new HttpInfo(null), e.toString(), e);
            }
        } finally {
            // The downloaded-finish message, preceded by a final progress message, needs the byte
            // count to equal the total.
            if (handler != null && !failed && mDownloadedSize == mTotalFileSize) {
                handler.sendProgressMessage(mDownloadedSize, mTotalFileSize);
                handler.sendDownLoadedFinishMessage(statusCode, message, mTotalFileSize);
            }

            // The stream and writer are closed before the success and finish messages go out.
            try {
                if (in != null) {
                    in.close();
                }
                if (spw != null) {
                    spw.stop();
                }
            } catch (IOException e) {
                Log.e(LOG_TAG, "--IOException-save--: " + e.toString(), e);
            } finally {
                if (handler != null && !failed) {
                    // Success carries the response headers and an empty response string.
                    handler.sendSuccessMessage(statusCode, new HttpInfo(response.headers()), "", message);
                }
                // Finish is sent once the response has been handled, whether it succeeded or failed.
                if (handler != null) {
                    handler.sendFinishMessage();
                }
            }
        }
    }
}
