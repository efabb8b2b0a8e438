package com.zalterix.sdk.logger;

/**
 * Log adapter that hands every message to a {@link FormatStrategy}.
 */
public class AndroidLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    /** Uses the default PrettyFormatStrategy. */
    public AndroidLogAdapter() {
        this.formatStrategy = PrettyFormatStrategy.newBuilder().build();
    }

    public AndroidLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    /**
     * Accepts every priority and tag; filtering is left to the format strategy.
     */
    @Override public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
