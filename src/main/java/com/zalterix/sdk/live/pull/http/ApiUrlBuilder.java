package com.zalterix.sdk.live.pull.http;

import com.zalterix.sdk.live.lib.LiveUrlOption;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;

/**
 * Builds the live API's URLs from the root the SDK was given (LiveUrlOption.liveRootUrl); before
 * that, from the setting "app.server" (the stand-in server's base URL) + "live/".
 */
public class ApiUrlBuilder {
    public static final String SETTING = "app.server";
    private static String baseUrl;

    private ApiUrlBuilder() {
    }

    public static void setBaseUrl(LiveUrlOption option) {
        // A null option clears the root, so url() falls back to the setting.
        baseUrl = option == null ? null : option.getLiveRootUrl();
    }

    static String url(String path) {
        // Read once into a local so a concurrent setBaseUrl cannot change it between check and
        // use.
        String base = baseUrl;
        if (!LiveStringUtil.isValid(base)) {
            base = System.getProperty(SETTING, "http://127.0.0.1:8080/") + "live/";
        }
        return base + path;
    }
}
