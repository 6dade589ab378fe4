/*
 * Groups a category's display fields with its CategoryItem list; every field is nullable.
 */
package com.lorlavio.classroom.data

data class Category(
    val beLongCategoryIcon: String?, // 图标
    val beLongCategoryBackGround: String?, // 颜色块
    val beLongCategoryName: String?, // 展示的类名
    val items: List<CategoryItem>?
)
