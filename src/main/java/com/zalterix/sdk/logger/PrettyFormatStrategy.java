/*
 * Wraps orhanobut's PrettyFormatStrategy behind this package's FormatStrategy type: the Builder
 * forwards each setting to orhanobut's builder, and log passes each message straight to the built
 * strategy.
 */
package com.zalterix.sdk.logger;

/**
 * Boxed logcat output with thread and method lines, done by orhanobut's PrettyFormatStrategy.
 */
public class PrettyFormatStrategy implements FormatStrategy {

    private final com.orhanobut.logger.PrettyFormatStrategy strategy;

    /**
     * Private, so instances come only from Builder.build, which supplies the configured orhanobut
     * strategy.
     */
    private PrettyFormatStrategy(com.orhanobut.logger.PrettyFormatStrategy strategy) {
        this.strategy = strategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override public void log(int priority, String tag, String message) {
        strategy.log(priority, tag, message);
    }

    public static class Builder {
        /**
         * Each Builder owns its own orhanobut builder; settings that are never called keep
         * orhanobut's defaults.
         */
        private final com.orhanobut.logger.PrettyFormatStrategy.Builder builder =
                com.orhanobut.logger.PrettyFormatStrategy.newBuilder();

        public Builder showThreadInfo(boolean show) {
            builder.showThreadInfo(show);
            return this;
        }

        public Builder methodCount(int count) {
            builder.methodCount(count);
            return this;
        }

        public Builder methodOffset(int offset) {
            builder.methodOffset(offset);
            return this;
        }

        public Builder tag(String tag) {
            builder.tag(tag);
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(builder.build());
        }
    }
}
