/*
 * Every field except isSelect is nullable; isSelect starts false, can change later, and still
 * counts in equals and hashCode.
 */
package com.lorlavio.classroom.data

data class SysDictItem(
    val dictCode: String?,
    val dictId: Int?,
    val id: Int?,
    val itemName: String?,
    val itemValue: String?,
    val remark: String?,
    /**
     * 排序
     */
    val sort: Int?,
    /**
     * 状态
     */
    val status: Int?,
    /**
     * 是否选中
     */
    var isSelect: Boolean = false
)
