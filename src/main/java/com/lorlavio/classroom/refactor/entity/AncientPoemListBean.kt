/*
 * Holds one ancient-poem list entry with every field nullable; only totalScore is a var, so it can
 * be reassigned after construction.
 */
package com.lorlavio.classroom.refactor.entity

data class AncientPoemListBean(
    val id: Int?,
    val ancientPoemId: Int?,
    val businessId: Int?,
    val businessName: String?,
    val businessType: Int?,
    val sort: Int?,
    val title: String?,
    val titlePinyin: String?,
    val author: String?,
    val dynasty: String?,
    val grade: String?,
    val isOut: Int?,
    var totalScore: Int?,
    val verifyText: String?,
    val introduction: String?,
    val coverUrl: String?,
    val backgroundUrl: String?
)
