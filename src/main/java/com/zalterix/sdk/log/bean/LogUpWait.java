/*
 * Serializable holder for one pending upload. It stores the target URL, the Source value and the
 * log entity text exactly as given and returns them unchanged.
 */
package com.zalterix.sdk.log.bean;

import java.io.Serializable;

public class LogUpWait implements Serializable {

    String url = "";
    String Source = "";
    /**
     * Each field starts as an empty string, but the constructor assigns all three, so null
     * arguments stay null.
     */
    String logEitity = "";

    public LogUpWait(String url, String source, String logEitity) {
        this.url = url;
        this.Source = source;
        this.logEitity = logEitity;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getLogEitity() {
        return logEitity;
    }

    public void setLogEitity(String logEitity) {
        this.logEitity = logEitity;
    }
}
