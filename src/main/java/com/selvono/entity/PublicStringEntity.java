package com.selvono.entity;

/**
 * Gson model of an answer whose entity is a single string.
 */
public class PublicStringEntity {

    private boolean success;
    private String message;
    /**
     * Typed String because here the entity is a bare JSON string, not an object.
     */
    private String entity;
}
