package com.zalterix.sdk.live.pull.bean;

/**
 * The other client the same user is logged in from (Gson).
 */
public class OtherDeviceInfo {
    private String clientDevice;

    /**
     * Null when the answer carries no clientDevice.
     */
    public String getClientDevice() {
        return clientDevice;
    }

}
