/*
 * Both fields are mutable and default to null, so it can be built with no arguments.
 */
package com.lorlavio.classroom.refactor.request

data class CalendarRequest(
    var clockPlanId: Int? = null,
    var baseDate: String? = null,
)
