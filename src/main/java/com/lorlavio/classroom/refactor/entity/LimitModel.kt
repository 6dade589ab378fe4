/*
 * Decides whether a function may be used: a user whose vipRights() holds is always allowed,
 * otherwise access is refused only when the function's SKU carries a restricting rights tag.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.FuncSkuData

data class LimitModel(
    val funcSkuData: List<FuncSkuData>? = null,
    val userVipData: UserVipData? = null,
) {
    fun checkAvailable(dictCode: DictCodeEnum): Boolean {
        // Missing user data means unavailable. For example, vipRights() false and a matching SKU
        // tagged vipType 1 makes checkSku true, so this returns false.
        val userVipData = userVipData ?: return false
        if (userVipData.vipRights()) {
            return true
        }
        return !checkSku(dictCode)
    }

    // True when the function's SKU has a rights tag of vip type 0 or 1
    fun checkSku(dictCode: DictCodeEnum): Boolean {
        val funcSkuData = funcSkuData ?: return false
        // Only the first entry whose dictCode equals the enum constant's name counts, and no match
        // yields false.
        val data = funcSkuData.firstOrNull { it.dictCode == dictCode.name }
        return data?.rightsTags?.any { listOf(0, 1).contains(it?.vipType) } ?: false
    }
}
