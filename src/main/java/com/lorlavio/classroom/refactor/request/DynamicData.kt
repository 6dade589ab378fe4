/*
 * Query filter nested in DynamicRequest; fields left out default to business type clock and ten
 * replies.
 */
package com.lorlavio.classroom.refactor.request

data class DynamicData(
    val businessId: String,
    val businessType: String = "clock",
    val themeVisibleType: Int = 1,
    val isOutside: Int? = 0,
    val repliesNum: Int? = 10
)
