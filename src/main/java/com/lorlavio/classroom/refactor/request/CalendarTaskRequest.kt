/*
 * Holds an optional clock plan id and an optional date string.
 */
package com.lorlavio.classroom.refactor.request

/**
 * Both fields default to null, so it can be built without arguments.
 */
data class CalendarTaskRequest(
    /**
     * 打卡计划id
     */
    var clockPlanId: Int? = null,
    /**
     * 请求日期
     */
    var queryDate:String? = null,
)
