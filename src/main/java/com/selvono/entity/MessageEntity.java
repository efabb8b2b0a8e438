package com.selvono.entity;

import java.util.List;

/**
 * Gson model of an answer whose entity is a list of messages.
 */
public class MessageEntity {

    private boolean success;
    private String message;
    /**
     * Null when the answer has no entity, because Gson does not make an empty list.
     */
    private List<EntityPublic> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityPublic> getEntity() {
        return entity;
    }
}
