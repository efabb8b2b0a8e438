package com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect

/**
 * 用戶的反馈信息
 */
data class UserInfoCollectHistoryResult(

    val pid: String?,

    val notifyId: String?,

    val sessionId: String?,

    /**
     * 用戶id
     */
    val userId: String?,

    /**
     * 用戶名
     */
    val userName: String?,

    /**
     * 反馈时间
     */
    val feedbackTime: String?,

    /**
     * 反馈内容
     */
    val feedbackContent: String?,

    )
