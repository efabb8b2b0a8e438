/*
 * Default AppCrashListener: onCrash does nothing, the callback time is 15,000 ms (15 × 1000), and
 * the listener reports itself enabled.
 */
package com.zalterix.sdk.log.callback;

import android.content.Context;

import org.acra.data.CrashReportData;

public class OnAppCrashListener implements AppCrashListener {
    @Override
    public void onCrash(Context context, CrashReportData crashReportData) {

    }

    @Override
    public int onCrashInTimeMillisecond() {
        return 15 * 1000;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
