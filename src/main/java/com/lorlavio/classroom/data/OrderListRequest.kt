/*
 * Pairs OrderData with page size and number; paging defaults on.
 */
package com.lorlavio.classroom.data

data class OrderListRequest(
    val data: OrderData,
    val pageSize: Int,
    val pageNum: Int,
    val isPage: Boolean = true
)
