/*
 * Mutable settings bean passed to LivePullManager.init, which keeps the object and serves its
 * flags through static getters. By default it describes an SDK client on a phone, outside the test
 * environment, with the disconnect and mobile-network alerts shown and the bind tip hidden. The
 * URL option and UI config stay null unless set. No setter checks isSDK, so mode-specific flags
 * can be set in either mode.
 */
package com.zalterix.sdk.live.pull;

import com.zalterix.sdk.live.lib.LiveUiConfig;
import com.zalterix.sdk.live.lib.LiveUrlOption;

/**
 * 直播配置
 * 
 */

public class LivePullOptions {
    /**
     * SDK / 联盟， true 是SDK，false是联盟
     */
    private boolean isSDK = true;
    /** 是否测试环境，SDK有效 */
    private boolean isTestEnvironment = false;
    /** 是否第三方，联盟 */
    private boolean isThirdParty = false;
    /** 是否显示断网弹框，SDK专用 */
    private boolean showDisconnectedAlert = true;
    /** 是否显示4G切换，联盟专用 */
    private boolean showMobileAlert = true;
    /** 是否显示绑定手机， 联盟专用 */
    private boolean showBindTip = false;
    /**
     * 是否是 Tablet，false为手机
     */
    private boolean isTablet = false;
    /**
     * 接口来源
     */
    private String apiSource = "";
    /**
     * 视频显示样式，0为自适应，1为撑满
     */
    private int videoScaleType = 0;
    /** 全部域名配置，配置域名使用，默认None */
    private LiveUrlOption liveUrlOption;
    /**
     * 样式配置
     */
    private LiveUiConfig liveUiConfig;

    /**
     * LivePullManager.isSDK returns this flag, while isThirdParty is read separately in init to
     * switch off log upload.
     */
    public boolean isSDK() {
        return isSDK;
    }

    public void setSDK(boolean SDK) {
        isSDK = SDK;
    }

    public boolean isTestEnvironment() {
        return isTestEnvironment;
    }

    /**
     * Read during init for the library and chat setup; LivePullHttpConfig later takes its own flag
     * from the library config.
     */
    public void setTestEnvironment(boolean testEnvironment) {
        isTestEnvironment = testEnvironment;
    }

    public boolean isThirdParty() {
        return isThirdParty;
    }

    public void setThirdParty(boolean thirdParty) {
        isThirdParty = thirdParty;
    }

    /**
     *   仅SDK有效
     */
    public boolean isShowDisconnectedAlert() {
        return showDisconnectedAlert;
    }

    /**
     *   仅SDK有效
     */
    public void setShowDisconnectedAlert(boolean showDisconnectedAlert) {
        this.showDisconnectedAlert = showDisconnectedAlert;
    }

    /**
     *   仅联盟有效
     */
    public boolean isShowMobileAlert() {
        return showMobileAlert;
    }

    /**
     *   仅联盟有效
     */
    public void setShowMobileAlert(boolean showMobileAlert) {
        this.showMobileAlert = showMobileAlert;
    }

    /**
     *   仅联盟有效
     */
    public boolean isShowBindTip() {
        return showBindTip;
    }

    /**
     *   仅联盟有效
     */
    public void setShowBindTip(boolean showBindTip) {
        this.showBindTip = showBindTip;
    }

    public LiveUiConfig getLiveUiConfig() {
        return liveUiConfig;
    }

    /**
     * Passed to LiveLibManager.setLiveUiConfig during init.
     */
    public void setLiveUiConfig(LiveUiConfig liveUiConfig) {
        this.liveUiConfig = liveUiConfig;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    public String getApiSource() {
        return apiSource;
    }

    /**
     * A value rejected by LiveStringUtil.isValid is replaced with the default source in
     * LivePullManager.init, which is where the header is written.
     */
    public void setApiSource(String apiSource) {
        this.apiSource = apiSource;
    }

    public int getVideoScaleType() {
        return videoScaleType;
    }

    /**
     * The field comment gives 0 and 1 as meanings, but the setter stores any int unchecked.
     */
    public void setVideoScaleType(int videoScaleType) {
        this.videoScaleType = videoScaleType;
    }
    public LiveUrlOption getLiveUrlOption() {
        return liveUrlOption;
    }

    /**
     * Read by LivePullManager.init and passed to LiveLibManager.init; it may stay null.
     */
    public void setLiveUrlOption(LiveUrlOption liveUrlOption) {
        this.liveUrlOption = liveUrlOption;
    }
}
