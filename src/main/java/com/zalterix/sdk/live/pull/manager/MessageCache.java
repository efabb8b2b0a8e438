/*
 * Holds one process-wide list of Rong messages in the order they were added, created on the first
 * getInstance call through the holder class. Callers add to it, snapshot it, test it and clear it.
 */
package com.zalterix.sdk.live.pull.manager;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageCache {
    private List<Message> messages = new ArrayList<>();

    private MessageCache() {
    }

    public static MessageCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void add(Message message) {
        messages.add(message);
    }

    public List<Message> getMessages() {
        // Returns a copy, so changes to the returned list do not affect the cache.
        return new ArrayList<>(messages);
    }

    public boolean hasMessages() {
        return !messages.isEmpty();
    }

    public void clear() {
        messages.clear();
    }

    private static class SingletonHolder {
        private static MessageCache INSTANCE = new MessageCache();
    }
}
