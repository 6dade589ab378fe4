/*
 * Holds one footprint entry as nullable fields, where only studySeconds and isGroupHeader are
 * mutable, and isGroupHeader defaults to false. extraInfo is a plain String, while the nested
 * ExtraInfoBean lists typed fields.
 */
package com.lorlavio.classroom.refactor.entity

data class FootPrintBean constructor(
    val businessId: Int?,
    val businessType: String?,
    val contentCoverUrl: String?,
    val contentSubtitle: String?,
    val contentTitle: String?,
    var studySeconds: Int?,
    val studyTimeStr: String?,
    val extraInfo: String?,
    val version: Int?,
    var isGroupHeader: Boolean = false,
    val id:Int? = null
) {
    /**
     * All ten fields default to null, so callers can pass any subset by name; businessId is a
     * String here, unlike the outer Int.
     */
    data class ExtraInfoBean constructor(
        val duration: Int? = null ,
        val position: Int? = null ,
        val from: String? = null ,

        val businessId: String? = null ,
        val businessType: String? = null ,

        val currentId : Int? = null ,
        val booksId: Int? = null ,
        val chapterId: Int? = null ,
        val pageId: Int? = null ,
        //段位等级
        val rankClassifyId: Int? = null
    )
}
