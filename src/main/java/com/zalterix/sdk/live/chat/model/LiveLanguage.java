package com.zalterix.sdk.live.chat.model;

/** A text in English, traditional and simplified Chinese (parsed with Gson). */
public class LiveLanguage {
    /**
     * Field names are the JSON keys, and a language missing from the JSON stays null.
     */
    private String en;
    private String tw;
    private String zh;

    public String getEn() {
        return en;
    }

    public String getTw() {
        return tw;
    }

    public String getZh() {
        return zh;
    }
}
