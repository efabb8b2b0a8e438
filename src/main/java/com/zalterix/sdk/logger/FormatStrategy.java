package com.zalterix.sdk.logger;

/**
 * Formats and writes one message; the orhanobut logger's strategy under this package.
 */
public interface FormatStrategy extends com.orhanobut.logger.FormatStrategy {
}
