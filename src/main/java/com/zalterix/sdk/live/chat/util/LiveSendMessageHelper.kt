/*
 * Builds RongIM message contents and hands each one to LiveKit.sendMessage. Join and exit both
 * send an InformationNotificationMessage with localized text and a JSON extra. Text and question
 * messages wrap the given string directly. Gift messages start from GiftHelper.createGiftContent
 * and then set the count.
 */
package com.zalterix.sdk.live.chat.util

import com.zalterix.sdk.live.chat.LiveKit
import com.zalterix.sdk.live.chat.R
import com.zalterix.sdk.live.chat.model.GiftModel
import com.zalterix.sdk.live.chat.ui.message.GiftMessage
import com.zalterix.sdk.live.chat.ui.message.QuestionMessage
import com.zalterix.sdk.live.lib.utils.LiveResourceUtil
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import org.json.JSONObject

/**
 * 发送直播间聊天信令帮助类
 */
object LiveSendMessageHelper {

    /**
     * 发送加入房间消息
     */
    fun sendJoinRoomMessage(){
        val infoMessage = InformationNotificationMessage.obtain(
            LiveResourceUtil.getString(R.string.join_room_live_chat_yxtsdk)
        )
        // The extra is the JSON string {"joinStatus":0}. Apart from the text, this value is the
        // only thing that separates a join message from an exit message.
        val obj=JSONObject()
        obj.put("joinStatus", 0)
        infoMessage.extra= obj.toString()
        LiveKit.sendMessage(infoMessage)
    }

    /**
     * 发送退出房间消息
     */
    fun sendExitRoomMessage(){
        val infoMessage = InformationNotificationMessage.obtain(
            LiveResourceUtil.getString(R.string.exit_room_live_chat_yxtsdk)
        )
        val obj=JSONObject()
        // Exit uses joinStatus 1 and is otherwise built the same way as the join message, giving
        // {"joinStatus":1}.
        obj.put("joinStatus", 1)
        infoMessage.extra= obj.toString()
        LiveKit.sendMessage(infoMessage)
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(text:String){
        val textMessage=TextMessage.obtain(text)
        LiveKit.sendMessage(textMessage)
    }

    /**
     * 发送问题消息
     */
    fun sendQuestionMessage(text:String){
        val questionMessage=QuestionMessage.obtain(text)
        LiveKit.sendMessage(questionMessage)
    }

    /**
     * 发送礼物消息
     */
    fun sendGiftMessage(giftModel:GiftModel,giftCount:Int){
        val giftContent= GiftHelper.createGiftContent(giftModel)
        // Overwrites whatever quantity createGiftContent set. giftCount is passed through
        // unchanged, so zero or negative counts are not rejected here.
        giftContent.quantity=giftCount
        val giftMessage= GiftMessage.obtain(giftContent)
        LiveKit.sendMessage(giftMessage)
    }

}
