package com.lorlavio.classroom.refactor.entity

/**
 * 成就数据对象
 */
data class AchievementInfoBean(
    val unlocked: Boolean?,
    val difference: Int?,
    val reachType: Int?,
    val previewData: PreviewDataBean?,
    val firstTime: Boolean?
)
