/*
 * Immutable holder for a live session's ids, times, host details and cover; every field is
 * nullable, so any of them may be missing.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean

data class LiveSessionInfo(
    val sessionId: String?,
    val roomId: String?,
    val sessionStartTime: String?,
    val sessionEndTime: String?,
    val sessionName: String?,
    val hostName: String?,
    val hostAvatarUrl: String?,
    val sessionDesc: String?,
    val roomCoverUrl: String?,
    val enableCollectInfo: Int?,
    val enableWhitelist: Int?,
)
