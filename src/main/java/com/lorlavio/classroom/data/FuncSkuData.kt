/*
 * Carries one function entry with display, state and sort fields, its VIP rights info and a nested
 * list of rights tags; every field is nullable.
 */
package com.lorlavio.classroom.data

/**
 * isEnabled and isLearning are Int, not Boolean, and both rightsTags and each of its elements may
 * be null, so callers need two null checks.
 */
data class FuncSkuData(
    val coverUrl: String?,
    val dictCode: String?,
    val functionName: String?,
    val id: Int?,
    val isEnabled: Int?,
    val isLearning: Int?,
    val appUserVipRightsApiDTO: VipRightsInfo?,
    val rightsTags: List<RightsTag?>?,
    val sort: Int?
) {
    /**
     * 会员权益
     */
    data class RightsTag(
        val businessId: Int?,
        val businessName: String?,
        val businessType: Int?,
        val id: Int?,
        val orderNum: Int?,
        val vipRightsTagId: Int?,
        val vipRightsTagName: String?,
        val vipType: Int?
    )
}
