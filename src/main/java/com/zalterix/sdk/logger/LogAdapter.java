package com.zalterix.sdk.logger;

/**
 * Receives the messages of {@link Logger}; the orhanobut logger's adapter under this package.
 */
public interface LogAdapter extends com.orhanobut.logger.LogAdapter {
}
