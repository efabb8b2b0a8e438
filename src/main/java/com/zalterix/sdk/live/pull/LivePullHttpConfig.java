/*
 * Process-wide lazily created singleton that copies the test-environment flag and the base API URL
 * out of the shared library's config. It reads them when initHttpConfig is called, so
 * LivePullManager.init calls it after LiveLibManager.init. Until then, isTestEnvironment reports
 * false.
 */
package com.zalterix.sdk.live.pull;

import com.zalterix.sdk.live.lib.LiveLibHttpConfig;
import com.zalterix.sdk.live.pull.http.ApiUrlBuilder;

/**
 * 直播http配置
 * 
 */

public class LivePullHttpConfig {
	private static LivePullHttpConfig LJLiveHttpConfig;
	private boolean isTestEnvironment = false;

	public static LivePullHttpConfig getInstance() {
		if (LJLiveHttpConfig == null) {
			synchronized (LivePullHttpConfig.class) {
				if (LJLiveHttpConfig == null) {
					LJLiveHttpConfig = new LivePullHttpConfig();
				}
			}
		}
		return LJLiveHttpConfig;
	}

	public boolean isTestEnvironment() {
		return isTestEnvironment;
	}

	public void initHttpConfig() {
		isTestEnvironment = LiveLibHttpConfig.getInstance().isTestEnvironment();
		ApiUrlBuilder.setBaseUrl(LiveLibHttpConfig.getInstance().getLiveUrlOption());
	}
}
