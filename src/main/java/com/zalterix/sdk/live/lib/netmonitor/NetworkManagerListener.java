/*
 * Callbacks for network loss, a network coming up, and switches between Wi-Fi and mobile.
 */
package com.zalterix.sdk.live.lib.netmonitor;

public interface NetworkManagerListener {
    void onNetworkDisconnected();

    void onWifiOpened();

    void onMobileNetworkOpened();

    void onWifi2Mobile();

    void onMobile2Wifi();
}
