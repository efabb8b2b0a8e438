package com.zalterix.sdk.logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the log facade; messages go to the adapters added through the orhanobut Logger.
 */
public class Logger {

    static final Printer printer = new Printer();

    public static void addLogAdapter(LogAdapter adapter) {
        // Added in both places: printer answers isLoggable, the orhanobut Logger does the
        // printing.
        printer.adapters.add(adapter);
        com.orhanobut.logger.Logger.addLogAdapter(adapter);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        com.orhanobut.logger.Logger.log(priority, tag, message, throwable);
    }

    public static void d(String message, Object... args) {
        com.orhanobut.logger.Logger.d(message, args);
    }

    public static void e(String message, Object... args) {
        com.orhanobut.logger.Logger.e(message, args);
    }

    /** Knows the added adapters, to tell whether any of them takes a tag at a priority. */
    static class Printer {
        /**
         * Copy-on-write so isLoggable can iterate while adapters are added from another thread.
         */
        private final List<LogAdapter> adapters = new CopyOnWriteArrayList<>();

        /**
         * False when no adapter has been added.
         */
        boolean isLoggable(String tag, int priority) {
            for (LogAdapter adapter : adapters) {
                if (adapter.isLoggable(priority, tag)) {
                    return true;
                }
            }
            return false;
        }
    }
}
