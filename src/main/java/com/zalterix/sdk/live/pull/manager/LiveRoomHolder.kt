package com.zalterix.sdk.live.pull.manager

import com.zalterix.sdk.live.pull.bean.LiveRoomDetail
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveJoinInfo

/**
 * 直播间数据暂存
 */
object LiveRoomHolder {

    /**
     * 房间详情
     */
    var liveRoomDetail: LiveRoomDetail? = null

    /**
     * 加入直播间信息
     */
    var liveJoinInfo: LiveJoinInfo? = null
}
