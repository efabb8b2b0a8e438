/*
 * Carries one request's lifecycle events (start, success, failure, finish) from the networking
 * code to UI code. Each event is wrapped in a Runnable and posted to a Handler bound to the main
 * Looper. The Handler queue runs posts in order, so events posted from one thread arrive in the
 * order they were sent. No event runs synchronously inside its send* call. The
 * ResponseHandlerCallBack field is the only state shared between the posting thread and the main
 * thread.
 */
package com.zalterix.sdk.http.Interface;

import android.os.Handler;
import android.os.Looper;

import com.zalterix.sdk.http.model.HttpInfo;

/**
 * Receives the results of one request. The send* methods may be called from any thread; each one
 * is delivered on the main thread, first to the callback set by the request, then to on*.
 */
public abstract class HttpResponseHandler {

    /** Second receiver of the results, set by the request (e.g. to reach an interceptor). */
    public interface ResponseHandlerCallBack {
        void onStart();

        void onFinish();

        void onSuccess(int statusCode, HttpInfo resultInfo, String response, String message);

        void onFailure(int statusCode, HttpInfo resultInfo, String errorContent, Throwable error);

        void onProgress(double rate, double count);
    }

    /**
     * Built at construction from the main Looper rather than the current thread's, so a handler
     * may be created on a worker thread and still deliver every event on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile so a callback set from one thread is seen by the Runnables running on the main
     * thread; when null, only the subclass's on* methods run.
     */
    private volatile ResponseHandlerCallBack handlerCallBack;

    /**
     * The field is read when each Runnable runs, not when it is posted, so this also affects
     * events already posted but not yet run.
     */
    public void setHandlerCallBack(ResponseHandlerCallBack handlerCallBack) {
        this.handlerCallBack = handlerCallBack;
    }

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onSuccess(int statusCode, HttpInfo info, String response, String message);

    public abstract void onFailure(int statusCode, HttpInfo info, String errorContent, Throwable error);

    public void sendStartMessage() {
        post(new Runnable() {
            @Override public void run() {
                if (handlerCallBack != null) {
                    handlerCallBack.onStart();
                }
                // Callback first, then the subclass; if the callback throws, the on* method is not
                // reached for this event.
                onStart();
            }
        });
    }

    public void sendSuccessMessage(final int statusCode, final HttpInfo info, final String response, final String message) {
        post(new Runnable() {
            @Override public void run() {
                if (handlerCallBack != null) {
                    handlerCallBack.onSuccess(statusCode, info, response, message);
                }
                onSuccess(statusCode, info, response, message);
            }
        });
    }

    public void sendFailureMessage(final int statusCode, final HttpInfo info, final String errorContent, final Throwable error) {
        post(new Runnable() {
            @Override public void run() {
                if (handlerCallBack != null) {
                    handlerCallBack.onFailure(statusCode, info, errorContent, error);
                }
                onFailure(statusCode, info, errorContent, error);
            }
        });
    }

    public void sendFinishMessage() {
        post(new Runnable() {
            @Override public void run() {
                if (handlerCallBack != null) {
                    handlerCallBack.onFinish();
                }
                onFinish();
            }
        });
    }

    /**
     * Protected so subclasses can put their own events into the same main-thread queue, keeping
     * them in order with start, success, failure and finish.
     */
    protected void post(Runnable r) {
        mainHandler.post(r);
    }

    protected ResponseHandlerCallBack getHandlerCallBack() {
        return handlerCallBack;
    }
}
