/*
 * Contract for an event that reports a name and an integer type.
 */
package com.zalterix.sdk.live.lib.eventbus.base;

public interface EventInterface {
    String getName();

    int getType();
}
