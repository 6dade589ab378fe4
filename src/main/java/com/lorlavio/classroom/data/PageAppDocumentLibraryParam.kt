/*
 * Describes a paged query for a document library as nested immutable values: Data carries the
 * filter and ordering fields, while Page carries paging counters, order columns and records. Every
 * field except Page.maxLimit defaults to null, so callers may omit any of them.
 */
package com.lorlavio.classroom.data

data class PageAppDocumentLibraryParam(
    val data: Data? = null,
    val isPage: Boolean? = null,
    val orders: Int? = null,
    val page: Page? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null
) {
    data class Data(
        val libraryCategoryId: Int? = null,
        val libraryName: String? = null,
        val orderType: Int? = null,
        val saleMode: Int? = null
    )

    /**
     * maxLimit has no default, so every Page construction must pass it, even if only as null.
     */
    data class Page(
        val countId: String? = null,
        val current: Int? = null,
        val maxLimit: Int?,
        val optimizeCountSql: OptimizeCountSql? = null,
        val optimizeJoinOfCountSql: Boolean? = null,
        val orders: List<Order>? = null,
        val pages: Int? = null,
        val records: List<Any>? = null,
        val searchCount: SearchCount? = null,
        val size: Int? = null,
        val total: Int? = null
    ) {
        class OptimizeCountSql

        data class Order(
            val asc: Boolean? = null,
            val column: String? = null
        )

        class SearchCount
    }
}
