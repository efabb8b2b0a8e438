/*
 * Callbacks for a live stream becoming prepared, failing, or completing.
 */
package com.zalterix.sdk.live.player.view;

public interface LivePlayerStatusListener {
    void onLivePrepared();

    void onLiveFailed();

    void onLiveCompleted();
}
