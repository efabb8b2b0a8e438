package com.selvono.utils;

/**
 * Shared time values, in milliseconds.
 */
public class TimeConstant {
    /**
     * Delay between a pull-to-refresh or load-more gesture and its request.
     */
    public static final long REFRSHMAXTIME = 500;
}
