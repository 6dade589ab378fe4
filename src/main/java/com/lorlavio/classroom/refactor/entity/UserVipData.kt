package com.lorlavio.classroom.refactor.entity

/**
 * @property id 主键id
 * @property appUserId 用户普通id
 * @property isVip 会员标识 0 未付费 1普通会员 2 svip
 * @property vipStatus 会员状态 1.失效 2.激活
 * @property vipTime 普通会员到期时间
 * @property svipTime svip会员到期时间
 * @property vipType 文档连读背默使用 普通vip vip svip
 */
data class UserVipData(
    val id : Int?,
    val appUserId : Int?,
    val isVip : Int?,
    val vipStatus : Int?,
    val vipTime : String?,
    val svipTime : String?,
    val vipType : String?,
){
    /**
     * Only vipStatus 2 counts as having rights; null or 1 does not.
     */
    fun vipRights() : Boolean{
        return vipStatus != null && vipStatus == 2
    }
    /**
     * Exact, case-sensitive match on "svip"; a null vipType is not SVIP.
     */
    fun isSVIP() = vipType == "svip"
    /**
     * Maps to 1 for SVIP and 0 otherwise.
     */
    fun getVipTypeInt() = if(isSVIP()) 1 else 0

}
