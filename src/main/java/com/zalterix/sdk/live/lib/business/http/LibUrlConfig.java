/*
 * Builds request URLs by appending fixed paths to one of two roots: rootUrl for live user, captcha
 * and config calls, and componentUrl for upload, area and short link calls. initUrl replaces both
 * roots, and URLs built before it is called use the default roots.
 */
package com.zalterix.sdk.live.lib.business.http;

import com.zalterix.sdk.live.lib.LiveUrlOption;

/**
 * 接口
 */
public class LibUrlConfig {

    private static String rootUrl = "https://api-live.example/v1/";
    private static String componentUrl = "https://api-component.example/v1/";

    private static final String FILE_UPLOAD = "yxt/upload/%s/%s/%s?filename=%s&configkey=ImageConfigKey";
    private static final String AREAS = "areas";
    private static final String SUB_AREAS = "areas/%s/subareas";
    private static final String LIVE_USER_INFO = "zhibo/user";
    private static final String LIVE_CAPTCHA_SEND = "zhibo/captchas";
    public static final String LIVE_CONFIG = "zhibo/configs/%s?parentKey=%s&containChildren=1";

    /**
     * Roots are joined to paths without a separator, so the values from LiveUrlOption must end
     * with a slash.
     */
    public static void initUrl(LiveUrlOption liveUrlOption) {
        rootUrl = liveUrlOption.getLiveRootUrl();
        componentUrl = liveUrlOption.getComponentRootUrl();
    }

    public static String getFileUploadUrl(String hostModule, String bizModule, String fileType, String fileName) {
        return componentUrl + String.format(FILE_UPLOAD, hostModule, bizModule, fileType, fileName);
    }

    public static String getAreasUrl(){
        return componentUrl + AREAS;
    }

    /**
     * Arguments are inserted as given; for id 12, the result is componentUrl followed by
     * areas/12/subareas.
     */
    public static String getSubAreasUrl(String id){
        return componentUrl + String.format(SUB_AREAS, id);
    }

    public static String getLiveUserInfoUrl(){
        return rootUrl + LIVE_USER_INFO;
    }

    public static String getLiveCaptchaSendUrl(){
        return rootUrl + LIVE_CAPTCHA_SEND;
    }

    public static String getOriginalLinkUrl(String shortCode){
        return componentUrl + String.format("shorturl/%s/url", shortCode);
    }

    public static String getLiveConfigUrl(String module, String parentKey) {
        return rootUrl + String.format(LIVE_CONFIG, module, parentKey);
    }
}
