/*
 * Read-only ad fields parsed from an IM notice. A missing string stays null and a missing number
 * stays 0. There are no setters.
 */
package com.zalterix.sdk.live.pull.bean.chatMessage;

/**
 * An IM notice that the room's ad changed (Gson).
 */
public class LiveAdUpdateInfo {
    private String adImgUrl;
    private String adLink;
    private int adLocation;
    private int enableAd;

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public String getAdLink() {
        return adLink;
    }

    public int getAdLocation() {
        return adLocation;
    }

    public int getEnableAd() {
        return enableAd;
    }

}
