package com.zalterix.sdk.log;

/**
 * The log SDK's entry point: LogUtils.getInstance().initApplication(..) and the static logInfoUp;
 * the host sets where the entries go (setDomain) and whose they are (setLogEntity).
 */
public class LogUtils extends LogUtilsBase {

    public LogUtils() {
    }

    /** The log server's root (entries go to domain + "logapi/v1/log"); null until the host sets it. */
    public void setDomain(String domain) {
        // The path is appended as is, so the root needs its trailing "/".
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    /** The identity (org, user) sent with each entry. */
    public void setLogEntity(LogEntity logEntity) {
        this.logEntity = logEntity;
    }
}
