package com.selvono.kaoyanzhijia.comsdk.base;

/**
 * A one-shot event with a type code; BaseActionEvent adds the UI actions.
 */
public class BaseEvent {
    /**
     * Fixed at construction; there is no setter.
     */
    private final int type;

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
