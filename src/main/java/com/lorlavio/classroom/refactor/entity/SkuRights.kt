/*
 * Pairs a function's SKU rights data with the user's VIP rights data to decide access and to
 * classify the required membership card code.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.VipRightsInfo

data class SkuRights(val funcSkuData: VipRightsInfo? = null, val userVipData: VipRightsInfo? = null) {
    //功能权限 ，true(用户可阅读)
    fun checkAvailable(): Boolean {
        // Access is refused only when funcSkuData is present, isRightsAvailable() is true,
        // isRights is true and the user's isRights is not true (for example, a null userVipData).
        return funcSkuData == null || !funcSkuData.isRightsAvailable() || (isSkuFunction() && checkUserRights()) || funcSkuData.isRights == false
    }

    //是否是功能权益
    fun isSkuFunction(): Boolean {
        return funcSkuData?.isRights == true
    }

    //是否是超级vip
    fun isSvipRights(): Boolean {
        return funcSkuData?.memberCardCode == "svip"
    }

    //是否是vip
    fun isVipRights(): Boolean {
        return funcSkuData?.memberCardCode == "vip"
    }

    //其它
    fun isOtherRights() = !isSvipRights() && !isVipRights()

    //检查用户权限
    fun checkUserRights(): Boolean {
        return userVipData?.isRights == true
    }
}
