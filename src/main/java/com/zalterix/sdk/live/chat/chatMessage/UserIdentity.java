/*
 * Integer role codes 1 to 6 for users in a live room; the private constructor prevents instances.
 */
package com.zalterix.sdk.live.chat.chatMessage;

public class UserIdentity {
    public static int DEFAULT = 1;
    public static int HOST = 2;
    public static int GUEST = 3;
    public static int ASSISTANT = 4;
    public static int GUEST_ASSISTANT = 5;
    public static int VIEWER = 6;

    private UserIdentity() {}
}
