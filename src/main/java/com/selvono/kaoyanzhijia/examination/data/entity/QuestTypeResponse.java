package com.selvono.kaoyanzhijia.examination.data.entity;

import java.io.Serializable;

/**
 * One question type as shown on a guide page: its type id, name and description.
 */
public class QuestTypeResponse implements Serializable {
    /**
     * type has no getter and is set only through the constructor, so changing it means building a
     * new instance.
     */
    private int type;
    private String name;
    private String describe;

    public QuestTypeResponse(int type, String name, String describe) {
        this.type = type;
        this.name = name;
        this.describe = describe;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }
}
