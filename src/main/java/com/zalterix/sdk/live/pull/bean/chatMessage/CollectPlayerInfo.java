package com.zalterix.sdk.live.pull.bean.chatMessage;

/**
 * An IM command asking the viewer to fill a collection form (Gson).
 */
public class CollectPlayerInfo {
    private String notifyId;
    private CollectTemplate template;

    public String getNotifyId() {
        return notifyId;
    }

    /**
     * Null when the command carries no template.
     */
    public CollectTemplate getTemplate() {
        return template;
    }

}
