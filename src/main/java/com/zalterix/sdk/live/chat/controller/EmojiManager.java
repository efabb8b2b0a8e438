package com.zalterix.sdk.live.chat.controller;

/**
 * Turns a chat text into what the chat rows show. The tree ships no emoji images, so there is no
 * code to replace and the text is shown as it is; the size is the one such images would take.
 */
public class EmojiManager {

    private EmojiManager() {
    }

    /**
     * Null text becomes an empty string. size is not used.
     */
    public static CharSequence parse(String text, float size) {
        return text == null ? "" : text;
    }
}
