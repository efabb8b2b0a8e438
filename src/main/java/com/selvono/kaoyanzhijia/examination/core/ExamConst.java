/*
 * Holds shared constants: the length of one day and the string keys for a class-type filter and
 * two event tags.
 */
package com.selvono.kaoyanzhijia.examination.core;

public interface ExamConst {
    //一天的毫秒数
    long ONE_DAY_MICROSECOND = 1000 * 60 * 60 * 24;

    //类型分类过滤Id
    String CLASS_TYPE_ID = "class_type_id";

    //用户登录状态事件
    String TAG_USER_LOGOUT = "tag_user_logout";

    //用户提交试卷
    String TAG_USER_SUBMIT = "tag_user_submit";
}
