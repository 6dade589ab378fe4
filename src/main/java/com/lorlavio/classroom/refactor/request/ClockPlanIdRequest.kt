package com.lorlavio.classroom.refactor.request

/**
 * @className ClockPlanIdRequest
 */
data class ClockPlanIdRequest(
    val clockPlanId: Int?,
    var isEnabled: Boolean? = null,
    var isComplete: Boolean? = null,
    var hasTaskContent: Int? = 1,
    var taskName: String? = null,
    var sortOrder: Int? = null
)
