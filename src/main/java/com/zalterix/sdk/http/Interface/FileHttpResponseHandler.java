package com.zalterix.sdk.http.Interface;

/**
 * Handler for uploads and downloads: adds byte progress, delivered on the main thread.
 */
public abstract class FileHttpResponseHandler extends HttpResponseHandler {

    public void sendProgressMessage(final long current, final long total) {
        post(new Runnable() {
            @Override public void run() {
                // The callback, when one is set, hears of progress before this handler's own
                // onProgress.
                if (getHandlerCallBack() != null) {
                    getHandlerCallBack().onProgress(current, total);
                }
                onProgress(current, total);
            }
        });
    }

    /** A download has written all totalSize bytes of the file. */
    public void sendDownLoadedFinishMessage(final int statusCode, final String message, final long totalSize) {
        post(new Runnable() {
            @Override public void run() {
                onDownLoadedFinish(statusCode, message, totalSize);
            }
        });
    }

    /**
     * Gets the same long values, widened to double; empty unless overridden.
     */
    public void onProgress(double currentBytes, double totalBytes) {
    }

    /**
     * Empty unless overridden.
     */
    public void onDownLoadedFinish(int statusCode, String message, long totalSize) {
    }
}
