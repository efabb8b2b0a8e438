package com.selvono.entity;

/**
 * Gson model of the usual app API answer: a success flag, a message and an entity whose fields
 * depend on the call.
 */
public class PublicEntity {

    private boolean success;
    private String message;
    /**
     * One type for every call, so fields a call does not send read null or 0.
     */
    private EntityPublic entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityPublic getEntity() {
        return entity;
    }
}
