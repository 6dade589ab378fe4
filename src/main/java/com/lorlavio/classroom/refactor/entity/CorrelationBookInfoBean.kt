/*
 * Holds one related book item as immutable data: redirect settings, display text, cover, book
 * volume and status flags.
 */
package com.lorlavio.classroom.refactor.entity

/**
 * All nineteen properties are nullable without defaults, so every one must be passed.
 */
data class CorrelationBookInfoBean(
    val id: Int?,
    val description: String?, //简介
    val redirectType: Int?,
    val practiceType: String?,
    val redirectUri: String?,//H5
    val redirectAppId: String?,
    val businessId: Int?,
    val title: String?, //标题
    val picUrl: String?, //封面
    val isbn: String?, //所属书籍
    val volumeNum: Int?, //卷数
    val content: String?,//内容
    val businessName: Int?,
    val businessCover: String?,
    val sort: Int?,
    val activationTime: String?, //激活时间
    val status: Int?,
    val isHide: Int?,
    val isHave: Int?,
    ) {
}
