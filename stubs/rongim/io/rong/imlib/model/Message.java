/* Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Message), not served by any registry:
   a message as sent to or received from a chat room. */
package io.rong.imlib.model;

/**
 * Carries only the target, type, content, object name, sender and two times; the real Message also
 * has a message id and a direction, which this stub lacks.
 */
public class Message {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private String objectName;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }
}
