/*
 * Holds a user's membership fields and derives status checks from them. The card code "svip" or
 * "vip" picks the tier, and vipStatus 2 or isVip true marks that tier active. Status 3 on svip
 * means expired, and status 1 means no membership.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.data.VipRightsInfo
import java.io.Serializable

/**
 * Null fields make every check false, so getVipTypeInt then returns 0. formatVipRightsInfo passes
 * displayName into two slots and fixes the rest to false or null.
 */
data class UserVipInfo(
    val isVip: Boolean?,
    val memberCardCode: String?,
    val vipStatus: Int?,
    val isUpSVip: Boolean?,
    val displayStyle: String?,
    val displayName: String?,
) : Serializable {
    /**
     * 是否未开通任何VIP
     */
    fun notAnyVip(): Boolean = vipStatus == 1

    /**
     * VipCode 是否是 svip
     */
    fun isSVip() = memberCardCode == "svip"

    /**
     * VipCode 是否是 vip
     */
    fun isVipCard() = memberCardCode == "vip"

    /**
     * SVip 是否生效中
     */
    fun isUserSVip() = isSVip() && (vipStatus == 2 || isVip == true)

    /**
     * Vip 是否生效中
     */
    fun isUserVip() = isVipCard() && (vipStatus == 2 || isVip == true)

    /**
     * SVip 是否失效中
     */
    fun isSVipExpired(): Boolean = memberCardCode == "svip" && vipStatus == 3

    /**
     * 判断 isVip 类型， 1 是 svip， 其余为 0
     */
    fun getVipTypeInt(): Int = if (isSVip()) 1 else 0

    /**
     * 转换为 VipRightsInfo
     */
    fun formatVipRightsInfo() = VipRightsInfo(
        false,
        vipStatus,
        displayName,
        memberCardCode,
        null,
        null,
        displayStyle,
        displayName
    )
}
