/*
 * Holds one course list entry. Every property except businessType is nullable, so readers must
 * handle absent values, and refBusinessList nests RefBusinessInfo records.
 */
package com.lorlavio.classroom.data

data class HomeCurseListInfoData(
    val id: Int?,
    val coverUrl: String?,
    val albumRemark: String?,
    val materialDurations: Int?,
    val courseName: String?,
    val tagId: Int?,
    val isHave: Boolean?,
    val isVip: Boolean?,
    val isVipExpire: Boolean?,
    val isSale: Boolean?,
    val saleMode: Boolean?,
    val salePrice: Float?,
    val originalPrice: Float?,
    val lableShowType: Int?,
    val refBusinessList: List<RefBusinessInfo>?,
    val businessId: Int?,
    val albumId: Int?,
    val businessType: Int,
)
