/*
 * Sends log lines to a remote server in the background, one entry per request. upload stamps each
 * line with the local time and puts it on a lock-free queue. The draining flag lets only one loop
 * run on the disk I/O executor at a time. That loop polls entries and posts each one as the
 * "content" form field. Failed or non-2xx replies are only written to logcat, and the line is not
 * queued again.
 */
package com.zalterix.sdk.live.lib.log

import android.util.Log
import com.zalterix.sdk.http.Interface.TextHttpResponseHandler
import com.zalterix.sdk.http.model.HttpInfo
import com.zalterix.sdk.live.lib.http.LiveNetWorkUtils
import com.zalterix.sdk.live.lib.utils.AppExecutors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

object LiveLogUploadHelper {

    // The log server address is a setting (system property "live.log.server"), on this machine unless set.
    private val LOG_SERVER_URL = System.getProperty("live.log.server", "http://127.0.0.1:8080/log")
    private val queue: ConcurrentLinkedQueue<String> = ConcurrentLinkedQueue()
    /**
     * True while a drain loop owns the queue; it is claimed by the compareAndSet in upload or
     * hasMore and released only inside hasMore.
     */
    private val draining = AtomicBoolean(false)
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    fun upload(tag: String, content: String?) {
        val message = "${getNowTime()} $tag : $content"
        // Only schedule a drain when none is running; a running drain picks up later entries
        queue.offer(message)
        if (draining.compareAndSet(false, true)) {
            startUpload()
        }
    }

    /**
     * Any 2xx code counts as success, so 204 passes while 302 or 404 are logged as errors.
     */
    fun isSuccess(statusCode: Int): Boolean {
        return statusCode in 200..299
    }

    private fun getNowTime(): String {
        return dateFormat.format(Date(System.currentTimeMillis()))
    }

    private fun hasMore(): Boolean {
        if (!queue.isEmpty()) return true
        // The flag is released before the queue is checked again. If an entry arrived in that gap
        // and no new drain claimed it, this loop takes the flag back and continues. If the
        // compareAndSet in upload won instead, this loop exits and the new drain posts the entry.
        draining.set(false)
        return !queue.isEmpty() && draining.compareAndSet(false, true)
    }

    private fun startUpload() {
        AppExecutors.diskIO().execute {
            // The loop stops once the queue is empty and no entry arrived after the drain
            // was released, so every entry is posted by exactly one drain.
            while (hasMore()) {
                val params = HashMap<String?, Any?>()
                // Not null here, because only the flag holder polls and hasMore has just seen a
                // waiting entry.
                val content = queue.poll()
                params["content"] = content
                LiveNetWorkUtils.getInstance()
                        .post(null, LOG_SERVER_URL, null, params, object : TextHttpResponseHandler() {
                            override fun onSuccess(statusCode: Int, httpInfo: HttpInfo, responseString: String, errorMsg: String) {
                                // onSuccess can still carry a non-2xx code, so it is filtered
                                // here; content is captured per request, so the log shows which
                                // line failed.
                                if (!isSuccess(statusCode)) {
                                    Log.d("update_log", "upload error: $errorMsg")
                                    Log.d("update_log", "upload content: $content")
                                }
                            }
                            override fun onFailure(statusCode: Int, httpInfo: HttpInfo, responseString: String, throwable: Throwable?) {
                                if (throwable != null) {
                                    Log.d("update_log", "upload error: ${throwable.message}")
                                    Log.d("update_log", "upload content: $content")
                                }
                            }
                        })
            }
        }

    }
}
