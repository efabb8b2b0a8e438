/*
 * Asks the server about another client on the given site and posts one TextEvent carrying the
 * message to show, whatever the outcome of the request.
 */
package com.zalterix.sdk.live.pull.manager;

import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.lib.utils.LiveResourceUtil;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.OtherDeviceInfo;
import com.zalterix.sdk.live.pull.event.TextEvent;
import com.zalterix.sdk.live.pull.http.HttpAPI;

public class OtherClientChecker {
    /**
     * Each callback posts exactly one TextEvent. A failure, an empty response or a response that
     * does not parse all fall back to the generic other-device string.
     */
    public static void fetchOtherClientInfo(String siteId, String uri) {
        HttpAPI.getInstance().getOtherClientInfo(siteId, uri, new AsyncCallback() {

            @Override
            public void onFailure(int statusCode, String responseString) {
                String showContent = LiveResourceUtil.getString(R.string.other_device_live_pull_yxtsdk);
                EventDelegate.sendEventMsg(new TextEvent(showContent));
            }

            @Override
            public void onSuccess(String responseString) {
                String showContent = LiveResourceUtil.getString(R.string.other_device_live_pull_yxtsdk);
                if (LiveStringUtil.isValid(responseString)) {
                    OtherDeviceInfo otherDeviceInfo = GSONUtil.getResponse(responseString, OtherDeviceInfo.class);
                    // When parsing succeeds, the message becomes the left resource string, then
                    // the server-reported device name, then the right resource string.
                    if (otherDeviceInfo != null) {
                        showContent = LiveResourceUtil.getString(R.string.other_device_left_live_pull_yxtsdk)
                                + otherDeviceInfo.getClientDevice()
                                + LiveResourceUtil.getString(R.string.other_device_right_live_pull_yxtsdk);
                    }
                }
                EventDelegate.sendEventMsg(new TextEvent(showContent));
            }
        });
    }
}
