/*
 * Collects log entries as url, source and JSON triples in one static queue and uploads them with
 * OkHttp on a new background thread. In batch mode addLogEntity returns early until the queue
 * holds LogUtils' countUpServer entries, then drains all of them at once; otherwise each entry is
 * sent at once. Every entry is posted separately with its Source header, and failures are only
 * logged.
 */
package com.zalterix.sdk.log;

import android.content.Context;
import android.util.Log;

import com.zalterix.sdk.log.bean.LogUpWait;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Queues log entries and posts each JSON body to its url with the "Source" header. In batch mode
 * (LogUtils initApplication) entries wait until countUpServer of them are queued.
 */
public class LogUploadService {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final List<LogUpWait> queue = new ArrayList<>();
    private static OkHttpClient client;

    public static void addLogEntity(Context context, String url, String source, String json) {
        if (url == null || json == null) {
            return;
        }
        final List<LogUpWait> batch;
        // The queue is copied and cleared under its lock, so concurrent adds cannot send an entry
        // twice or lose one, while the network work runs outside the lock.
        synchronized (queue) {
            queue.add(new LogUpWait(url, source, json));
            LogUtils logUtils = LogUtils.getInstance();
            if (logUtils.isbatchUpServer && queue.size() < logUtils.countUpServer) {
                return;
            }
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        new Thread() {
            @Override
            public void run() {
                for (LogUpWait wait : batch) {
                    post(wait);
                }
            }
        }.start();
    }

    /**
     * Lazily builds one OkHttpClient shared by all upload threads; synchronized so two threads
     * cannot each build one.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static void post(LogUpWait wait) {
        Request request = new Request.Builder().url(wait.getUrl())
                .header("Source", wait.getSource() == null ? "" : wait.getSource())
                .post(RequestBody.create(JSON, wait.getLogEitity())).build();
        try (Response response = client().newCall(request).execute()) {
            Log.d("LogUploadService", wait.getUrl() + " -> " + response.code());
        } catch (Exception e) {
            Log.e("LogUploadService", e.toString());
        }
    }
}
