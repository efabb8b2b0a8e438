/*
 * Callback base class for HttpUtil downloads whose methods do nothing, so callers override only
 * the events they need.
 */
package com.zalterix.sdk.upgrade;

public class JsonHttpHandler {

    private CleanListener cleanListener;

    /**
     * 失败
     */
    public void onFailure(final int mStatusCode, final String responseString) {

    }

    public void setCleanListener(CleanListener cleanListener) {
        this.cleanListener = cleanListener;
    }

    /**
     * 开始
     */
    public void onStart() {
    }

    /**
     * 结束时调用
     */
    public void onFinish() {
    }

    /**
     * 进度条
     */
    public void onProgress(double writeLength, double all, double progress) {
    }

    public void onDownLoadedFinsh(final int mStatusCode, final String responseBody,double all) {

    }

    /**
     * 失败（返回错误码文字）
     */
    public void onFailure(final int mStatusCode, final String responseString, final boolean errorFlag) {
        // Drops errorFlag and forwards the call, so subclasses that override only the two-argument
        // onFailure still receive failures.
        onFailure(mStatusCode, responseString);
    }
}
