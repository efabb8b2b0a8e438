package com.zalterix.sdk.live.pull;

/**
 * Told by the SDK when the live room screen closes.
 */
public interface CloseLiveListener {
    void onLiveClosed();
}
