package com.zalterix.sdk.log;

import android.content.Context;

import com.zalterix.sdk.log.callback.OnAppCrashListener;

import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

/**
 * ACRA's sender for LogUtils: a crash report goes to the OnAppCrashListener given to
 * initApplication, when it is enabled.
 */
public class CrashSenderFactory implements ReportSenderFactory {

    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new ReportSender() {
            @Override
            public void send(Context context, CrashReportData errorContent) {
                // Looked up at send time, so a listener set after ACRA starts still gets the
                // report.
                OnAppCrashListener listener = LogUtils.getInstance().getOnAppCrashListener();
                // No listener, or a disabled one, drops the report without notice.
                if (listener != null && listener.isEnabled()) {
                    listener.onCrash(context, errorContent);
                }
            }
        };
    }
}
