/*
 * Carries one user's clock-in plan progress: study time, task counts, streak, completion flags and
 * QR code link.
 */
package com.lorlavio.classroom.refactor.entity

/**
 * All fourteen nullable fields lack defaults, so callers pass each one.
 */
data class CompleteTaskBean(
    val clockPlanId: Int?,
    val appUserId: Int?,
    val todayStudyTime:Int?,//今日学习时间
    val todayCompleteNum:Int?,//今日完成任务数
    val unlockTaskNum:Int?,//解锁任务数
    val totalCompleteNum:Int?,//累计完成任务数
    val totalTaskNum:Int?,//总任务数
    val totalDaysNum:Int?,//总天数
    val clockPlanName: String?,
    val taskCompleteTime: String?,
    val isTodayTaskCompleted: Boolean?,//今日是否完成打卡
    val hasRemainingTasks: Boolean?,//是否还有剩余的任务
    val currContinuityDays:Int?,//连续打卡天数
    val qrcodeLinkUrl: String?,//打卡二维url
)
