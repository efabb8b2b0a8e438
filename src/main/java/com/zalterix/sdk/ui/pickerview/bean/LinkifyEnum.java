package com.zalterix.sdk.ui.pickerview.bean;

import android.text.util.Linkify;

/**
 * Auto-link kinds for dialog texts; value is the TextView auto-link mask.
 */
public enum LinkifyEnum {
    /**
     * value is a Linkify mask, so values can be OR-ed together; ALL already covers the others.
     */
    WEB_URLS(Linkify.WEB_URLS),
    EMAIL_ADDRESSES(Linkify.EMAIL_ADDRESSES),
    PHONE_NUMBERS(Linkify.PHONE_NUMBERS),
    ALL(Linkify.ALL);

    public final int value;

    LinkifyEnum(int value) {
        this.value = value;
    }
}
