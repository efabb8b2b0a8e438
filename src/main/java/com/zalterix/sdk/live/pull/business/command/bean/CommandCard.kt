/*
 * Builds a card by copying its type's resource ids once at construction.
 */
package com.zalterix.sdk.live.pull.business.command.bean

import java.io.Serializable

/**
*  Description   卡片类型信息实体类
*/

class CommandCard(commandEnum: CommandType) : Serializable {

     val headerAvatar: Int = commandEnum.headerAvatar // 头像
     val contentDefaultText: Int = commandEnum.contentDefaultText   // 内容默认文本
     val contentBgRes: Int = commandEnum.contentBgRes// 背景
     val btnText: Int = commandEnum.btnText // 按钮文本
     /**
      * Starts empty and is the only field that can change after construction.
      */
     var contentText = ""  // 内容文本

}
