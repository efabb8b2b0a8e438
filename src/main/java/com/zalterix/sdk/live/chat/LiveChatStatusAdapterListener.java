/*
 * Implements each of the seven LiveChatStatusListener callbacks with an empty body, so a subclass
 * reacts only to the connection states it overrides.
 */
package com.zalterix.sdk.live.chat;

/**
 * A LiveChatStatusListener that ignores every status; override the ones wanted.
 */
public class LiveChatStatusAdapterListener implements LiveChatStatusListener {
    @Override
    public void connected() {
    }

    @Override
    public void disconnected() {
    }

    @Override
    public void connecting() {
    }

    @Override
    public void networkUnavailable() {
    }

    @Override
    public void tokenIncorrect() {
    }

    @Override
    public void serverInvalid() {
    }

    @Override
    public void offlineByOtherClient() {
    }
}
