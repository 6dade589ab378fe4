/*
 * Carries page size and number; isPage is true unless a caller passes false.
 */
package com.lorlavio.classroom.data

data class ExchangeMaterialRequest(val pageSize: Int,val pageNum: Int,val isPage: Boolean = true)
