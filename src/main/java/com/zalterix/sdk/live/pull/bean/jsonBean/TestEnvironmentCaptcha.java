package com.zalterix.sdk.live.pull.bean.jsonBean;

/**
 * The answer to a captcha request: a test environment also returns the code it sent (Gson).
 */
public class TestEnvironmentCaptcha {
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }
}
