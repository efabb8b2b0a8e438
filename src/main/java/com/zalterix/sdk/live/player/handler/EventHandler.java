/*
 * Receives a request to change the video's orientation, passed as an int.
 */
package com.zalterix.sdk.live.player.handler;

public interface EventHandler {
    void changeVideoOrientation(int orientation);
}
