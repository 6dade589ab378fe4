/*
 * Holds one page of nullable note entries with page size, page number and total, all defaulting to
 * null.
 */
package com.lorlavio.classroom.data

data class PointReadNoteData(
    val data: List<Data?>? = null,
    val pageSize: Int? = null,
    val pageNum: Int? = null,
    val total: Int? = null
) {
    /**
     * Every field is read-only except isSelect, which starts false, can be changed in place, and
     * still counts in equals and hashCode.
     */
    data class Data(
        val businessId: Any? = null,
        val businessType: String? = null,
        val fileName: String? = null,
        val fileType: String? = null,
        val id: Int? = null,
        val nextPageNum: Any? = null,
        val pageNum: Int? = null,
        val prevPageNum: Any? = null,
        val resourceUrl: String? = null,
        val totalPages: Int? = null,
        var isSelect: Boolean? = false
    )
}
