package com.zalterix.sdk.live.pull.presenter

import com.zalterix.sdk.live.chat.model.NoticeInfo

/**
 * 房间显示层修改类，view层必须要实现的接口
 */
interface LiveRoomView {

    /**
     * 设置主播头像
     * @param userName 用户名
     * @param userAvatar 用户头像URL
     */
    fun setAnchorView(userName: String, userAvatar: String)

    /**
     * 更新在线人员头像列表
     * @param avatarList 头像列表
     */
    fun updateMemberAvatar(avatarList: List<String>)

    /**
     * 更新在线人数
     * @param memberCount 在线人数
     */
    fun updateMemberCount(memberCount: Int)

    /**
     * 设定公告
     * @param noticeInfo 公告内容
     */
    fun setNoticeInfo(noticeInfo: NoticeInfo?)

    /**
     * 设定聊天屏蔽状态
     * @param isSilent true为屏蔽状态
     */
    fun setSilentStatus(isSilent: Boolean)
}
