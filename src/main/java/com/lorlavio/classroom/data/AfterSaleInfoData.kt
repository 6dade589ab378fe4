package com.lorlavio.classroom.data

/**
 * Wraps a non-null list of AfterSaleRecord entries, which may be empty.
 */
data class AfterSaleInfoData(
    val data: List<AfterSaleRecord>
)
