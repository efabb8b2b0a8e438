/*
 * Gson model of one area node; children holds the same type, so areas nest to any depth.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean;

/**
 * An area and its sub-areas (Gson).
 */
public class AreaChildren {
    private String id;
    private String name;
    private AreaChildren[] children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public AreaChildren[] getChildren() {
        return children;
    }

}
