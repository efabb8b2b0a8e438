package com.zalterix.sdk.http.utils;

/**
 * How a GET uses the local response cache.
 */
public enum CacheType {
    /** Always the network; nothing is cached. */
    ONLY_NETWORK,
    /** The network; responses are cached, and a network failure is answered from the cache. */
    NETWORK_FAIL_ELSE_CACHED
}
