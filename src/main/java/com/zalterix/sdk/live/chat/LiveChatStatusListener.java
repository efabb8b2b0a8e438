package com.zalterix.sdk.live.chat;

/**
 * Told of the chat connection's state by LiveChatStatusManager.
 */
public interface LiveChatStatusListener {
    /**
     * One method per connection state. Listeners are added through
     * LiveKit.registerLiveChatStatusListener.
     */
    void connected();

    void disconnected();

    void connecting();

    void networkUnavailable();

    void tokenIncorrect();

    void serverInvalid();

    void offlineByOtherClient();
}
