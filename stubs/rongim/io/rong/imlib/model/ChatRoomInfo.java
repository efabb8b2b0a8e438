/* Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.ChatRoomInfo), not served by any registry:
   a chat room's member count and its members as the relay (com.selvono.server.ImRelay) lists them. */
package io.rong.imlib.model;

import java.util.List;

public class ChatRoomInfo {
    public enum ChatRoomMemberOrder { RC_CHAT_ROOM_MEMBER_ASC, RC_CHAT_ROOM_MEMBER_DESC }

    private final int totalMemberCount;
    private final List<ChatRoomMemberInfo> memberInfo;

    public ChatRoomInfo(int totalMemberCount, List<ChatRoomMemberInfo> memberInfo) {
        this.totalMemberCount = totalMemberCount;
        this.memberInfo = memberInfo;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }

    public List<ChatRoomMemberInfo> getMemberInfo() {
        return memberInfo;
    }
}
