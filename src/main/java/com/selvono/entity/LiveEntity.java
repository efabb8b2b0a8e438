package com.selvono.entity;

import java.io.Serializable;

/**
 * Gson model of a live's detail answer; it is passed whole between screens as "publicEntity".
 */
public class LiveEntity implements Serializable {

    private boolean success;
    private String message;
    /**
     * Must stay Serializable, like EntityLive, to travel in an Intent extra.
     */
    private EntityLive entity;

    public EntityLive getEntity() {
        return entity;
    }
}
