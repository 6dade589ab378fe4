/*
 * Maps integer codes to categories with display labels. fromValue scans every entry and returns
 * null for a null or unmatched code.
 */
package com.lorlavio.classroom.data

enum class HomeCategoryEnum (val value:Int,val displayName:String){
    RECOMMENDED(1, "推荐资源"),
    GRADE(2, "一年级"),
    BOOK_SUPPORT(3, "图书配套");

    companion object {
        fun fromValue(value:Int?): HomeCategoryEnum? {
            values().forEach {
               if (it.value == value) {
                  return it
               }
            }
            return null
        }
    }
}
