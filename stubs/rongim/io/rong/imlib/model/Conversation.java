/* Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Conversation), not served by any
   registry: only the conversation type a chat room message carries. */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { CHATROOM }
}
