/*
 * Read-only article type: an int id paired with its display name, with no setters.
 */
package com.selvono.kaoyanzhijia.examination.data.list.infor;

/**
 * One article type (articleTypeList).
 */
public class InforTypeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
