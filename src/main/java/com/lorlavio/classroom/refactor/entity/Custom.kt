/*
 * Wraps a single nullable clock plan id as a data class.
 */
package com.lorlavio.classroom.refactor.entity

data class Custom(
    val clockPlanId: String?//打卡计划id
)
