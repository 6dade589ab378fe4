/*
 * Holds one page of Record entries with paging counters; every field is nullable, and type
 * defaults to null when omitted.
 */
package com.lorlavio.classroom.data

data class PageAppDocumentLibraryData(
    val countId: String?,
    val current: Int?,
    val maxLimit: Int?,
    val pages: Int?,
    val data: List<Record>?,
    val size: Int?,
    val total: Int?,
    val type: LeftCategoryType? = null
) {
    /**
     * One entry in the page; any field may be null, and both prices are Doubles.
     */
    data class Record(
        val cover: String?,
        val exchangeCount: Int?,
        val id: Int?,
        val libraryName: String?,
        val originalPrice: Double?,
        val saleMode: Int?,
        val salePrice: Double?,
        val sortNum: Int?
    )
}
