/*
 * Holds the SDK's network configuration as one process-wide instance. It stores the
 * test/production flag, the root URLs for the live, component, Qida live and Qida centre services,
 * and cluster information set from outside. initHttpConfig must run first: it stores the flag,
 * fills any unset URL with the default for that environment and passes the result to LibUrlConfig.
 * The same flag also picks the hosts returned for the live page and short links, so reading them
 * before initialization gives production values.
 */
package com.zalterix.sdk.live.lib;

import com.zalterix.sdk.live.lib.business.http.LibUrlConfig;
import com.zalterix.sdk.live.lib.config.CentreClusterModel;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;

public class LiveLibHttpConfig {

    private boolean isTestEnvironment = false;  //环境标志

    private LiveUrlOption liveUrlOption;


    private CentreClusterModel clusterModel;//集群信息

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class HOLDER {
        private static LiveLibHttpConfig INSTANCE = new LiveLibHttpConfig();
    }

    public static LiveLibHttpConfig getInstance() {
        return HOLDER.INSTANCE;
    }

    public boolean isTestEnvironment() {
        return isTestEnvironment;
    }

    public CentreClusterModel getClusterModel() {
        return clusterModel;
    }

    public void setClusterModel(CentreClusterModel clusterModel) {
        this.clusterModel = clusterModel;
    }

    /**
     * 内部初始话，负责初始化相关请求的Url
     *
     * @param isTestEnvironment 是否是测试环境
     */
    public void initHttpConfig(boolean isTestEnvironment, LiveUrlOption liveUrlOption) {
        // The flag is stored before any defaults are built, because both default paths read it to
        // choose staging or production URLs.
        this.isTestEnvironment = isTestEnvironment;
        if (liveUrlOption == null) {
            this.liveUrlOption = getDefaultUrlOptions();
        } else {
            // The caller's option object is kept and filled in place, so only its empty fields
            // change.
            this.liveUrlOption = liveUrlOption;
            //补全未设置的Url
            completeUrlOption();
        }
        // LibUrlConfig always receives a completed option here, never null.
        LibUrlConfig.initUrl(this.liveUrlOption);
    }

    public LiveUrlOption getLiveUrlOption() {
        // Fallback for callers that read before init. Defaults follow the current flag, which is
        // false (production) unless init ran, and this path does not call LibUrlConfig.
        if (this.liveUrlOption == null) {
            this.liveUrlOption = getDefaultUrlOptions();
        }
        return this.liveUrlOption;
    }

    private LiveUrlOption getDefaultUrlOptions() {
        LiveUrlOption liveUrlOption = new LiveUrlOption();
        if (isTestEnvironment) {
            liveUrlOption.setLiveRootUrl("https://api-live.staging.example/v1/"); //直播
            liveUrlOption.setComponentRootUrl("https://api-component.staging.example/v1/"); //组件配置
            liveUrlOption.setQidaLiveRootUrl("https://inner.staging.example/v1/qdl/");
            liveUrlOption.setQidaCentreRootUrl("https://api-centre.staging.example/v1/");
        } else {
            liveUrlOption.setLiveRootUrl("https://api-live.prod.example/v1/"); //直播
            liveUrlOption.setComponentRootUrl("https://api-component.prod.example/v1/"); //组件配置
            liveUrlOption.setQidaLiveRootUrl("https://api-learning.prod.example/v1/qdl/");
            liveUrlOption.setQidaCentreRootUrl("https://api-centre.prod.example/v1/");
        }
        return liveUrlOption;
    }

    private void completeUrlOption() {
        //Url为空时使用默认地址
        if (isTestEnvironment) {
            // Each field is checked on its own, so a caller may set just one URL and get defaults
            // for the other three. These defaults match getDefaultUrlOptions for the same
            // environment.
            if (LiveStringUtil.isEmpty(liveUrlOption.getLiveRootUrl())) {
                liveUrlOption.setLiveRootUrl("https://api-live.staging.example/v1/");
            }
            if (LiveStringUtil.isEmpty(liveUrlOption.getComponentRootUrl())) {
                liveUrlOption.setComponentRootUrl("https://api-component.staging.example/v1/");
            }
            if (LiveStringUtil.isEmpty(liveUrlOption.getQidaLiveRootUrl())) {
                liveUrlOption.setQidaLiveRootUrl("https://inner.staging.example/v1/qdl/");
            }
            if (LiveStringUtil.isEmpty(liveUrlOption.getQidaCentreRootUrl())) {
                liveUrlOption.setQidaCentreRootUrl("https://api-centre.staging.example/v1/");
            }
        } else {
            if (LiveStringUtil.isEmpty(liveUrlOption.getLiveRootUrl())) {
                liveUrlOption.setLiveRootUrl("https://api-live.prod.example/v1/");
            }
            if (LiveStringUtil.isEmpty(liveUrlOption.getComponentRootUrl())) {
                liveUrlOption.setComponentRootUrl("https://api-component.prod.example/v1/");
            }
            if (LiveStringUtil.isEmpty(liveUrlOption.getQidaLiveRootUrl())) {
                liveUrlOption.setQidaLiveRootUrl("https://api-learning.prod.example/v1/qdl/");
            }
            if (LiveStringUtil.isEmpty(liveUrlOption.getQidaCentreRootUrl())) {
                liveUrlOption.setQidaCentreRootUrl("https://api-centre.prod.example/v1/");
            }
        }
    }

    /**
     * @return 获取host地址
     */
    public String getLiveUrlHost() {
        // These hosts ignore the URL option and depend only on the flag, so custom root URLs do
        // not change them.
        return isTestEnvironment ? "live.staging.example" : "view.prod.example";
    }

    /**
     * @return 获取快链地址
     */
    public String getYXTShortLinkHost() {
        return isTestEnvironment ? "staging.example" : "prod.example";
    }
}
