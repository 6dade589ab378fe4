/*
 * Wraps a single non-null Int id, so it can never be built without one.
 */
package com.lorlavio.classroom.data

data class AfterSaleDetailRequest(
    val id: Int
)
