/*
 * Stores string and boolean settings in one private SharedPreferences file behind a single shared
 * instance. The file is opened through the context LiveLibManager holds, which must be set before
 * any read or write.
 */
package com.zalterix.sdk.live.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalterix.sdk.live.lib.LiveLibManager;

/**
 * The live SDK's own small settings (device id, tips already shown).
 */
public class LivePrefManager {
    private static final String PREF_NAME = "live_pref";
    private static final LivePrefManager INSTANCE = new LivePrefManager();

    private LivePrefManager() {
    }

    public static LivePrefManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call instead of cached in a field; the platform hands back its own cached
     * instance for the same name.
     */
    private SharedPreferences prefs() {
        return LiveLibManager.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolPreference(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public String getPreference(String key) {
        // A missing key yields "" rather than null.
        return getPreference(key, "");
    }

    public String getPreference(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void setPreference(String key, boolean value) {
        // apply writes to disk asynchronously, but the in-memory value changes at once, so a read
        // right after sees it.
        prefs().edit().putBoolean(key, value).apply();
    }

    public void setPreference(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
