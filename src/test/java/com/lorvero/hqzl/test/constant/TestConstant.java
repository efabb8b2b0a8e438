/*
 * Shared string constants that tests can use as fixed login and device inputs.
 */
package com.lorvero.hqzl.test.constant;

/**
 * description: Test用常量
 */

public class TestConstant {
    public static final String username = "10000000000";
    public static final String password = "YOUR_PASSWORD";
    public static final String pin = "YOUR_PIN";
    public static final String deviceId = "000000000000000";
    public static final String vin = "TESTVIN0000000001";
}
