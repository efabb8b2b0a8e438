package com.zalterix.sdk.log.callback;

import android.content.Context;

import org.acra.data.CrashReportData;

/**
 * Callback contract for app crashes with crash-report data.
 */
public interface AppCrashListener {
    /**
     * crash 回调
     * @param context
     * @param crashReportData
     */
    public void onCrash(final Context context, final CrashReportData crashReportData);

    /**
     * crash回调
     * @return 指定毫秒时间回调
     */
    public int onCrashInTimeMillisecond();

    /**
     * Whether this listener should be called.
     */
    public boolean isEnabled();
}
