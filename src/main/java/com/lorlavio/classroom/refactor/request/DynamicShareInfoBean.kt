package com.lorlavio.classroom.refactor.request

/**
 * Every field is nullable, so a share response missing any value still builds; callers must handle
 * null.
 */
data class DynamicShareInfoBean(
    val clockPlanId: Int?,
    val clockPlanName: String?,//打卡计划名称
    val themeTopicsId: Int?,//主题话题id
    val appUserId: Int?,//用户id
    val appUserName: String?,//昵称
    val themeClockDay: Int?,//持续天数
    val themeClockTaskNum: Int?,//打卡次数
    val joinUserNum: Int?,//参与人数
    val picUrl: String?//头像
)
