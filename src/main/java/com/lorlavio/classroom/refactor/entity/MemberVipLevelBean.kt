/*
 * Describes one membership level with its validity window, status code, display fields and sort
 * weight. The card kind comes only from displayStyle, through the boolean checks that compare it
 * with CardType values. vipStatus maps 1 to unowned, 2 to live, 3 to expired and 4 to pending;
 * null or any other value matches none. canUpSVIP is true only when isUpSVip is 1, so the default
 * 0 gives false.
 */
package com.lorlavio.classroom.refactor.entity

data class MemberVipLevelBean(
    val startTime: String? = null,
    val endTime: String? = null,
    val vipStatus: Int? = null,
    val name: String? = null,
    val memberCardCode: String? = null,
    val iconUrl: String? = null,

    val memberCardType: String? = null,

    val displayStyle: String? = null,
    val displayName: String? = null,
    val recommendDesc: String? = null,


    val isUpSVip: Int? = 0,

    val sortWeight: Int? = null
) {

    /**
     * Each kind check uses Kotlin's nullable String equals, which compares case-sensitively.
     */
    val isVIP: Boolean
        get() = displayStyle.equals(CardType.VIP.type)

    val isSVIP: Boolean
        get() = displayStyle.equals(CardType.SVIP.type)

    val isSubjectCardEN: Boolean
        get() = displayStyle.equals(CardType.ENGLISH.type)

    val isSubjectCardCN: Boolean
        get() = displayStyle.equals(CardType.CHINESE.type)

    val isSubjectCardMA: Boolean
        get() = displayStyle.equals(CardType.MATH.type)

    /**
     * The card kinds are told apart only by their CardType type strings.
     */
    val isSubjectCardLL: Boolean
        get() = displayStyle.equals(CardType.LISTEN.type)

    //是否能升级到SVIP
    fun canUpSVIP(): Boolean = isUpSVip != null && isUpSVip == 1

    //是否未拥有
    val isUnOwned: Boolean
        get() = vipStatus != null && vipStatus == 1

    //是否生效中
    val isLive: Boolean
        get() = vipStatus != null && vipStatus == 2

    //是否过期
    val isExpire: Boolean
        get() = vipStatus != null && vipStatus == 3

    //是否待生效
    val isPendingEffect: Boolean
        get() = vipStatus != null && vipStatus == 4
}
