/*
 * Holds the access key that LivePlayerBaseView hands to BDCloudVideoView.setAK.
 */
package com.zalterix.sdk.live.player.config;

public class ApiKeys {

    public static String accessKey = "YOUR_BAIDU_CLOUD_ACCESS_KEY";

}
