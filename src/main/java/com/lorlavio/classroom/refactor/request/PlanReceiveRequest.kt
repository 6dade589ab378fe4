/*
 * Holds a plan identifier and type, both nullable, as request values.
 */
package com.lorlavio.classroom.refactor.request

data class PlanReceiveRequest(
    val clockPlanId: Int?,
    val type: Int?
)
