/*
 * Holds one required, non-null vipType integer as its only value.
 */
package com.lorlavio.classroom.data

data class WeekListRequest(
    val vipType: Int
)
