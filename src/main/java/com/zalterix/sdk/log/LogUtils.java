package com.zalterix.sdk.log;

/**
 * The log SDK's entry point: LogUtils.getInstance().initApplication(..) and the static logInfoUp.
 */
public class LogUtils extends LogUtilsBase {

    public LogUtils() {
    }
}
