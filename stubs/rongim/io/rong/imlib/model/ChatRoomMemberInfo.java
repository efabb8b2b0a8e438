/* Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.ChatRoomMemberInfo), not served by any
   registry: one member of a chat room. */
package io.rong.imlib.model;

public class ChatRoomMemberInfo {
    private final String userId;

    public ChatRoomMemberInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
