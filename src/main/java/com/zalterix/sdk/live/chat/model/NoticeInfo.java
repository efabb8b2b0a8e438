package com.zalterix.sdk.live.chat.model;

/** The live room notice: its text and an optional link. */
public class NoticeInfo {
    private String content;
    /**
     * These have no setters, so they hold only what the parser fills in.
     */
    private String linkTitle;
    private String url;

    public String getContent() {
        return content;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getUrl() {
        return url;
    }
}
