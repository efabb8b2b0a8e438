/*
 * Holds one user-info collection record for a room and session; every field is nullable, so
 * missing values arrive as null.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect

data class UserInfoCollectTemplateResult(
     val pid:String?,
     val roomId:String?,
     val sessionId:String?,
     val hostId:String?,
     val notifyType:Int?,
     val notifyTime:String?,
     val notifyContent:String?,
     val notifyCount:Int?,
     val feedbackCount:Int?
) {

}
