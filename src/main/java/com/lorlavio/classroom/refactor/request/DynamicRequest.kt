/*
 * Wraps a DynamicData filter with pageSize and pageNum, which callers must always supply.
 */
package com.lorlavio.classroom.refactor.request

data class DynamicRequest(
    val data: DynamicData,
    val pageSize: Int,
    val pageNum: Int
)
