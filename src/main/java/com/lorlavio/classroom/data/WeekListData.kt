/*
 * Immutable value holding one week's reward entry; every field is nullable, so any missing value
 * comes through as null.
 */
package com.lorlavio.classroom.data

data class WeekListData(
    val weekStartDate: String?,
    val weekEndDate: String?,
    val weekNumber: Int?,
    val rewardAmount: Double?,
    val claimStatus: Int?,
    val claimStatusDesc: String?,
    val claimTime: String?,
    val isCurrentWeek: Boolean?,
    val weekDesc: String?
)
