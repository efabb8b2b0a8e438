/*
 * Turns a LiveCommandBean from the interface into a CommandCard for the command views. The integer
 * type is matched against CommandType ordinals, and the content is copied only when it is
 * non-empty.
 */
@file:JvmName("LiveCommandConverter")

package com.zalterix.sdk.live.pull.business.command.convert

import android.text.TextUtils
import com.zalterix.sdk.live.pull.bean.command.LiveCommandBean
import com.zalterix.sdk.live.pull.business.command.bean.CommandCard
import com.zalterix.sdk.live.pull.business.command.bean.CommandType

/**接口数据转换为自定义消息*/
fun toEntity(bean: LiveCommandBean): CommandCard {
    val type = toCommandType(bean.type)
    val entity = CommandCard(type)
    // When content is null or empty, contentText keeps whatever value CommandCard gave it when it
    // was constructed.
    if (!TextUtils.isEmpty(bean.content)) {
        entity.contentText = bean.content
    }
    return entity
}

/**识别指令类型*/
private fun toCommandType(value: Int): CommandType {
    // The starting value is COMMAND_SIGN on a match and COMMAND_INVESTIGATION otherwise. Each
    // later step overwrites it only on an exact ordinal match. So an unmatched value such as 99
    // ends as COMMAND_INVESTIGATION. Reordering the enum changes which integers map to which type.
    var commandType =
        if (value == CommandType.COMMAND_SIGN.ordinal) CommandType.COMMAND_SIGN else CommandType.COMMAND_INVESTIGATION
    commandType =
        if (value == CommandType.COMMAND_INVESTIGATION.ordinal) CommandType.COMMAND_INVESTIGATION else commandType
    commandType =
        if (value == CommandType.COMMAND_TEST.ordinal) CommandType.COMMAND_TEST else commandType
    commandType =
        if (value == CommandType.COMMAND_REGISTER.ordinal) CommandType.COMMAND_REGISTER else commandType
    commandType =
        if (value == CommandType.COMMAND_LEARN.ordinal) CommandType.COMMAND_LEARN else commandType
    commandType =
        if (value == CommandType.COMMAND_OTHER.ordinal) CommandType.COMMAND_OTHER else commandType
    return commandType
}
