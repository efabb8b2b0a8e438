package com.zalterix.sdk.live.pull.bean.login

import com.zalterix.sdk.live.lib.business.bean.PhoneUser
import com.zalterix.sdk.live.lib.business.bean.WXLoginInfo

/**
*  Description  自动登录 登录参数
*/

data class AutoLoginInfo(
    // 用户id
     val userID:String,
    // 首次登录时间
      val firstLoginTime:Long,
    // 微信登录信息 可空
      val wxInfo: WXLoginInfo?,
      val phoneInfo: PhoneUser?
) {

}
