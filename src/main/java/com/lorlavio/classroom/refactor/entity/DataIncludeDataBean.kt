/*
 * Wraps one page of data with its paging numbers and tells whether loading is finished.
 */
package com.lorlavio.classroom.refactor.entity

data class DataIncludeDataBean<T>(
    val data: T,
    val pageSize: Int = 20,
    val pageNum: Int = 1,
    /** 当前数据总数 */
    val total: Int? = 0,
) {
    fun isLoadOver(): Boolean {
        // A null total never ends loading; pageNum 3 times pageSize 20 is 60, which covers a total
        // of 55.
        return total != null && pageNum * pageSize >= total
    }
}
