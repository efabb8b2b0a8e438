/*
 * Implements EventHandler; its orientation-change callback accepts the value and does nothing.
 */
package com.zalterix.sdk.live.player.handler;

public class VideoPlayerEventHandler implements EventHandler {

    @Override
    public void changeVideoOrientation(int orientation) {
    }

}
