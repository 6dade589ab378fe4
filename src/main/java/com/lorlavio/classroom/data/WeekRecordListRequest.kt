/*
 * Wraps a RecordRequestData with page size and number; isPage defaults to true when omitted.
 */
package com.lorlavio.classroom.data

data class WeekRecordListRequest(
    val `data`: RecordRequestData,
    val pageSize: Int,
    val pageNum: Int,
    val isPage: Boolean = true
)
