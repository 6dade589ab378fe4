package com.lorlavio.classroom.refactor.entity

/**
 * The duration fields count minutes, not seconds, so 90 means 1.5 hours. All counts are nullable,
 * so a missing value is null rather than zero and needs a default before display.
 */
data class PreviewData(
    /* 打卡计划名称 */
    val planName: String?,
    /* 宣传广告词 */
    val propagandaText: String?,
    /* 海报方向 */
    val posterOrientation: Int?,
    /* 用户头像 */
    val userAvatar: String?,
    val userNickname: String?,
    /* 今日学习时长 分钟*/
    val todayStudyDuration: Int?,
    /* 累计学习时长 分钟 */
    val totalStudyDuration: Int?,
    /* 累计任务完成数 */
    val totalCompleted: Int?,
    val persistDays: Int?,
    /* 累计打卡天数 */
    val clockCount: Int?,
    /* 连续打卡天数 */
    val continuousDays: Int?,
    val totalTasks: Int?,
    /* 已完成任务数 */
    val completedTasks: Int?,
    /* 今日完成任务数 */
    val todayCompleted: Int?
)
