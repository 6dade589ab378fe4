/*
 * Carries nullable ids, counts, plan name and study time for a clock task.
 */
package com.lorlavio.classroom.refactor.entity

data class TaskCompleteInfoBean(val clockTaskId: Int?, val themeClockDay: Int?, val themeClockTaskNum: Int?, val clockPlanName: String?, val taskStudyTime: Int?)
