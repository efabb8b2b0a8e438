package com.zalterix.sdk.live.pull.business.command.bean

import com.zalterix.sdk.live.pull.R

/**
*  Description   消息卡片类型
*/

enum class CommandType(
        val type: Int,                // 消息卡片类型
        val headerAvatar: Int,        // 头像
        val contentDefaultText: Int,  // 内容默认文本
        val contentBgRes: Int,        // 内容背景
        val btnText: Int              // 按钮文本
) {
    // 签到卡片
    COMMAND_SIGN(
            type = 0,
            headerAvatar = R.mipmap.ic_cmd_sigh_header_live_pull,
            contentDefaultText = R.string.live_pull_commandMsg_signIn,
            contentBgRes = R.color.bg_cmd_sign_content,
            btnText = R.string.live_pull_commandBtn_signIn
    ),
    // 问卷卡片
    COMMAND_INVESTIGATION(
            type = 1,
            headerAvatar = R.mipmap.ic_cmd_investigation_header_live_pull,
            contentDefaultText = R.string.live_pull_commandMsg_survey,
            contentBgRes = R.drawable.bg_command_link_top_1_live_pull,
            btnText = R.string.live_pull_commandBtn_joinSurvey
    ),
    // 考试卡片
    COMMAND_TEST(
            type = 2,
            headerAvatar = R.mipmap.ic_cmd_test_header_live_pull,
            contentDefaultText = R.string.live_pull_commandMsg_exam,
            contentBgRes = R.drawable.bg_command_link_top_1_live_pull,
            btnText = R.string.live_pull_commandBtn_joinExamNow
    ),
    // 报名卡片
    COMMAND_REGISTER(
            type = 3,
            headerAvatar = R.mipmap.ic_cmd_register_header_live_pull,
            contentDefaultText = R.string.live_pull_commandMsg_signUp,
            contentBgRes = R.drawable.bg_command_link_top_1_live_pull,
            btnText = R.string.live_pull_commandBtn_signUpNow
    ),
    // 学习卡片
    COMMAND_LEARN(
            type = 4,
            headerAvatar = R.mipmap.ic_cmd_learn_header_live_pull,
            contentDefaultText = R.string.live_pull_commandMsg_onlineCourse,
            contentBgRes = R.drawable.bg_command_link_top_1_live_pull,
            btnText = R.string.common_study_now
    ),
    // 其它类型卡片
    COMMAND_OTHER(
            type = 5,
            headerAvatar = R.mipmap.ic_cmd_other_header_live_pull,
            contentDefaultText = R.string.cmd_other_content_tip,
            contentBgRes = R.drawable.bg_command_link_top_2_live_pull,
            btnText = R.string.live_pull_commandBtn_joinNow
    )
}
