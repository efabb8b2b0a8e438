package com.zalterix.sdk.live.pull.bean.command

/**
 * 聊天室命令类
 */
data class LiveCommandBean(
        /**
         *  指令id
         */
        val notifyId: String,

        /**
         * 指令类型
         */
        val type: Int,

        /**
         * 公告内容
         */
        val content: String,

        val link: String


)
