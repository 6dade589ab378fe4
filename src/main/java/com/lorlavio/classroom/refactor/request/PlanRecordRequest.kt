/*
 * Holds nullable plan and task identifiers alongside a required, non-null amount.
 */
package com.lorlavio.classroom.refactor.request

data class PlanRecordRequest(
    val clockPlanId: Int?,
    val clockTaskId: Int?,
    val amount: Int
)
