/*
 * Carries an optional single order status and an optional list of statuses, both defaulting to
 * null.
 */
package com.lorlavio.classroom.data

data class OrderData(
    val orderStatus: Int? = null,
    val orderStatusList: List<Int>? = null
)
