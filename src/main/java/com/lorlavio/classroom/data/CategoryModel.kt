/*
 * Holds a category's id, name, icon, homeEnum and parentId, each nullable.
 */
package com.lorlavio.classroom.data

data class CategoryModel(
    val id: Int?,
    val displayName: String?,
    val icon: String?,
    val homeEnum: Int?,
    val parentId: Int?
)
