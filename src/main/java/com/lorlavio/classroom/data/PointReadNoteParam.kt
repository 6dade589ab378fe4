/*
 * Bundles optional paging values with a nested page description and an id filter; every field
 * defaults to null, so callers set only what they need.
 */
package com.lorlavio.classroom.data

data class PointReadNoteParam(
    val data: Data? = null,
    val isPage: Boolean? = null,
    val orders: Int? = null,
    val page: Page? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null
){
    /**
     * Holds one nullable list of integer ids, so a null list and an empty list stay distinct.
     */
    data class Data(
        val businessIds: List<Int>? = null
    )

    data class Page(
        val countId: String? = null,
        val current: Int? = null,
        val maxLimit: Int? = null,
        val optimizeCountSql: OptimizeCountSql? = null,
        val optimizeJoinOfCountSql: Boolean? = null,
        val orders: List<Order>? = null,
        val pages: Int? = null,
        val records: List<Any>? = null,
        val searchCount: SearchCount? = null,
        val size: Int? = null,
        val total: Int? = null
    ) {


        /**
         * A plain class with no fields, so two instances are equal only when they are the same
         * object.
         */
        class OptimizeCountSql

        data class Order(
            val asc: Boolean? = null,
            val column: String? = null
        )

        class SearchCount
    }
}
