package com.selvono.entity;

import java.util.List;

/**
 * Gson model of an answer whose entity is a list of messages.
 */
public class MessageEntity {

    private boolean success;
    private String message;
    private List<EntityPublic> entity;
}
