/*
 * Paged query wrapping AfterSaleData filters; isPage defaults to true.
 */
package com.lorlavio.classroom.data

data class AfterSaleRequest(
    val data: AfterSaleData,
    val pageSize: Int,
    val pageNum: Int,
    val isPage: Boolean = true
)
