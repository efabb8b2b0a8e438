/*
 * Callback that receives the new network status when connectivity changes.
 */
package com.zalterix.sdk.networkstate.listener;

import com.zalterix.sdk.networkstate.util.CommitteeNetworkStatus;

public interface CommitteeNetworkListener {
    void statusChanged(CommitteeNetworkStatus status);
}
