/*
 * Holds the values for publishing content tied to a task; business and topic types default to
 * clock values.
 */
package com.lorlavio.classroom.refactor.request

import java.util.ArrayList

/**
 * businessId, taskRefId, content, dailyQuoteImgUrl and themeTopicsContent have no defaults and
 * must be given.
 */
data class PublishDynamicRequest(
    val businessType: String = "clock",
    val businessId: Int,
    val businessTopicsType: String = "clock_task",
    val taskRefId: Int,
    val themeName: String = "",
    val content: String,
    val dailyQuoteImgUrl: String,
    val themeTopicsContent: ArrayList<ThemeTopicsContentBean>
)
