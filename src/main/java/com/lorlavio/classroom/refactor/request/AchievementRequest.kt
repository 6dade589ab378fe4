/*
 * Holds one nullable clock plan id, which may be passed as null.
 */
package com.lorlavio.classroom.refactor.request

data class AchievementRequest(
    val clockPlanId: Int?
)
