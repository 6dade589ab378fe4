/*
 * Wraps a DynamicReplyData filter with paging; pageSize and pageNum have no defaults.
 */
package com.lorlavio.classroom.refactor.request

data class DynamicReplyRequest(
    val data: DynamicReplyData,
    val pageSize: Int,
    val pageNum: Int
)
