/*
 * Carries one string flag as an event payload; the no-argument constructor leaves it null until
 * setFlag.
 */
package com.selvono.BLDowload;

public class DownloadEvent {
    String flag;

    public DownloadEvent(String flag) {
        this.flag = flag;
    }

    public DownloadEvent() {
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
