/*
 * Plain data holder for one learning plan. Every property is nullable, so callers must handle any
 * field being absent.
 */
package com.lorlavio.classroom.refactor.entity

data class SelectUserLearnPlanBean(
    val beginTime: String?,
    val clockPlanId: Int?,
    val completeNum: Int?,
    val endTime: String?,
    val isActivity: Boolean?,
    val learnStatus: Int?,
    val picUrl: String?,
    val planName: String?,
    val propagandaText: String?,
    val totalNum: Int?,
    val beginTimeStr:String?,
    val endTimeStr:String?,
)
