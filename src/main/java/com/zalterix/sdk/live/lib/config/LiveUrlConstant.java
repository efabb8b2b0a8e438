/*
 * Host names and base URLs for the live SDK, each paired with a _TEST variant so callers can
 * choose production or test endpoints. The base URLs end with a slash, so relative API paths can
 * be appended directly.
 */
package com.zalterix.sdk.live.lib.config;

public class LiveUrlConstant {

    /**
     * Bare host names with no scheme, unlike the https base URLs below.
     */
    public static final String LIVE_URL_HOST = "view.live-vendor.example";
    public static final String LIVE_URL_HOST_TEST = "live.company-test.example";
    public static final String YXT_SHORT_HOST = "company.example";
    public static final String YXT_SHORT_HOST_TEST = "company-test.example";
    public static final String ENVIRONMENT_URL = "https://api-zhibo.company.example/v1/";
    public static final String ENVIRONMENT_URL_TEST = "https://api-zhibo.company-test.example/v1/";
    public static final String COMPONENT_URL = "https://api-component.company.example/v1/";
    public static final String COMPONENT_URL_TEST = "https://api-component.company-test.example/v1/";

    public static final String QIDA_LIVE_URL = "https://api-learn.company-cn.example/v1/qdl/";
    public static final String QIDA_LIVE_URL_TEST = "https://devinner.company-test.example/v1/qdl/";

    public static final String QIDA_CENTRE_URL = "https://api-center.company-cn.example/v1/";
    public static final String QIDA_CENTRE_URL_TEST = "https://api-center.company-test.example/v1/";

}
