package com.lorlavio.classroom.refactor.entity

/**
 * Every field is nullable and has no default, so any count, name or link may be absent and callers
 * must handle null for each.
 */
data class DailySignImageInfoBean(
    val clockPlanId: Int?,// 打卡计划Id
    val clockPlanName: String?,// 打卡计划(学科)名称
    val appUserId: Int?,// 用户Id
    val appUserName: String?,// 用户名称
    val chapterNum: Int?,// 总章节
    val taskNum: Int?,// 总任务数
    val currContinuityDays: Int?,//当前连续打卡天数
    val totalDaysNum: Int?,// 总累计天数
    val totalClockInNum: Int?, // 总累计打卡次数
    val todayStudyTime: Int?, // 今日学习时长
    val totalStudyTime: Int?, // 总累计学习时长
    val totalCompleteNum: Int?, // 总累计完成章或任务数
    val qrcodeLinkUrl: String?, // 二维码地址
    val todayCompleteTaskNum: Int?, // 今日完成任务数
    val taskCompleteTime: String?, // 任务完成时间
)
