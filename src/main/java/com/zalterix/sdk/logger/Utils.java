package com.zalterix.sdk.logger;

import java.io.PrintWriter;
import java.io.StringWriter;

final class Utils {

    private Utils() {
    }

    /** The full stack trace of tr, or "" for null. */
    static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        // Flushed so everything printed reaches the StringWriter before it is read.
        pw.flush();
        return sw.toString();
    }
}
