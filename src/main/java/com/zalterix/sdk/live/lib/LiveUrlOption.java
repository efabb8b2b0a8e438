/*
 * Carries four optional root URLs supplied from outside. If an object is passed to initialization,
 * LiveLibHttpConfig fills any field left null or empty with the environment default, changing this
 * object itself.
 */
package com.zalterix.sdk.live.lib;

/**
 * Description: 路径选择，来自于外部的路径选择，有的直播赋值，有的不赋值
 */
public class LiveUrlOption {

    /**
     * Plain mutable fields with no checks: setters accept null, and a null is replaced only when
     * the object passes through initialization.
     */
    private String liveRootUrl; //直播地址
    private String componentRootUrl; //组件配置
    private String qidaLiveRootUrl;//奇达直播地址
    private String qidaCentreRootUrl;//奇达云中心地址

    public String getLiveRootUrl() {
        return liveRootUrl;
    }

    public void setLiveRootUrl(String liveRootUrl) {
        this.liveRootUrl = liveRootUrl;
    }

    public String getComponentRootUrl() {
        return componentRootUrl;
    }

    public void setComponentRootUrl(String componentRootUrl) {
        this.componentRootUrl = componentRootUrl;
    }

    public String getQidaLiveRootUrl() {
        return qidaLiveRootUrl;
    }

    public void setQidaLiveRootUrl(String qidaLiveRootUrl) {
        this.qidaLiveRootUrl = qidaLiveRootUrl;
    }

    public String getQidaCentreRootUrl() {
        return qidaCentreRootUrl;
    }

    public void setQidaCentreRootUrl(String qidaCentreRootUrl) {
        this.qidaCentreRootUrl = qidaCentreRootUrl;
    }
}
