package com.zalterix.sdk.upgrade;

/**
 * Marker handed from HttpUtil to each JsonHttpHandler; nothing calls a method on it.
 */
public interface CleanListener {
}
