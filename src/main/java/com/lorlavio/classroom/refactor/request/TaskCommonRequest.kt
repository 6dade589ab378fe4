package com.lorlavio.classroom.refactor.request

/**
 * 任务相关接口通用请求体
 */
data class TaskCommonRequest(
    val clockPlanId: Int,
    val clockTaskId: Int? = null
)
