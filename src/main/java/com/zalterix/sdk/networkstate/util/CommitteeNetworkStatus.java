/*
 * States reported to listeners; nowNetStatus returns only the first four.
 */
package com.zalterix.sdk.networkstate.util;

public enum CommitteeNetworkStatus {
    NO_NETWORK, OUTAGE, WIFI, MOBILE, MOBILE_WAP, MOBILE_2G, MOBILE_3G
}
