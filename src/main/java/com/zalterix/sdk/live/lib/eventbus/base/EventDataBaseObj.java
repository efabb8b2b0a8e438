package com.zalterix.sdk.live.lib.eventbus.base;

/**
 * An event that carries one piece of data.
 */
public class EventDataBaseObj<T> extends EventBaseObj {
    /**
     * Set once by the constructor and may be null.
     */
    private final T data;

    public EventDataBaseObj(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
