package com.zalterix.sdk.live.chat.chatMessage;

/**
 * The sender's identity (UserIdentity) and level, carried as JSON in a text message's extra.
 */
public class ExtraBean {
    private int identity;
    private int level;

    /**
     * Built in LiveKit.sendMessage from the values given to setUserIdentity and setUserLevel.
     */
    public ExtraBean(int identity, int level) {
        this.identity = identity;
        this.level = level;
    }

    public int getIdentity() {
        return identity;
    }

    public int getLevel() {
        return level;
    }
}
