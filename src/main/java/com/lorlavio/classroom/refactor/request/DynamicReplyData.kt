/*
 * Filter nested in DynamicReplyRequest; topicId is required and has no default.
 */
package com.lorlavio.classroom.refactor.request

data class DynamicReplyData(
    val topicId: Int
)
