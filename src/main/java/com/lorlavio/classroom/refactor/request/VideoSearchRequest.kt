/*
 * Holds video search filters; each defaults to null, so callers set only what they need.
 */
package com.lorlavio.classroom.refactor.request

data class VideoSearchRequest(
    val id: Int? = null,
    val gradeCode: String? = null,
    val volumeCode: String? = null,
    val videoName: String? = null,
    val isVipTopic: Boolean? = null,
    val videoTopicId: Int? = null,
    val vipFreeType: Int? = null
)
