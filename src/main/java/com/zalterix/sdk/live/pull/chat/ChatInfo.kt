/*
 * Chat session identifiers; only session and chat-room ids have getters, the attendee id has none.
 */
package com.zalterix.sdk.live.pull.chat

data class ChatInfo(private val sessionId: String = "", private val chatRoomId: String = "", private val attendeeId: String = "") {

    fun getSessionId():String{
        return sessionId
    }

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    private var remark = ""

    fun getChatRoomId() :String{
        return chatRoomId
    }
}
