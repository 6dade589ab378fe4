/*
 * Holds one point-reading book record and the category path it sits under, as plain nullable
 * values, so any missing field stays null and callers must check each one. Categories nest: each
 * path entry lists Children, and each Children lists more Children, forming a tree of any depth.
 */
package com.lorlavio.classroom.data

data class PointReadingBook(
    val categoryId: Int?,
    val categoryName: String?,
    val categoryPath: List<CategoryPath?>?,
    val coverId: String?,
    val coverName: String?,
    val coverUrl: String?,
    val fileErrMsg: String?,
    val hotspotCount: Int?,
    val id: Int?,
    val launchStatus: Int?,
    val launchStatusDesc: String?,
    val name: String?,
    val originalFileId: String?,
    val originalMd5: String?,
    val originalName: String?,
    val originalUrl: String?,
    val pageCount: Int?,
    val parseStatus: Int?,
    val parseStatusDesc: String?,
    val sortNum: Int?,
    val status: Int?,
    val statusDesc: String?,
    val updateTime: String?
) {
    /**
     * One level of the book's category path. childrenCount and children are separate fields, so
     * nothing here keeps the count equal to the list size.
     */
    data class CategoryPath(
        val bookCount: Int?,
        val children: List<Children?>?,
        val childrenCount: Int?,
        val createBy: String?,
        val createTime: String?,
        val id: Int?,
        val isDefault: Int?,
        val name: String?,
        val parentId: Int?,
        val sortNum: Int?,
        val status: Int?,
        val updateBy: String?,
        val updateTime: String?
    ) {
        /**
         * The children list uses the fully qualified type name, so its elements are this data
         * class itself, not the empty Children class nested inside it.
         */
        data class Children(
            val bookCount: Int?,
            val children: List<PointReadingBook.CategoryPath.Children?>?,
            val childrenCount: Int?,
            val createBy: String?,
            val createTime: String?,
            val id: Int?,
            val isDefault: Int?,
            val name: String?,
            val parentId: Int?,
            val sortNum: Int?,
            val status: Int?,
            val updateBy: String?,
            val updateTime: String?
        ) {
            class Children
        }
    }
}
